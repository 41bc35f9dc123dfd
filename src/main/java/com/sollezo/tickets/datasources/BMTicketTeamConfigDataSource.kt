/*
 * Fetches a team's config as paths/<teamPath>.json from the assets host; Retrofit encodes any
 * slash in teamPath.
 */
package com.sollezo.tickets.datasources

import retrofit2.http.GET
import retrofit2.http.Path

const val SOLLEZO_TICKET_S3_TEAM_API = "https://assets.ticketing.example"
interface BMTicketTeamConfigDataSource {
    @GET("paths/{teamPath}.json")
    suspend fun getTeamConfig(
        @Path("teamPath") teamPath: String
    ): BMTeamConfig
}
