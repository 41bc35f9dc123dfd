/*
 * Lists the payment processors the app distinguishes, each carrying a lowercase hyphenated
 * identifier that differs from the constant's name, so matching by text must compare identifier
 * rather than name.
 */
package com.sollezo.tickets.helpers

enum class PaymentProcessors(val identifier: String) {
    OPENPAY_API("openpay-api"),
    OPENPAY_3DS("openpay-3ds"),
    FISERV_3DS("fiserv-3ds"),
    CONEKTA_OXXO_PAY("conekta-oxxo-pay"),
    PAYPAL_API("paypal-api"),
    PAYPAL_PLUS("paypal-plus"),
    OPENPAY_SPEI("openpay-spei"),
    CONEKTA_SPEI("conekta-spei"),
    KREDITO_API("kredito-api"),
    BMPAY("bmpay"),
    MERCADOPAGO("mercadopago"),
    MERCADOPAGO_BRICK("mercadopago-brick"),
    BITPAY("bitpay"),
    VISA_CYBERSOURCE("visa-cybersource"),
    KUESKI_PAY("kueski-pay"),
    OPENPAY_PSE("openpay-pse"),
    OPENPAY_CASH("openpay-cash"),
}
