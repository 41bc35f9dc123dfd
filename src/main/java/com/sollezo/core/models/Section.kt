package com.sollezo.core.models

import java.io.Serializable

/**
 * The zone fields are not sent with the section; Venue lookups copy them from the zone that holds
 * it.
 */
data class Section(
    var id: String? = null,
    var code: String? = null,
    var zoneName: String? = null,
    var zonePrice: String? = null,
    var zoneColor: String? = null
) : Serializable
