/*
 * Serializable zone data, whose name, price and color Venue copies onto its sections.
 */
package com.sollezo.core.models

import java.io.Serializable

data class Zone(
    var id: String? = null,
    var name: String? = null,
    var price: String? = null,
    var currency: String? = null,
    var color: String? = null,
    var sections: List<Section> = emptyList()
) : Serializable
