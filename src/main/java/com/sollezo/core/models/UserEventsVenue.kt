/*
 * Holds a venue's id, name, state and city as a Java-serializable record.
 */
package com.sollezo.core.models

import java.io.Serializable

data class UserEventsVenue(
        var id: Int = 0,
        var name: String? = null,
        var state: String? = null,
        var city: String? = null
) : Serializable
