/*
 * Shows a phone-number login screen where the user picks a country, a delivery channel (WhatsApp
 * or SMS) and types a number, and it starts sign-in when the send button is pressed. Countries are
 * loaded from a raw JSON resource and handed to an options dialog; the chosen country lives in the
 * shared PhoneLoginViewModel, so every check reads it from there. The send button is re-enabled or
 * disabled whenever the country, the text or the channel changes. On success it launches
 * BM_Validate_code for a result, passing the auth value, full phone number and channel as extras.
 */
package com.sollezo.core.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.edit
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.sollezo.core.R
import com.sollezo.core.databinding.FragmentBmLoginBinding
import com.sollezo.core.extensions.addOnTextChanged
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.models.Country
import com.sollezo.core.ui.dialogs.OptionsManager
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.core.viewmodels.PhoneLoginViewModel
import com.facebook.CallbackManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Type
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

class SollezoLoginFragment : Fragment() {

    private var _binding: FragmentBmLoginBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private val accountViewModel by viewModel<AccountViewModel>()
    private val dialogViewModel by sharedViewModel<SollezoDialogViewModel>()
    private val phoneLoginViewModel by sharedViewModel<PhoneLoginViewModel>()
    /**
     * Read from Koin properties and may be null, in which case no country is preselected.
     */
    private val defaultPhoneCountryCode: String? = KoinJavaComponent.getKoin().getProperty("DEFUALT_PHONE_COUNTRY_CODE")
    private val callbackManager = CallbackManager.Factory.create()
    /**
     * Channel sent to signInPhone and passed on as the typeMsg extra; it is rewritten only by the
     * radio group listener or the initial WhatsApp check.
     */
    private var typeMsgValue = "whatsapp"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentBmLoginBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUI()
        // A TypeToken is needed because the map's generic types are erased at runtime; the JSON
        // keys are dropped and only the Country values are kept.
        val type: Type = object : TypeToken<Map<String, Country>>() {}.type
        val countries: MutableList<Country> = BufferedReader(
            InputStreamReader(resources.openRawResource(R.raw.phone_countries))
        ).use { reader ->
            Gson().fromJson<Map<String, Country>>(reader, type)
        }.values.toMutableList()
        // The default country is moved to the top of the list and preselected
        val defaultCountry = countries.firstOrNull { it.phone == defaultPhoneCountryCode }
        // With no match, phoneLoginViewModel.country is left as it was; if that is null,
        // isAValidPhoneNumber returns false, so the button stays disabled.
        if (defaultCountry != null) {
            countries.remove(defaultCountry)
            countries.add(0,defaultCountry)
            binding.otpCountryCode.text = String.format(
                "%s +%s",
                defaultCountry.emoji,
                defaultCountry.phone
            )
            phoneLoginViewModel.country = defaultCountry
        }

        binding.otpCountryCode.setOnClickListener {
            // The dialog gets a snapshot copy of the list, and the current country is passed as
            // the selected option.
            dialogViewModel.showOptionsDialog(
                requireActivity(),
                OptionsManager(
                    options = countries.toList(),
                    selectedOption = phoneLoginViewModel.country,
                    optionNameFetcher = { item: Country ->
                        String.format(
                            "%s %s    +%s",
                            item.emoji,
                            item.name,
                            item.phone
                        )
                    },
                    onSubmit = { country ->
                        binding.otpCountryCode.text =
                            String.format("%s +%s", country.emoji, country.phone)
                        phoneLoginViewModel.country = country
                        binding.btnSendSms.isEnabled =
                            (isAValidPhoneNumber(
                                phoneLoginViewModel.country,
                                binding.otpPhone.text.toString()
                            ) && (binding.rbSms.isChecked || binding.rbWhatsapp.isChecked))
                    },
                )
            )

        }

        // Sets the starting button state only when WhatsApp is already checked; otherwise the
        // button keeps its layout state until text or a channel changes.
        if(binding.rbWhatsapp.isChecked) {
            typeMsgValue = "whatsapp"
            binding.btnSendSms.isEnabled = isAValidPhoneNumber(
                phoneLoginViewModel.country,
                binding.otpPhone.text.toString()
            )
        }

        // Unlike the radio listener, this also requires one of the two channels to be checked.
        binding.otpPhone.addOnTextChanged {
            binding.btnSendSms.isEnabled =
                (isAValidPhoneNumber(phoneLoginViewModel.country, it) && (binding.rbSms.isChecked || binding.rbWhatsapp.isChecked))
        }

