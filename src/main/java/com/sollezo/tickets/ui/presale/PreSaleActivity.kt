/*
 * Shows an event's pre-sale tickets and lets the user add more or move on to purchase. Each
 * non-null user from AccountViewModel starts a fetch through PreSaleViewModel. The resulting
 * preSaleTickets LiveData drives the adapter, the Continue button and the empty view. The first
 * time an empty list arrives, the add screen opens on its own. Successful child results either
 * reload the list or close this screen, sending RESULT_OK back to the caller.
 */
package com.sollezo.tickets.ui.presale

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.ui.dialogs.BMGenericDialogFragment
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.tickets.databinding.ActivityPreSaleBinding
import com.sollezo.tickets.models.BMEvent
import com.sollezo.tickets.models.PurchaseInput
import com.sollezo.tickets.ui.purchase.PurchaseActivity
import com.sollezo.tickets.viewmodels.PreSaleViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreSaleActivity : AppCompatActivity() {
  private lateinit var binding: ActivityPreSaleBinding
  private val accountViewModel by viewModel<AccountViewModel>()
  private val preSaleViewModel by viewModel<PreSaleViewModel>()
  /**
   * Read from the intent extra that start puts under ARG_EVENT, so the activity expects to be
   * launched through start.
   */
  private val event by argument<BMEvent>(ARG_EVENT)
  private val preSaleTicketAdapter by lazy { PreSaleTicketAdapter() }
  /**
   * Keeps the add screen from reopening on every later empty emission. As a plain field it starts
   * false again when the activity is recreated.
   */
  private var addPreSaleTicketOpened = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityPreSaleBinding.inflate(layoutInflater).also { setContentView(it.root) }

    binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    binding.tvTitle.text = event.name
    binding.rvPreSaleTickets.adapter = preSaleTicketAdapter
    binding.btnAdd.setOnClickListener { AddPreSaleTicketActivity.start(this, event) }
    binding.btnContinue.setOnClickListener {
      PurchaseActivity.start(this, PurchaseInput(event.id.toString(), true))
    }

    preSaleViewModel.preSaleTickets.nonNullObserve(this) { tickets ->
      binding.progressBar.visibility = View.GONE

      // For example, if the first fetch returns an empty list, the add screen opens once; a second
      // empty list after returning does not open it again.
      if (tickets.isEmpty() && !addPreSaleTicketOpened) {
        AddPreSaleTicketActivity.start(this, event)
        addPreSaleTicketOpened = true
      }

      preSaleTicketAdapter.preSaleTickets = tickets
      // Enabled only when the total available count is positive: availabilities 0 and 2 sum to 2
      // and enable it, while all zeros disable it.
      binding.btnContinue.isEnabled = tickets.sumBy { it.available } > 0
      binding.tvEmpty.isVisible = tickets.isEmpty()

    }

    // The fetch waits for a known user, and each new user emission refetches.
    accountViewModel.user.nonNullObserve(this) { user -> getPreSaleTickets() }
  }

  private fun getPreSaleTickets() {
    preSaleViewModel.getPreSaleTickets(event.id.toString()) { (response, errorMessage) ->
      // A non-null response closes this screen with a successful result
      if (response != null) {
        setResult(RESULT_OK)
        finish()
      }
      // The alert is shown only while the activity is still alive; its button closes the screen.
      if (errorMessage != null && (!this.isFinishing && !this.isDestroyed)) {
        BMGenericDialogFragment.newInstance(
          DialogSettings(
            type = DialogType.ALERT,
            message = errorMessage,
            positiveButton = DialogButton("Aceptar") { finish() })
        ).show(supportFragmentManager, BMGenericDialogFragment.TAG)
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == RESULT_OK) {
      when (requestCode) {
        // After a successful result for this request code the list is reloaded; the observer above
        // then refreshes the rows.
        17767 -> getPreSaleTickets()
        // This is the same request code that start uses, so the success is passed up to this
        // screen's own caller.
        45086 -> {
          setResult(RESULT_OK)
          finish()
        }
        else -> {}
      }
    }
  }

  companion object {
    private const val ARG_EVENT = "EVENT"
    
    /**
     * Launches the screen for result so that the caller can react to RESULT_OK; a null caller does
     * nothing.
     */
    fun start(callingActivity: FragmentActivity?, event: BMEvent) {
      callingActivity?.let {
        it.startActivityForResult(
          Intent(callingActivity, PreSaleActivity::class.java)
            .apply { putExtra(ARG_EVENT, event) },
          45086
        )
      }
    }
  }
}
