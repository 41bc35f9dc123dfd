/*
 * Serializable data class of six read-only nullable strings, from category through youtube.
 */
package com.sollezo.core.models

import java.io.Serializable

data class EventLineup(
        val category: String?, val image: String?, val link : String?, val name : String?, val spotify : String?, val youtube : String?
) : Serializable
