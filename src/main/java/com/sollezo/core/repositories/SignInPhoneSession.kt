/*
 * Sends a phone sign-in request for a given session ID and returns the AuthResponse as received,
 * without storing a user.
 */
package com.sollezo.core.repositories

import com.sollezo.core.datasources.AuthResponse
import com.sollezo.core.datasources.SignInRequestPhone

suspend fun SessionRepositoryImpl.signInPhoneSession(
    sessionID: String,
    typeMsg: String,
    phone: String,
): AuthResponse {
    // Either header value left null by setHeaders is replaced by a fixed literal below.
    val (keyHeader, bmSignature) = this.setHeaders()
    var response: AuthResponse =
        this.sollezoCoreDataSource.signInPhone(
            sessionID,
            keyHeader ?: "defaultKey1",
            bmSignature ?: "defaultBmsignature",
            SignInRequestPhone(
                type = typeMsg,
                phone = phone,
            ),
        )
    System.out.print(response)
    return response
}
