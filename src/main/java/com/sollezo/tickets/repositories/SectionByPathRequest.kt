/*
 * Fetches a BMSectionV2 for an event section through getSectionByPath, passing the presale flag
 * and the optional promo, access, burn and credit values straight through. Unlike requestSection,
 * it returns the result as received, with no seat recoloring.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.BMSectionV2

internal suspend fun BMTicketRepositoryImpl.requestSectionByPath(publicKey: String,
                                                                       event: String,
                                                                       sectionId: String,
                                                                       isPreSale: Boolean,
                                                                       promoCode: String?,
                                                                       accessCode: String?,
                                                                       burnPurchaseId: Long?,
                                                                       burnCodes: String?,
                                                                       creditCode: String?,
                                                                       key1: String?,
                                                                       bmsignature: String?): BMSectionV2 {
    // Nulls in promoCode, accessCode, burnPurchaseId, burnCodes and creditCode reach the data
    // source as null; only key1 and bmsignature are replaced, by placeholder strings. The
    // authorization header is derived from publicKey, which is also sent on its own.
    return this.bmTicketDataSource.getSectionByPath(HeadersUtil.getAuthorizationHeader(publicKey),
                                                    event, sectionId, isPreSale, publicKey,
                                                    promoCode, accessCode, burnPurchaseId,
                                                    burnCodes, creditCode, key1 ?: "defaultKey1",
                                                    bmsignature ?: "defaultBmsignature")
}
