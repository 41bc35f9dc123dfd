/*
 * Lists the steps of a purchase flow as a sealed hierarchy, so a when over a PurchaseStep can be
 * checked for exhaustiveness. Steps that carry no data are singleton objects, while steps that
 * carry data are classes built per use.
 */
package com.sollezo.tickets.models

sealed class PurchaseStep {
    object TransactionProviders : PurchaseStep()
    object KreditoDetails : PurchaseStep()
    /**
     * Mirrors the web payment fields of PurchaseResponse, plus brickScript, which PurchaseResponse
     * does not have.
     */
    class WebPayment(
        val url: String? = null,
        val paymentID: String? = null,
        val operationID: Int? = null,
        val htmlForm: String? = null,
        val iframe: String? = null,
        val brickScript: String? = null
    ) : PurchaseStep()
    class OpenpaySpeiDetails(val response: PurchaseResponse) : PurchaseStep()
    class OpenpayCash(val response: PurchaseResponse) : PurchaseStep()
    class ConektaSpeiDetails(val response: PurchaseResponse) : PurchaseStep()
    class OxxoDetails(val response: PurchaseResponse) : PurchaseStep()
    object Confirmation : PurchaseStep()

    object PurchaseSummary : PurchaseStep()
    object Fiscal : PurchaseStep()
    object Promotions : PurchaseStep()
    object Extras : PurchaseStep()
    object Complements : PurchaseStep()

    class CardInfo(val addingCard: Boolean = false) : PurchaseStep()
    object UserCards : PurchaseStep()

    object VenueList : PurchaseStep()
    object Section : PurchaseStep()
    object Venue : PurchaseStep()
    object VenueZones : PurchaseStep()
}
