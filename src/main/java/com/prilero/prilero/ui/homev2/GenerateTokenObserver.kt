/*
 * Waits for tokenSaved to become true, then stores the new token and public key in shared
 * preferences and detaches from the fragment's homeViewModel, so the write happens once. False
 * values are ignored and leave it attached.
 */
package com.prilero.prilero.ui.homev2

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.Observer

class GenerateTokenObserver(
    private val sharedPreferences: SharedPreferences,
    private val fragment: BMHomeV2Fragment,
    private val newToken: String,
    private val publicKey: String
) : Observer<Boolean> {

    override fun onChanged(tokenSaved: Boolean) {
        if (tokenSaved) {
            sharedPreferences.edit {
                putString("TOKEN_FIREBASE", newToken)
                putString("publicKey", publicKey)
            }
            fragment.homeViewModel.tokenSaved.removeObserver(this)
        }
    }

}
