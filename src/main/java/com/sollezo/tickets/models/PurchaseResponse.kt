/*
 * Holds a purchase request's result as one Serializable value; each field is nullable and defaults
 * to null, so callers set only the fields that apply.
 */
package com.sollezo.tickets.models

import java.io.Serializable

data class PurchaseResponse (
    val url: String? = null,
    val paymentID: String? = null,
    val operationID: Int? = null,
    val callbackUrl: String? = null,
    val amount: Float? = null,
    val providerErrorCode : Int? = null,
    val purchase: Purchase? = null,
    val payment: PurchasePayment? = null,
    val htmlForm: String? = null,
    val iframe: String? = null,
    val three_ds_info: ThreeDsInfoBrick? = null,
    val threedsInfo: VisaCybersourceThreeDSInfo? = null,
    val consumerAuthenticationInformation: VisaCybersourceConsumerInformation? = null,
    var referenceExpiresAt: Int? = null,
) : Serializable
