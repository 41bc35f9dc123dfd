package com.sollezo.tickets.models

import java.io.Serializable

/**
 * A complement offered with a purchase. single is 1 when only one of its items may be chosen and
 * required is 1 when a choice must be made.
 */
data class ExtraFeatures(
    val id: Int? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val image: String? = null,
    val single: Int? = null,
    val required: Int? = null,
    val items: List<ExtraFeatureItems>? = null
) : Serializable
