/*
 * Serializable team configuration from the assets host: about is required, while flexible, burning
 * and message may be null.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

data class BMTeamConfig(
    val about: List<TeamAbout>,
    val flexible: Map<String, FlexibleConfig>? = null,
    val burning: Map<String, BurningConfig>? = null,
    val message: Any? = null,
): Serializable
