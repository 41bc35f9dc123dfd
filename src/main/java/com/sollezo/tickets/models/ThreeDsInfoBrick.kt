package com.sollezo.tickets.models

import java.io.Serializable

/**
 * The 3-D Secure challenge a Mercado Pago Brick payment asks for.
 */
data class ThreeDsInfoBrick(
    val external_resource_url: String? = null,
    val creq: String? = null,
    val paymentId: String? = null
) : Serializable
