/*
 * Shows the signed-in user's account screen: profile fields, the build label, a list of venue
 * balances and link sections, and actions to sign out, edit the profile, open the fan ID screen
 * and delete the account. Data comes from the shared AccountViewModel through LiveData observers
 * bound to the view lifecycle. The section list is rebuilt whenever balances or cards emit.
 * Account deletion goes through a confirmation dialog that only enables its confirm button when
 * the typed text matches a string resource. Sign-out and deletion both show a LoadingScreen until
 * the view model's callback returns.
 */
package com.sollezo.core.ui.auth

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sollezo.core.R
import com.sollezo.core.databinding.AccountFragmentBinding
import com.sollezo.core.databinding.AlertConfirmationDeleteAccountBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.ui.dialogs.BMGenericDialogFragment
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.ui.dialogs.InputManager
import com.sollezo.core.ui.document.DocumentActivity
import com.sollezo.core.ui.document.FAQActivity
import com.sollezo.core.ui.profile.BMUserCardsActivity
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AccountFragment : Fragment() {

    private var _binding: AccountFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws on
     * the `!!`.
     */
    private val binding: AccountFragmentBinding get() = _binding!!

    /**
     * sharedViewModel scopes both view models to the host activity, so other fragments of that
     * activity see the same instances.
     */
    private val bmDialogViewModel: SollezoDialogViewModel by sharedViewModel()
    private val viewModel: AccountViewModel by sharedViewModel()
    private val accountAdapter: AccountAdapter by lazy { AccountAdapter() }

    /**
     * Read lazily from the fragment arguments that newInstance writes under ARG_SHOW_TOOLBAR.
     */
    private val showToolbar: Boolean by argument(ARG_SHOW_TOOLBAR)

    companion object {
        private const val ARG_SHOW_TOOLBAR = "SHOW_TOOLBAR"

        // Defaults to showing the toolbar.
        fun newInstance(showToolbar: Boolean = true) =
            AccountFragment().withArguments(ARG_SHOW_TOOLBAR to showToolbar)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AccountFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not hold the destroyed view tree.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAppVersionAndCode()
    }

    private fun setAppVersionAndCode() {
        // Both values come from Koin properties, for example code "42" and version "1.3", which
        // give the label "42 (1.3)".
        val versionCode = getKoin().getProperty<String>("APPLICATION_BUILD_CODE")
        val version = getKoin().getProperty<String>("APPLICATION_VERSION")
        val appVersion = binding.tvAppVersionName

        // The label is hidden if either property is missing or empty, so a half-filled label is
        // never shown.
        if (versionCode.isNullOrEmpty() || version.isNullOrEmpty()) {
            appVersion.visibility = View.GONE
        } else {
            appVersion.visibility = View.VISIBLE
            appVersion.text = "$versionCode ($version)"
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.appBar.visibility = if (showToolbar) View.VISIBLE else View.GONE
        binding.rvAccountSections.adapter = accountAdapter

        binding.tvSignOut.setOnClickListener {
            sessionOut()
        }
        binding.ivEdit.setOnClickListener {
           BMEditAccountActivity.start(requireContext())
        }

        binding.llfanid.setOnClickListener {
            FanIdActivity.start(requireContext())
        }

        // Falls back to placeholder text when name or phone is null and to blank when email is
        // null; id is shown as is.
        viewModel.user.nonNullObserve(viewLifecycleOwner) { user ->
            binding.tvId.text = "ID: ${user.id}"

            binding.tvName.text = user.name ?: "Sin nombre"
            binding.tvEmail.text = user.email ?: ""
            binding.tvPhone.text = user.phone ?: "Sin Número"

        }

        viewModel.balances.nonNullObserve(viewLifecycleOwner) { balances ->
            viewModel.cards.removeObservers(viewLifecycleOwner)
            viewModel.cards.nonNullObserve(viewLifecycleOwner) { cards ->
                val termsAndConditions = AccountSection(
                    name = getString(R.string.bm_terms_and_conditions),
                    onClick = {
                        openDocument(
                            title = getString(R.string.bm_terms_and_conditions),
                            documentUrl = "https://legal.example/terms_and_conditions.pdf"
                        )
                    }
                )

                val privacyPolicy = AccountSection(
                    name = getString(R.string.bm_privacy_policy),
                    onClick = {
                        openDocument(
                            title = getString(R.string.bm_privacy_policy),
                            documentUrl = "https://legal.example/privacy.html"
                        )
                    }
                )

                val faqs = AccountSection(name = getString(R.string.bm_faqs),
                    onClick = {
                        startActivity(Intent(activity, FAQActivity::class.java))
                    }
                )
                // The cards section is only offered when the user has at least one card.
                val userCards = if (cards.isNotEmpty()) {
                    AccountSection(name = getString(R.string.user_cards),
                        onClick = {
                            startActivity(Intent(activity, BMUserCardsActivity::class.java))
                        }
                    )
                } else {
                    null
                }
                // The list mixes String headers, balance items and AccountSection entries, and
                // listOfNotNull drops the null header and null cards section. With no balances and
                // no cards it holds 4 items: app name, terms, privacy and FAQs. With 2 balances
                // and cards it holds 8: header, 2 balances, app name, 3 links and cards.
                accountAdapter.setSections(
                    listOfNotNull(
                        if (balances.isNotEmpty()) getString(R.string.bm_account_venue_balance) else null,
                        *balances.toTypedArray(),
                        getString(R.string.bm_app_name),
                        termsAndConditions,
                        privacyPolicy,
                        faqs,
                        userCards
                    )
                )
            }
        }

        binding.tvDelete.setOnClickListener {
            alertCuestion()
        }



    }

    /**
     * This local binding shadows the fragment's binding, so every reference inside refers to the
     * dialog layout.
     */
    private fun alertCuestion(): Dialog {
        val dialog = Dialog(requireContext())
        val binding = AlertConfirmationDeleteAccountBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        binding.No.setOnClickListener {
            dialog.dismiss()
        }

        binding.tieConfirmation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // The confirm button is enabled and turns red only on an exact match with the
                // resource text; any other input disables it and greys it again.
                if(s.toString() == getString(R.string.eliminar_hint)){
                    binding.si.isEnabled = true
                    binding.si.backgroundTintList = ColorStateList.valueOf(Color.RED) //fondo
                    binding.si.strokeColor = ColorStateList.valueOf(Color.RED) // Establece el color de la orilla
                    binding.tilConfirmation.setBoxStrokeColor(resources.getColor(R.color.bm_success))

                }else {
                    binding.si.isEnabled = false
                    binding.si.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.gray_buttons))
                    binding.si.strokeColor = ColorStateList.valueOf(resources.getColor(R.color.gray_buttons))
                    binding.tilConfirmation.setBoxStrokeColor(resources.getColor(R.color.yellow_error_account))
                }
            }

        })

        // Dismisses before deleting so the loading screen is not shown behind the dialog.
        binding.si.setOnClickListener {
            dialog.dismiss()
            delete()
        }

        // The dialog can only be closed through its two buttons.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)



        dialog.show()
        return dialog
    }

    fun delete() {
        val loadingScreen = LoadingScreen.getInstance(getString(R.string.deleteAccount))
        loadingScreen.show(parentFragmentManager, "")

        // The loading screen closes on every callback, but the session is only ended when the
        // response carries a non-null payload.
        viewModel.deleteAccount { response ->
            loadingScreen.dismiss()
            if (response.response != null) {
                viewModel.signOut()
            }
        }
    }

    private fun sessionOut() {

        viewModel.signOut()
        val loadingScreen = LoadingScreen.getInstance(getString(R.string.sign_out))
        loadingScreen.show(parentFragmentManager, "")

        // Same completion rule as delete: the loading screen always closes, and signOut runs again
        // only on a non-null response.
        viewModel.sessionOut { response ->
            loadingScreen.dismiss()
            if (response.response != null) {
                viewModel.signOut()
            }
        }
    }

    /**
     * Shows a progress dialog through the shared dialog view model, then reports success or the
     * thrown error back to it.
     */
    private fun updateUser(name: String? = null, email: String? = null) {
        bmDialogViewModel.show("Updating user...", true, true)
        viewModel.updateUser(
            name = name,
            email = email,
            onSuccess = { bmDialogViewModel.onSuccess() },
            onError = { throwable -> bmDialogViewModel.onError(throwable) }
        )
    }

    /**
     * Opens an input-type generic dialog whose submitted text is passed to onSubmit.
     */
    private fun showUpdateUserDialog(message: String, cancelable: Boolean, onSubmit: (String) -> Unit) {
        BMGenericDialogFragment.newInstance(
            DialogSettings(
                type = DialogType.INPUT,
                message = message,
                cancelable = cancelable,
                inputManager = InputManager(
                    onSubmit = onSubmit
                )
            )
        ).show(childFragmentManager, BMGenericDialogFragment.TAG)
    }

    /**
     * DocumentActivity receives the title and URL under the "TITLE" and "DOCUMENT" extras.
     */
    private fun openDocument(title: String, documentUrl: String) {
        startActivity(
            Intent(context, DocumentActivity::class.java)
                .putExtra("TITLE", title)
                .putExtra("DOCUMENT", documentUrl)
        )
    }
}
