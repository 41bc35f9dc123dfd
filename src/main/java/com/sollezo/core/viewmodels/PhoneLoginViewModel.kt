/*
 * Tracks the phone-login screen as one state value that each method replaces: form, start
 * verification, verify a code, or resend. Observers of state react to each change.
 */
package com.sollezo.core.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sollezo.core.models.Country
import com.google.firebase.auth.PhoneAuthProvider

class PhoneLoginViewModel : ViewModel() {

    private val _state = MutableLiveData<PhoneLoginState>(PhoneLoginState.Form)
    val state: MutableLiveData<PhoneLoginState>
        get() = _state

    var country: Country? = null

    lateinit var phoneNumber: String
    var storedVerificationId: String = ""
    lateinit var resendToken: PhoneAuthProvider.ForceResendingToken

    fun startPhoneNumberVerification(phoneNumber: String) {
        // Builds the number as a plus sign, the country's phone value, then the typed digits;
        // phone 34 with 600111222 gives +34600111222.
        this.phoneNumber = "+%s%s".format(country?.phone, phoneNumber)
        _state.value = PhoneLoginState.StartVerification(this.phoneNumber)
    }

    fun verifyPhone(code: String) {
        _state.value = PhoneLoginState.VerifyPhone(code)
    }

    fun resendPhone() {
        _state.value = PhoneLoginState.ResendCode
    }

    fun goToForm() {
        _state.value = PhoneLoginState.Form
    }
}
