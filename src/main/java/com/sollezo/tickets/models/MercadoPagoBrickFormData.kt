package com.sollezo.tickets.models

/**
 * The card form data the Mercado Pago card payment Brick hands over on submit.
 */
data class MercadoPagoBrickFormData(
    val token: String? = null,
    val issuer_id: String? = null,
    val payment_method_id: String? = null,
    val transaction_amount: Double? = null,
    val installments: Int? = null,
    val payer: MercadoPagoBrickPayer? = null
)

data class MercadoPagoBrickPayer(
    val email: String? = null,
    val identification: MercadoPagoBrickIdentification? = null
)

data class MercadoPagoBrickIdentification(
    val type: String? = null,
    val number: String? = null
)
