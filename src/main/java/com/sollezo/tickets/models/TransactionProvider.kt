package com.sollezo.tickets.models

import java.io.Serializable

/**
 * A payment provider offered for a reservation. id and identifier are var because the Openpay
 * retry switches the selected provider to openpay-3ds in place. config holds provider keys such as
 * merchantID, publicKey and mode.
 */
data class TransactionProvider(
    var id: String = "",
    var identifier: String = "",
    val total: Float = 0f,
    val subtotal: Float = 0f,
    val fee: Float = 0f,
    val display: Int = 0,
    val config: Map<String, String> = emptyMap(),
    val msi: List<String>? = null
) : Serializable
