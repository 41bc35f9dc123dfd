/*
 * Collects a purchase code and a barcode, checks that both are filled in, and asks the account
 * view model to link them. Pressing Done on the barcode keyboard takes the same path as tapping
 * submit. Submit shows a progress dialog, then waits for the view model's callback. A response
 * leads to a success alert whose button closes the screen, while an error is passed to the dialog
 * view model.
 */
package com.sollezo.core.ui.orders.tickets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityLinkPurchaseBinding
import com.sollezo.core.ui.base.SollezoActivity
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.viewmodels.AccountViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LinkPurchaseActivity : SollezoActivity() {
    private lateinit var binding: ActivityLinkPurchaseBinding
    private val accountViewModel: AccountViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLinkPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Done simply triggers the submit button's click handler. Returning false marks the action
        // as not consumed, so the default IME handling still runs.
        binding.tiBarcode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.btnSubmit.performClick()
            }
            false
        }

        binding.btnSubmit.setOnClickListener {
            val pCode = binding.tiPurchaseCode.text.toString()
            val code = binding.tiBarcode.text.toString()

            // Each field is checked on every submit, so each field's error is set or cleared on
            // its own. Because the barcode is checked second, focus ends on the barcode when both
            // are empty.
            val pCodeError = binding.tilPurchaseCode
            if (pCode.isEmpty()) {
                binding.tiPurchaseCode.requestFocus()
                pCodeError.error = getString(R.string.missing_purchase_code)
            } else {
                pCodeError.error = null
            }

            val error = binding.tilBarcode
            if (code.isEmpty()) {
                binding.tiBarcode.requestFocus()
                error.error = getString(R.string.missing_barcode)
            } else {
                error.error = null
            }

            // The request goes out only when both checks pass, so empty input never reaches the
            // view model.
            if (pCode.isNotEmpty() && code.isNotEmpty()) {
                bmDialogViewModel.show(
                    getString(R.string.linking_purchase),
                    isMobile = false,
                    hasProgressBar = true,
                )

                // The callback checks response and error separately. If both are set, both
                // branches run, and if neither is set, the progress dialog gets no follow-up from
                // this screen.
                accountViewModel.linkPurchase(pCode, code) { result ->
                    result.response?.let {
                        bmDialogViewModel.onSuccess()
                        // The alert cannot be cancelled, so its positive button, which finishes
                        // the activity, is the way out.
                        bmDialogViewModel.showAlert(
                            this,
                            DialogSettings(
                                type = DialogType.ALERT,
                                message = getString(R.string.purchase_link_successful),
                                title = getString(R.string.success),
                                cancelable = false,
                                positiveButton = DialogButton {
                                    finish()
                                },
                            ),
                        )
                    }
                    result.error?.let {
                        bmDialogViewModel.onError(it)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LinkPurchaseActivity::class.java)

            context.startActivity(intent)
        }
    }
}
