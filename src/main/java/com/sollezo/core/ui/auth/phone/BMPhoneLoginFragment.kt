/*
 * Builds the phone sign-in form from a raw JSON resource of countries, a map from string keys to
 * Country whose values become the option list. The country whose phone equals the Koin property is
 * moved to the top and becomes the selection unless PhoneLoginViewModel already holds one. That
 * keeps a choice made earlier in the same sign-in when the view is rebuilt. Every change of
 * country or text re-runs isAAValidPhoneNumber to enable the send button, and the picker opens
 * through SollezoDialogViewModel's options dialog.
 */
package com.sollezo.core.ui.auth.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollezo.core.R
import com.sollezo.core.databinding.FragmentBmPhoneLoginBinding
import com.sollezo.core.extensions.addOnTextChanged
import com.sollezo.core.models.Country
import com.sollezo.core.ui.dialogs.OptionsManager
import com.sollezo.core.viewmodels.PhoneLoginViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Type
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.java.KoinJavaComponent

/**
 * The form of BMPhoneLoginActivity: the country and the number to send the code to. Sending hands
 * the number to the activity through PhoneLoginViewModel.
 */
class BMPhoneLoginFragment : Fragment() {

    /**
     * Cleared in onDestroyView, so the fragment holds no views while it outlives them.
     */
    private var _binding: FragmentBmPhoneLoginBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so the validation step and the activity read the same country
     * and number that this form writes.
     */
    private val phoneLoginViewModel by sharedViewModel<PhoneLoginViewModel>()
    private val dialogViewModel by sharedViewModel<SollezoDialogViewModel>()
    /**
     * When the property is missing this is null. Then no country becomes the default, unless one
     * has a null phone, so the code shows empty and sending stays off until a country is picked.
     */
    private val defaultPhoneCountryCode: String? = KoinJavaComponent.getKoin().getProperty("DEFUALT_PHONE_COUNTRY_CODE")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBmPhoneLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvMessage.text = "Ingresa tu número de teléfono"
        binding.tvMessage2.text = "Te enviaremos un código por SMS para verificarlo"

        // The full generic type is needed because Map<String, Country> is erased at runtime and
        // Gson could not otherwise build Country values.
        val type: Type = object : TypeToken<Map<String, Country>>() {}.type
        // use closes the reader even when parsing throws, and such an exception leaves
        // onViewCreated unfinished.
        val countries: MutableList<Country> = BufferedReader(
            InputStreamReader(resources.openRawResource(R.raw.phone_countries))
        ).use { reader ->
            Gson().fromJson<Map<String, Country>>(reader, type)
        }.values.toMutableList()
        // The default country comes first; a country already picked in this sign-in is kept.
        countries.firstOrNull { it.phone == defaultPhoneCountryCode }?.let { defaultCountry ->
            countries.remove(defaultCountry)
            // For example, if the default country sits at index 40, it is removed there and
            // reinserted at index 0, so it heads the picker.
            countries.add(0, defaultCountry)
            if (phoneLoginViewModel.country == null) phoneLoginViewModel.country = defaultCountry
        }
        // With no selection, the code field is set to an empty string.
        showCountry(phoneLoginViewModel.country)

        binding.tvCountryCode.setOnClickListener {
            // The picker gets a copy of the list, and the chosen country is saved in the shared
            // view model before the send button is checked again.
            dialogViewModel.showOptionsDialog(
                requireActivity(),
                OptionsManager(
                    options = countries.toList(),
                    selectedOption = phoneLoginViewModel.country,
                    optionNameFetcher = { item: Country ->
                        String.format("%s %s    +%s", item.emoji, item.name, item.phone)
                    },
                    onSubmit = { country ->
                        phoneLoginViewModel.country = country
                        showCountry(country)
                        binding.btnSend.isEnabled = isAValidPhoneNumber(country, binding.etPhone.text.toString())
                    }
                )
            )
        }

        // The text listener fires only on changes, so the initial state, including text restored
        // after recreation, is checked here.
        binding.btnSend.isEnabled = isAValidPhoneNumber(phoneLoginViewModel.country, binding.etPhone.text.toString())
        binding.etPhone.addOnTextChanged {
            binding.btnSend.isEnabled = isAValidPhoneNumber(phoneLoginViewModel.country, it)
        }
        binding.btnSend.setOnClickListener {
            // Only the typed text is passed, and the country goes along through
            // phoneLoginViewModel.country.
            phoneLoginViewModel.startPhoneNumberVerification(binding.etPhone.text.toString())
        }
        binding.ivBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun showCountry(country: Country?) {
        // A country with phone "52" shows as its emoji followed by " +52".
        binding.tvCountryCode.text = country?.let { String.format("%s +%s", it.emoji, it.phone) } ?: ""
    }

    // Numbers for country code 52 need exactly 10 digits, others 8 to 12, as in SollezoLoginFragment
    private fun isAValidPhoneNumber(country: Country?, phone: String): Boolean {
        // Length counts characters, not digits, so spaces count too. Code "52" with 10 characters
        // gives true and with 9 gives false. Any other code with 7 characters gives false and with
        // 12 gives true.
        return country != null && if (country.phone != "52") phone.length in 8..12 else phone.length == 10
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
