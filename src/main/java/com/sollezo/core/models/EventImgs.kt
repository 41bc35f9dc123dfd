/*
 * Serializable data class of three nullable strings: link, name and url.
 */
package com.sollezo.core.models

import java.io.Serializable

data class EventImgs(
        val link : String?, val name : String?, val url : String?
) : Serializable
