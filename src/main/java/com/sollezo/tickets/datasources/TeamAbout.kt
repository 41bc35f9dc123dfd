/*
 * Wraps one optional text value, null by default, as a Serializable object.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

data class TeamAbout(
    val text: String? = null
) : Serializable
