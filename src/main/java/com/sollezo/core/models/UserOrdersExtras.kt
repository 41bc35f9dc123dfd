/*
 * Serializable key-value entry held in an order's extras list; every field may be null.
 */
package com.sollezo.core.models

import java.io.Serializable

data class UserOrdersExtras(
    val id: Int? = null,
    val key: String? = null,
    val value: String? = null
) : Serializable
