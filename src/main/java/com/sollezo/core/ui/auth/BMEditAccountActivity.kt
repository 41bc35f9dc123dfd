/*
 * Edit-profile screen: fills the fields from the view model's user, checks them on save, sends
 * them through AccountViewModel.updateUser and closes once that succeeds, while the shared dialog
 * view model shows progress and errors.
 */
package com.sollezo.core.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityBmEditAccountBinding
import com.sollezo.core.ui.base.SollezoActivity
import com.sollezo.core.viewmodels.AccountViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Edits the name and email of the signed-in user; the saved user replaces the stored one.
 */
class BMEditAccountActivity : SollezoActivity() {

    private lateinit var binding: ActivityBmEditAccountBinding
    private val accountViewModel: AccountViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBmEditAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // After a recreation the fields keep what the user typed.
        if (savedInstanceState == null) {
            // If the user is not loaded yet, the fields stay empty; they are not filled in later.
            accountViewModel.user.value?.let { user ->
                binding.tiName.setText(user.name)
                binding.tiEmail.setText(user.email)
            }
        }

        binding.btnSave.setOnClickListener { save() }
    }

    private fun save() {
        // Both values are trimmed, and null text becomes empty, so a name of spaces alone counts
        // as empty.
        val name = binding.tiName.text?.toString()?.trim() ?: ""
        val email = binding.tiEmail.text?.toString()?.trim() ?: ""
        if (!isValid(name, email)) return

        bmDialogViewModel.show(getString(R.string.updateuser), false, true)
        // On error the screen stays open with the typed values, so the user can try again.
        accountViewModel.updateUser(name, email,
            onSuccess = {
                bmDialogViewModel.onSuccess()
                finish()
            },
            onError = { message ->
                bmDialogViewModel.onError(message)
            }
        )
    }

    private fun isValid(name: String, email: String): Boolean {
        // Both errors are set on every check, so old messages clear and both problems show at
        // once; for a name of "x" and an empty email, only the email error is set and false is
        // returned.
        binding.tilName.error = if (name.isEmpty()) "Ingresa tu nombre" else null
        binding.tilEmail.error = if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) "Ingresa un correo válido" else null
        return binding.tilName.error == null && binding.tilEmail.error == null
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, BMEditAccountActivity::class.java))
        }
    }
}
