/*
 * Serializable value holder for a team's id, name, path and nullable banner and links.
 */
package com.sollezo.core.models

import java.io.Serializable

data class EventTeam(
    val id: Int,
    val name: String,
    val banner: String?,
    val facebook: String?,
    val instagram: String?,
    val path: String,
    val twitter: String?,
    val website: String?
) : Serializable
