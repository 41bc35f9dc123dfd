package com.sollezo.tickets.repositories

/**
 * received stays false until Fiserv answers; htmlForm then holds the next form to submit, if any.
 */
data class FiservStatusResponse(
    val received: Boolean = false,
    val htmlForm: String? = null,
    val operationID: Long? = null
)
