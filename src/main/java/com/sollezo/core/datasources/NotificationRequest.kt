/*
 * Pairs a push notification ID with a public key, both required.
 */
package com.sollezo.core.datasources

data class NotificationRequest(
    val pushNotificationID: String,
    val publicKey: String
)
