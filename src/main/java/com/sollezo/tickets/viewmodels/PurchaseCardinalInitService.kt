/*
 * Connects Cardinal SDK initialization to PurchaseViewModel: when setup completes, the consumer
 * session id is written into the view model's _consumerSessionId.
 */
package com.sollezo.tickets.viewmodels

import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService

internal class PurchaseCardinalInitService(
    private val viewModel: PurchaseViewModel,
) : CardinalInitService {

    override fun onValidated(validateResponse: ValidateResponse, serverJwt: String?) {
    }

    override fun onSetupCompleted(consumerSessionId: String) {
        viewModel._consumerSessionId.value = consumerSessionId
    }
}
