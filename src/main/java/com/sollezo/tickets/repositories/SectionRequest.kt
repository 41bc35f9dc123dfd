/*
 * Fetches a BMSection for an event section with the same inputs as requestSectionByPath, then
 * recolors its seats by availability in place and returns that same object.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.BMSection

internal suspend fun BMTicketRepositoryImpl.requestSection(publicKey: String,
                                                                 eventId: String,
                                                                 sectionId: String,
                                                                 isPreSale: Boolean,
                                                                 promoCode: String?,
                                                                 accessCode: String?,
                                                                 burnPurchaseId: Long?,
                                                                 burnCodes: String?,
                                                                 creditCode: String?,
                                                                 key1: String?,
                                                                 bmsignature: String?): BMSection {
    // Null key1 or bmsignature become placeholder strings, and the optional purchase values pass
    // through unchanged.
    val bmSection = bmTicketDataSource.getSection(HeadersUtil.getAuthorizationHeader(
            publicKey), eventId, sectionId, isPreSale, publicKey, promoCode, accessCode,
                                                  burnPurchaseId, burnCodes, creditCode,
                                                  key1 ?: "defaultKey1",
                                                  bmsignature ?: "defaultBmsignature")

    // A null seats list is skipped, which leaves the section as received.
    bmSection.seats?.forEach { seat ->
        seat.color = when (seat.available) {
            // A seat with available 0 always takes the fixed color, overwriting any existing one.
            // Other values keep their own color; for example, available 2 with a null color gets
            // the fallback.
            0    -> "#CCC"
            else -> seat.color ?: "#8BC34A"
        }
    }

    return bmSection
}
