/*
 * Requests a Reservation for a code from bmTicketDataSource. The promo code, provider ID, access
 * code and the useBalance flag are forwarded unchanged, nulls included.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.Reservation

internal suspend fun BMTicketRepositoryImpl.requestReservation(publicKey: String,
                                                                      code: String,
                                                                      promoCode: String?,
                                                                      providerId: String?,
                                                                      useBalance: Boolean,
                                                                      accessCode: String?,
                                                                      key1: String?,
                                                                      bmsignature: String?): Reservation {
    // The eighth argument is fixed to true, so callers cannot set it through this helper. Null
    // key1 or bmsignature become placeholder strings.
    return bmTicketDataSource.getReservation(HeadersUtil.getAuthorizationHeader(
            publicKey), code, publicKey, promoCode, providerId, useBalance, accessCode, true,
                                             key1 ?: "defaultKey1",
                                             bmsignature ?: "defaultBmsignature")
}
