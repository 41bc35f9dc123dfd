package com.sollezo.tickets.models

/**
 * The home screen's lists. A null list leaves its row as it is; an empty one hides it.
 */
data class BMHomeV2EventsResponse(
    val popular: List<BMEventV2>? = null,
    val sports: List<BMEventV2>? = null,
    val festivals: List<BMEventV2>? = null,
    val concerts: List<BMEventV2>? = null,
    val tours: List<BMEventV2>? = null,
    val highlights: List<BMEventV2>? = null,
    val discover: List<BMEventV2>? = null,
    val theaters: List<BMEventV2>? = null,
    val soccer: List<BMTeam>? = null,
    val baseball: List<BMTeam>? = null,
    val basketball: List<BMTeam>? = null
)
