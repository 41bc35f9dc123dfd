package com.sollezo.tickets.models

/**
 * Status of an Openpay operation. charge is present once the charge went through; otherwise
 * errorCode and error tell why not. An error body has the same shape.
 */
data class BMOpenpayStatus(
    val charge: Any? = null,
    val errorCode: Int? = null,
    val error: String? = null
)
