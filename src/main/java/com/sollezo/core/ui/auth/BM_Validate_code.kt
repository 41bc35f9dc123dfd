/*
 * Lets the user enter a six-digit code sent to a phone number; the auth token, phone and message
 * type come from the launching intent. onCreate reads those extras, wires the PIN field and
 * buttons, and starts a 60-second countdown that keeps the resend button disabled. Resending calls
 * signInPhone, which may replace the auth token, and restarts the countdown. Validating sends
 * auth, the typed code and a stored phone number to validateCode. A new user goes to
 * BMUpdateUserActivity, and any other user is loaded through getUser; errors from every call
 * appear in tvErro.
 */
package com.sollezo.core.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityBmValidateCodeBinding
import com.sollezo.core.extensions.addOnTextChanged
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.ui.dialogs.SollezoDialogFragment
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.DialogState
import com.sollezo.core.viewmodels.LoadingScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class BM_Validate_code: AppCompatActivity() {

    private val accountViewModel: AccountViewModel by viewModel()
    private val dialogViewModel: SollezoDialogViewModel by viewModel ()
    private val bmDialog: SollezoDialogFragment by SollezoDialogFragment.lazyInstance ()

    /**
     * Token sent with the code in validate; a resend replaces it only when its response carries a
     * new one.
     */
    private var auth = ""
    private var phone = ""
    private var typeMsg = ""
    lateinit var binding: ActivityBmValidateCodeBinding
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBmValidateCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only the LOADING state shows the dialog, and other states never hide it; the isVisible
        // check keeps a second copy from being shown.
        dialogViewModel.state.nonNullObserve(this) { dialogState ->
            if (dialogState.dialogState == DialogState.LOADING) {
                if (!bmDialog.isVisible) {
                    bmDialog.show(supportFragmentManager, SollezoDialogFragment.TAG)
                }
            }
        }

        // Missing extras become empty strings, so later calls receive "" rather than null.
        auth = intent.extras?.getString("auth") ?: ""
        phone = intent.extras?.getString("phone") ?: ""
        typeMsg = intent.extras?.getString("typeMsg") ?: ""
        setupViews()
        startTimer()
    }

    private fun setupViews(){
        binding.tvPhone.text = phone

        // Next is enabled only at exactly six characters, so five typed digits keep it disabled.
        binding.pinView.addOnTextChanged { text ->
            binding.btnNext.isEnabled = text.length == 6
        }

        binding.btnResendCode.setOnClickListener {
            resendPhone()
        }

        binding.btnNext.setOnClickListener {
            validate()
        }
    }

    private fun startTimer() {
        // Disables and greys the resend button before the countdown; onFinish restores all three
        // settings.
        binding.btnResendCode.isEnabled = false
        binding.btnResendCode.text = "¿No recibiste el código?  Reenviar 59:00"
        binding.btnResendCode.setTextColor(getColor(R.color.bm_secondaryText))

        // Runs for 60000 ms in total and ticks every 1000 ms.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Formatea el tiempo restante en minutos y segundos
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                // The remainder keeps seconds under 60, so 45000 ms left gives minutes 0 and
                // seconds 45, shown as 00:45.
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60

                // Actualiza el botón con el tiempo restante
                binding.btnResendCode.text = String.format("¿No recibiste el código? Reenviar %02d:%02d", minutes, seconds)
            }

            override fun onFinish() {
                // Habilita el botón cuando el tiempo ha terminado
                binding.btnResendCode.text = "¿No recibiste el código? Reenviar"
                binding.btnResendCode.isEnabled = true
                binding.btnResendCode.setTextColor(getColor(R.color.bm_colorAccent))
            }
        }.start()
    }

    private fun resendPhone() {
        val alert = LoadingScreen.getInstance(this.getString(R.string.phone_send_code))
        alert.show(supportFragmentManager, "")

        // The callback restarts the countdown and clears the error text on both success and
        // failure.
        accountViewModel.signInPhone(phone, typeMsg){ (response, error) ->
            alert.dismiss()
            startTimer()
            binding.tvErro.text = ""
            response?.auth?.let{
                auth = it
            }
            if (!error.isNullOrEmpty())
            {
                binding.tvErro.text = error.toString()
            }
        }
    }

    private fun setFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    private fun getUser(publicKey: String) {
        val alert = LoadingScreen.getInstance(this.getString(R.string.loging))
        alert.show(supportFragmentManager, "")

        // Any non-null response closes this screen; an error leaves it open with the message
        // shown.
        accountViewModel.getUserLogin(publicKey){ (response, error) ->
            alert.dismiss()
            binding.tvErro.text = ""
            response?.let{
                this.finish()
            }
            if (!error.isNullOrEmpty())
            {
                binding.tvErro.text = error.toString()
            }
        }
    }

    private fun validate() {
        val code = binding.pinView.text.toString()
        val alert = LoadingScreen.getInstance(this.getString(R.string.valid_code))
        alert.show(supportFragmentManager, "")
        // The phone number sent here is read from shared preferences, not from the phone extra,
        // and defaults to an empty string.
        val userPhoneNumber = getSharedPreferences("USER_LOGIN", Context.MODE_PRIVATE).getString("USER_LOGIN_PHONE_NUMBER", "") ?: ""
        accountViewModel.validateCode(auth, code, userPhoneNumber){ (response, error) ->
            alert.dismiss()
            // There are three outcomes: a call error is shown, an error inside the response is
            // shown, and a response without an error picks the next step.
            if (error == null) {
                binding.tvErro.text = ""
                response?.takeIf { it.error.isNullOrEmpty() }?.let{
                    if ( it.isNew == true ) {
                        val intent = Intent(this, BMUpdateUserActivity::class.java).putExtra("publicKey", it.publicKey)
                        // onActivityResult closes this screen whatever request code or result
                        // comes back.
                        startActivityForResult(intent, 80)
                    } else {
                        // A null publicKey is passed on as an empty string.
                        getUser(it.publicKey ?: "")
                    }
                }
                if (response != null && !response.error.isNullOrEmpty())
                {
                    binding.tvErro.text = response.error.toString()
                }
            }else{
                binding.tvErro.text = error.toString()
            }
        }
    }

     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        this.finish()
    }

    override fun onDestroy() {
        // Cancelling stops later ticks from writing to the binding after the activity is gone.
        timer?.cancel()
        super.onDestroy()
    }
}
