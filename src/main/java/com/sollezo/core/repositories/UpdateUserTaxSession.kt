/*
 * Sends tax data for the given public key and discards the result, storing no user.
 */
package com.sollezo.core.repositories

import com.sollezo.core.models.UserTaxUpdate
import com.sollezo.core.utils.HeadersUtil

suspend fun SessionRepositoryImpl.updateUserTaxSession(
    publicKey: String?,
    userTax: UserTaxUpdate?,
) {
    val (keyHeader, bmSignature) = this.setHeaders()
    // A null userTax throws at the !! before updateUserTax is called.
    this.sollezoCoreDataSource.updateUserTax(
        HeadersUtil.getAuthorizationHeader(publicKey),
        keyHeader ?: "defaultKey1",
        bmSignature ?: "defaultBmsignature",
        userTax!!,
    )
}
