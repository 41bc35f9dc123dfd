package com.sollezo.core.ui.auth

import android.app.Activity
import android.os.Bundle
import android.util.Patterns
import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityBmEditAccountBinding
import com.sollezo.core.ui.base.SollezoActivity
import com.sollezo.core.viewmodels.AccountViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Asks a new user, just signed in by phone, for a name and an email. Saving them stores the user,
 * which completes the sign-in.
 */
class BMUpdateUserActivity : SollezoActivity() {

    private lateinit var binding: ActivityBmEditAccountBinding
    private val accountViewModel: AccountViewModel by viewModel()

    /**
     * The public key that the code validation gave the new user; no user is stored yet.
     */
    private val publicKey: String? by lazy { intent.getStringExtra(SollezoLoginFragment.publicKey) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBmEditAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.btnSave.setOnClickListener { save() }
    }

    private fun save() {
        val name = binding.tiName.text?.toString()?.trim() ?: ""
        val email = binding.tiEmail.text?.toString()?.trim() ?: ""
        binding.tilName.error = if (name.isEmpty()) "Ingresa tu nombre" else null
        binding.tilEmail.error = if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) "Ingresa un correo válido" else null
        if (binding.tilName.error != null || binding.tilEmail.error != null) return

        bmDialogViewModel.show(getString(R.string.updateuser), false, true)
        accountViewModel.updateUserLogin(publicKey, name, email,
            onSuccess = {
                bmDialogViewModel.onSuccess()
                setResult(Activity.RESULT_OK)
                finish()
            },
            onError = { message ->
                bmDialogViewModel.onError(message)
            }
        )
    }
}
