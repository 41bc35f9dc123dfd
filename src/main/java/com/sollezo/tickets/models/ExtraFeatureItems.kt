package com.sollezo.tickets.models

import java.io.Serializable

/**
 * One item of a complement, with its unit price and the quantity limits of a choice.
 */
data class ExtraFeatureItems(
    val id: Int? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val price: Int? = null,
    val min: Int? = null,
    val max: Int? = null
) : Serializable
