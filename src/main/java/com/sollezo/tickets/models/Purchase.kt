package com.sollezo.tickets.models

import java.io.Serializable

/**
 * The purchase a payment belongs to, as a purchase response names it.
 */
data class Purchase(
    val operationID: Int? = null
) : Serializable
