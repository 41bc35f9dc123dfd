package com.sollezo.core.viewmodels

/**
 * The steps of the Firebase phone sign-in screen.
 */
sealed class PhoneLoginState {
    object Form : PhoneLoginState()
    data class StartVerification(val phoneNumber: String) : PhoneLoginState()
    data class VerifyPhone(val code: String) : PhoneLoginState()
    object ResendCode : PhoneLoginState()
}
