package com.sollezo.tickets.models

/**
 * Status of a purchase operation; approved is 1 once the payment is confirmed. total comes as a
 * decimal string.
 */
data class BMOperationStatus(
    val id: Long? = null,
    val purchaseID: Long? = null,
    val approved: Int = 0,
    val total: String? = null,
    val event: String? = null
)
