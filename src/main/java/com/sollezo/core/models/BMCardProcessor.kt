/*
 * Describes a card processor by ID and identifier, with optional free-form config.
 */
package com.sollezo.core.models

data class BMCardProcessor(
    val id: Int,
    val identifier: String,
    val comment: String,
    val config: Map<String, Any>? = null
)
