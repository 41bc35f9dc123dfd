package com.sollezo.tickets.models

/**
 * Body of a purchase call. publicKey also builds the Authorization header. code is the
 * reservation's code and providerID the chosen provider's id. token and deviceSessionID come from
 * card tokenisation, cardID and cvv from a saved card, and card holds encrypted card data. extras
 * are per seat id; purchaseExtras and extraFeatures are for the whole purchase.
 */
data class PurchaseRequest(
    val publicKey: String,
    val code: String,
    val providerID: String,
    val operationID: String? = null,
    val token: String? = null,
    val deviceSessionID: String? = null,
    val cardID: Int? = null,
    val cvv: String? = null,
    val card: String? = null,
    val tokenizeCard: Boolean? = null,
    val msi: String? = null,
    val useBalance: Boolean? = null,
    val promoCode: String? = null,
    val accessCode: String? = null,
    val email: String? = null,
    val taxID: Int? = null,
    val extras: Map<Int, Map<String, String>>? = null,
    val purchaseExtras: Map<String, String>? = null,
    val extraFeatures: List<PurchaseExtraFeature>? = null,
    val consumerSessionID: String? = null,
    val brickCardData: MercadoPagoBrickFormData? = null
)
