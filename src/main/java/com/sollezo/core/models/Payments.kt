/*
 * Serializable payment record whose fields are all nullable and default to null, so an empty
 * instance can be built.
 */
package com.sollezo.core.models

import java.io.Serializable

data class Payments(
    var amount: Double? = null,
    var comment: String? = null,
    var createdAt: Int? = null,
    var purchaseID: Int? = null
) : Serializable
