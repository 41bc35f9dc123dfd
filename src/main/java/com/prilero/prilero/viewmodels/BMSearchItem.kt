/*
 * Gives search result rows one closed type: a titled header, or a wrapped event, venue, team or
 * saved user search.
 */
package com.prilero.prilero.viewmodels

import com.sollezo.core.db.entity.BMUserSearch
import com.sollezo.tickets.models.BMEventByQuery
import com.sollezo.tickets.models.BMTeamByQuery
import com.sollezo.tickets.models.BMVenueByQuery

/**
 * Because the class is sealed, a when over its five subclasses can be exhaustive.
 */
sealed class BMSearchItem {
    class Header(val title: String): BMSearchItem()
    class Event(val event: BMEventByQuery): BMSearchItem()
    class Venue(val venue: BMVenueByQuery): BMSearchItem()
    class Team(val team: BMTeamByQuery): BMSearchItem()
    class Search(val search: BMUserSearch): BMSearchItem()
}
