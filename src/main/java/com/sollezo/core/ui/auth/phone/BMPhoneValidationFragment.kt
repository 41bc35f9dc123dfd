/*
 * Shows the number held in the shared PhoneLoginViewModel and enables "next" only when the pin
 * view holds exactly CODE_LENGTH characters. Next, resend and back each call one view-model
 * method. This fragment never changes screens itself.
 */
package com.sollezo.core.ui.auth.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollezo.core.databinding.FragmentBmPhoneValidationBinding
import com.sollezo.core.extensions.addOnTextChanged
import com.sollezo.core.viewmodels.PhoneLoginViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The code step of BMPhoneLoginActivity: the six-digit code sent to the number, a resend, and a way
 * back to the form. Each action goes to the activity through PhoneLoginViewModel.
 */
class BMPhoneValidationFragment : Fragment() {

    private var _binding: FragmentBmPhoneValidationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private val phoneLoginViewModel by sharedViewModel<PhoneLoginViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBmPhoneValidationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvMessage.text = "Ingresa el código que enviamos a"
        binding.tvPhone.text = phoneLoginViewModel.phoneNumber

        // The listener below fires only on changes, so the current text is checked once here. A
        // null text compares unequal and keeps the button off.
        binding.btnNext.isEnabled = binding.pinView.text?.length == CODE_LENGTH
        binding.pinView.addOnTextChanged { text ->
            binding.btnNext.isEnabled = text.length == CODE_LENGTH
        }
        binding.btnNext.setOnClickListener {
            // The code is sent exactly as typed. For example, "123456" goes out unchanged.
            phoneLoginViewModel.verifyPhone(binding.pinView.text.toString())
        }
        binding.btnResendCode.setOnClickListener {
            phoneLoginViewModel.resendPhone()
        }
        binding.ivBack.setOnClickListener {
            // Back returns to the form through the view model instead of popping this fragment
            // directly.
            phoneLoginViewModel.goToForm()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Five characters keep "next" disabled, six enable it, and a seventh disables it again.
         */
        private const val CODE_LENGTH = 6
    }
}
