package com.sollezo.core.db.entity

import java.io.Serializable

/*
 *Auth is a data class that holds an authentication token
 */
data class Auth(var auth: String? = null) : Serializable
