/*
 * Groups payment method identifier strings into named lists and joins some of them into combined
 * lists. Each property is a read-only List<String> set once, when the object is first used. The
 * joined lists read lists declared above them, so the order of declaration matters.
 */
package com.sollezo.tickets.ui.utils

/**
 * Object class that contains the list of payment methods
 *
 */
object PaymentMethods {

    val cardMethodsRedirect = listOf(
        "mercadopago", "paypal-api", "kueski-pay", "openpay-pse", "openpay-cash"
    )

    val otherMethods = listOf(
        "conekta-oxxo-pay", "conekta-spei"
    )

    val otherMethodsRedirect = listOf(
        "bitpay"
    )

    val internalMethods = listOf(
        "bmpay"
    )

    val fiservMethods = listOf(
        "fiserv-3ds"
    )

    val stripeMethods = listOf(
        "stripe-3ds",
        "stripe-card"
    )

    val openPayMethods = listOf(
        "openpay-api",
        "openpay-3ds"
    )

    val dLocalMethodsNormal = listOf(
        "dlocal",
        "dlocal-ar",
        "dlocal-co",
        "dlocal-cr",
        "dlocal-ec"
    )

    val dLocalMethods3ds = listOf(
        "dlocal-3ds",
        "dlocal-ar-3ds",
        "dlocal-co-3ds",
        "dlocal-cr-3ds",
        "dlocal-ec-3ds"
    )

    /**
     * Contains the normal entries first and then the 3DS ones. It must stay below both lists,
     * because object properties are set from top to bottom.
     */
    val dLocalMethods = dLocalMethodsNormal + dLocalMethods3ds

    val mercadopagoMethods = listOf(
        "mercadopago-brick"
    )

    val visaCybersourceMethods = listOf(
        "visa-cybersource",
        "visa-cybersource-fiserv"
    )

    /**
     * Joins seven groups in the order written, including the single "conekta-card" entry.
     */
    val cardMethods = fiservMethods + stripeMethods + dLocalMethods + openPayMethods +
            listOf("conekta-card") + mercadopagoMethods + visaCybersourceMethods

    /**
     * Joins the redirect, other, other-redirect and internal lists only; the lists in cardMethods
     * are not part of it.
     */
    val allCardMethods = cardMethodsRedirect + otherMethods + otherMethodsRedirect + internalMethods
}
