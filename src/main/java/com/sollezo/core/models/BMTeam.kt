/*
 * Holds a team's nullable string fields. Each has* method reports true only when its matching flag
 * field equals exactly "1".
 */
package com.sollezo.core.models

import java.io.Serializable

/**
 * Every field except id defaults to null, so an instance can be built from an id alone, and that
 * id may itself be null.
 */
data class BMTeam(
    var id: String?,
    var alias: String? = null,
    var name: String? = null,
    var logo: String? = null,
    var banner: String? = null,
    var img_mobile: String? = null,
    var img_desktop: String? = null,
    var path: String? = null,
    var events: String? = null,
    var news: String? = null,
    var results: String? = null,
    var roster: String? = null,
    var calendar: String? = null,
    var standing: String? = null,
    var statistics: String? = null,
    var primaryColor: String? = null,
    var secondaryColor: String? = null,
    var league: String? = null,
    var webText: String? = null
) : Serializable {
    /**
     * A null events value, or any other text such as "true" or "01", gives false.
     */
    fun hasEvents(): Boolean {
        return events == "1"
    }

    fun hasNews(): Boolean {
        return news == "1"
    }

    fun hasResults(): Boolean {
        return results == "1"
    }

    fun hasRoster(): Boolean {
        return roster == "1"
    }

    fun hasCalendar(): Boolean {
        return calendar == "1"
    }

    fun hasStanding(): Boolean {
        return standing == "1"
    }

    fun hasStatistics(): Boolean {
        return statistics == "1"
    }
}
