/*
 * Bundles three required strings, with the purchase ID kept as text.
 */
package com.sollezo.core.datasources

data class LinkPurchaseRequest(
    val publicKey: String, val barcode: String, val purchaseID: String
)
