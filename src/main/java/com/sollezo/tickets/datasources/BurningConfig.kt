/*
 * Holds optional title, description and text for two labeled inputs; every field defaults to null.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

data class BurningConfig(
    val title: String? = null,
    val label1: String? = null,
    val placeholder1: String? = null,
    val label2: String? = null,
    val placeholder2: String? = null,
    val description: String? = null
) : Serializable
