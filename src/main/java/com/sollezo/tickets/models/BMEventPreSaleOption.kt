package com.sollezo.tickets.models

import java.io.Serializable

/**
 * One field asked for when registering a pre-sale ticket. value is the key the answer is sent
 * under; missing is set by the form when the answer is empty.
 */
data class BMEventPreSaleOption(
    val name: String = "",
    val value: String = "",
    var missing: Boolean? = null
) : Serializable
