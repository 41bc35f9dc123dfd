package com.sollezo.core.models

import java.io.Serializable

/**
 * Model class for user purchase data containing purchase details
 */
data class UserPurchase(
    var purchase: Purchase? = null,
    var event: Event,
    var tickets: List<Ticket> = emptyList(),
    var memberships: List<Membership> = emptyList()
) : Serializable
