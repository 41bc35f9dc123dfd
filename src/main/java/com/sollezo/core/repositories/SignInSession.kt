/*
 * Signs in with an access token and session type, then stores the returned BMUser through setUser
 * instead of returning it.
 */
package com.sollezo.core.repositories

import com.sollezo.core.datasources.SignInRequest
import com.sollezo.core.db.entity.BMUser

suspend fun SessionRepositoryImpl.signInSession(accessToken: String, sessionType: String) {
    val (keyHeader, bmSignature) = this.setHeaders()
    val response: BMUser =
        this.sollezoCoreDataSource.signIn(
            keyHeader ?: "defaultKey1",
            bmSignature ?: "defaultBmsignature",
            SignInRequest(
                accessToken = accessToken,
                type = sessionType,
                // Firebase sessions also send the token as the Firebase id
                uid = if (sessionType == "FIREBASE") accessToken else null,
            ),
        )
    // Runs only after signIn returns; if signIn throws, setUser is never reached and the stored
    // user stays as it was.
    this.setUser(response)
}