        binding.btnSendSms.setOnClickListener {
            login()
        }
        // Once a channel is checked, the enabled state depends only on the number being valid for
        // the current country.
        binding.rgMain.setOnCheckedChangeListener { _ , checkedId ->
            if(checkedId == R.id.rbWhatsapp) {
                typeMsgValue = "whatsapp"
                binding.btnSendSms.isEnabled = isAValidPhoneNumber(
                    phoneLoginViewModel.country,
                    binding.otpPhone.text.toString()
                )
            }else if(checkedId == R.id.rbSms) {
                typeMsgValue = "sms"
                binding.btnSendSms.isEnabled = isAValidPhoneNumber(
                    phoneLoginViewModel.country,
                    binding.otpPhone.text.toString()
                )
            }
        }

    }

    private fun setUI(){
        val versionCode = getAppVersionAndCode()
        if(versionCode != null) {
            binding.tvAppVersion.let { tvAppVersion ->
                tvAppVersion.visibility = View.VISIBLE
                tvAppVersion.text = versionCode
            }
        }
    }

    /**
     * Both properties must be non-empty; for example, version "1.2" and code "34" give "34 (1.2)",
     * while a missing one hides the label and returns null.
     */
    private fun getAppVersionAndCode(): String? {
        val version = getKoin().getProperty<String>("APPLICATION_VERSION")
        val code = getKoin().getProperty<String>("APPLICATION_BUILD_CODE")
        return if (version.isNullOrEmpty() || code.isNullOrEmpty()) {
            binding.tvAppVersion.visibility = View.GONE
            null
        } else {
            "$code ($version)"
        }
    }

    private fun login() {
        // Builds "+" plus the country's dialing code plus the typed digits, e.g. code "52" and
        // "5512345678" give "+525512345678".
        var phoneNumber: String = "+${phoneLoginViewModel.country?.phone}"
        phoneNumber += binding.otpPhone.text;
        if (!phoneNumber.isBlank()) {
            // The full number is saved in private preferences before the request is sent, whatever
            // its outcome.
            requireActivity().getSharedPreferences("USER_LOGIN", Context.MODE_PRIVATE)
                .edit {
                    putString("USER_LOGIN_PHONE_NUMBER", phoneNumber)
                }

            // The loading dialog is dismissed only inside the signInPhone callback.
            val loadingScreen = LoadingScreen.getInstance(getString(R.string.loging)) as DialogFragment
            loadingScreen.show(requireActivity().supportFragmentManager, "")

            // Clears any error left from an earlier attempt.
            binding.tvErro.text = ""
            binding.tvErro.visibility = View.GONE

            accountViewModel.signInPhone(phoneNumber, typeMsgValue) { responseHandler ->
                if (!isAdded) return@signInPhone
                loadingScreen.dismiss()

                if (!responseHandler.error.isNullOrEmpty()) {
                    binding.tvErro.visibility = View.VISIBLE
                    binding.tvErro.text = responseHandler.error.toString()
                } else {
                    // Nothing happens when there is no error and no auth value in the response.
                    responseHandler.response?.auth?.let { auth ->
                        context?.let {
                            startActivityForResult(
                                Intent(
                                    it,
                                    BM_Validate_code::class.java
                                )
                                    .putExtra(AUTH, auth).putExtra(phone, phoneNumber).putExtra(typeMsg, typeMsgValue),
                                REQUEST_CODE_PHONE_AUTHENTICATION
                            )
                        }
                    }
                }
            }
        }
    }

    // Numbers for country code 52 need exactly 10 digits, others 8 to 12
    private fun isAValidPhoneNumber(country: Country?, phone: String): Boolean {
        // Length counts characters, not digits; e.g. code "52" with "5512345678" (10) passes, code
        // "1" with 7 characters fails, and a null country always fails.
        return country != null && if (country.phone != "52") phone.length in 8..12 else phone.length == 10
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result, including REQUEST_CODE_PHONE_AUTHENTICATION, is forwarded to the Facebook
        // callback manager before the default handling.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view is not retained while the fragment lives
        // on.
        _binding = null
    }

    /**
     * AUTH and auth, and PHONE and phone, hold the same strings, so either name reads the same
     * intent extra.
     */
    companion object {
        const val REQUEST_CODE_PHONE_AUTHENTICATION = 80
        const val AUTH = "auth"
        const val PHONE = "phone"
        const val phone = "phone"
        const val auth = "auth"
        const val publicKey = "publicKey"
        const val typeMsg = "typeMsg"
        const val ARG_SHOW_BACK = "SHOW_BACK"

        /**
         * Creates the fragment with showBack stored in its arguments under ARG_SHOW_BACK; the
         * default is false.
         */
        fun newInstance(
            showBack: Boolean = false,
        ): SollezoLoginFragment {
            return SollezoLoginFragment().withArguments(
                ARG_SHOW_BACK to showBack
            )
        }
    }

}
