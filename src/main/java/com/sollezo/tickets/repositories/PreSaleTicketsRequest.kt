/*
 * Loads the presale tickets of an event for a BMUser, using the user's publicKey both for the
 * authorization header and as the plain publicKey argument.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.PreSaleTicket

internal suspend fun BMTicketRepositoryImpl.requestPreSaleTickets(user: BMUser,
                                                                    eventId: String,
                                                                    key1: String?,
                                                                    bmsignature: String?): List<PreSaleTicket> {
    // Here key1 and bmsignature come last rather than right after the header, and nulls become
    // placeholder strings.
    return bmTicketDataSource.getPreSaleTickets(HeadersUtil.getAuthorizationHeader(
            user.publicKey), eventId, user.publicKey, key1 ?: "defaultKey1",
                                                bmsignature ?: "defaultBmsignature")
}
