package com.sollezo.core.db.entity

import java.io.Serializable

/*
 *Success holds a success message
 */
data class Success(var message: String? = null) : Serializable
