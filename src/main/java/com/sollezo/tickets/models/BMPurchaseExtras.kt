package com.sollezo.tickets.models

import java.io.Serializable

/**
 * A field asked once per purchase (terms, privacy, fan ID and the like). options holds the choices
 * separated by commas; required is 1 when the field must be filled.
 */
data class BMPurchaseExtras(
    val key: String = "",
    val name: String = "",
    val options: String? = null,
    val required: Int = 0
) : Serializable
