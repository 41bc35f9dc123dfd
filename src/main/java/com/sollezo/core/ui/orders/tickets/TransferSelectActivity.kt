/*
 * Shows one event's tickets from an order in a checkbox list and opens the transfer screen for the
 * tickets the user selects. The adapter reports back through the OnCheckBoxClickListener
 * callbacks. Those callbacks write the Locale fields, and goToTransferFragment later reads them to
 * build its request. A row click takes a different path: it asks for confirmation to recover a
 * ticket, calls the view model behind a loading screen and, on success, reloads orders on a
 * repeating timer and then closes with RESULT_OK. A RESULT_OK from the transfer screen also closes
 * this activity.
 */
package com.sollezo.core.ui.orders.tickets

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityTransferSelectBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.models.UserEvents
import com.sollezo.core.models.UserEventsTickets
import com.sollezo.core.models.UserOrders
import com.sollezo.core.utils.OnCheckBoxClickListener
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TransferSelectActivity : AppCompatActivity(), OnCheckBoxClickListener {

  private val accountViewModel: AccountViewModel by viewModel()
  /**
   * Read from the intent extras written by starts, under the ARG_ constants.
   */
  private val order: UserOrders by argument(ARG_ORDER)
  private val tickets: Array<UserEventsTickets> by argument(ARG_TICKETS)
  private val event: UserEvents by argument(ARG_EVENT)
  /**
   * Holds the last single seat chosen by onCheckBoxClick. It is kept as it was when a callback
   * gives no usable seat.
   */
  private var seatIDLocale: Int? = null
  private var eventIDLocale: Int = 0
  private var purchaseIDLocale: Int = 0
  /**
   * Set only by onCheckBoxClick, so a selection callback must run before goToTransferFragment
   * reads it, or the read throws UninitializedPropertyAccessException.
   */
  private lateinit var userOrdersLocale: UserOrders
  private var resaleLocale: Int = 0
  private var countLocale: Int = 0
  private var seatsIDLocale: Array<Int>? = null
  private lateinit var binding: ActivityTransferSelectBinding
  private var timerfinish: CountDownTimer? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityTransferSelectBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // The lambda parameter shadows the order field. If no event in the order has this event's id,
    // name and date keep their layout values.
    order.events.firstOrNull { order -> order.id == event.id }?.let {
      binding.tvName.text = it.name
      // converDate expects the text in "dd-MM-yyyy HH:mm" form.
      binding.tvDate.text = converDate(it.dateString.toString())
    }
    binding.tvOrder.text = order.id.toString()

    binding.rvTickets.layoutManager = LinearLayoutManager(this)
    binding.rvTickets.adapter =
      TransferAdapter(
        userOrders = order,
        tickets =
        tickets.toList(),
        events =
        event,
        ticketClickListener =
        this,
        seatId = null,
        seatsIDMain = null
      ).apply {
        setLogicIdentifier(1)
      }
    binding.clBack.setOnClickListener {
      onBackPressed()
    }
    binding.btnTransfer.setOnClickListener {
      goToTransferFragment()
    }
  }

  private fun goToTransferFragment() {
    // Multiple transfer is offered only when owner is false and the first ticket has
    // multipleTransfer set to true. An empty tickets array would make tickets[0] throw.
    TransferFragment.start(
      context = this,
      seatID = seatIDLocale,
      seatsIDs = seatsIDLocale,
      count = countLocale,
      eventID = eventIDLocale,
      purchaseID = purchaseIDLocale,
      resale = resaleLocale,
      order = this.userOrdersLocale,
      isMultipleTransferActive = !order.getOrderOwner() && tickets[0].hasTicketMultiTransfer(),
      requestCode = REQUEST_TRANSFER
    )
  }

  private fun UserEventsTickets.hasTicketMultiTransfer() = multipleTransfer == true

  private fun UserOrders.getOrderOwner() = owner

  /**
   * Reformats the date into a long weekday, day, month name, year and time form in the device
   * locale. SimpleDateFormat.parse throws ParseException on text it cannot read, so the
   * current-time fallback covers only a null result.
   */
  fun converDate(date: String): String {
    val formatterOriginal = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())
    val formatterObjective = SimpleDateFormat("EEEE, d MMMM yyyy, HH:mm 'Hrs'", Locale.getDefault())
    return formatterObjective.format(formatterOriginal.parse(date) ?: Date())
  }

  override fun onCheckBoxClick(
    seatID: Int?,
    seatsId: Array<Int>,
    eventID: Int,
    purchaseID: Int,
    resale: Int,
    isChecked: Boolean,
    userOrders: UserOrders
  ) {
    val seatIdNotNull = if (seatsId.isNotEmpty()) seatsId else null
    // With seatsId [7], the stored seat becomes 7. With [7, 9] and seatID 3, it becomes 3. With
    // [7, 9] and seatID null, or with an empty array, the previous value stays.
    seatIDLocale = if (seatIdNotNull != null) {
      if (seatIdNotNull.size == 1) {
        seatIdNotNull[0]
      } else {
        seatID
      } ?: seatIDLocale
    } else {
      seatIDLocale
    }
    eventIDLocale = eventID
    purchaseIDLocale = purchaseID
    resaleLocale = resale
    userOrdersLocale = userOrders
    seatsIDLocale = seatsId
  }

  override fun onCheckedCountChanged(count: Int) {
    countLocale = count
    // Any count of one or more shows the count and enables the transfer button. Zero hides the
    // count (INVISIBLE keeps its space) and disables the button.
    if (count >= 1) {
      binding.tvTotalPay.visibility = View.VISIBLE
      binding.tvTotalPay.text = count.toString()
      binding.btnTransfer.isEnabled = true
    } else {
      binding.tvTotalPay.visibility = View.INVISIBLE
      binding.btnTransfer.isEnabled = false
    }
  }

  /**
   * A row action from the adapter sends the user to the recovery confirmation, not to a transfer.
   */
  override fun onClickListener(seatID: Int, eventID: Int, purchaseID: Int, resale: Int, transferTo: String) {
    alertDelete(seatID, eventID, purchaseID, resale, transferTo)
  }

  /**
   * Builds a bottom-anchored, full-width dialog that asks the user to confirm recovering the
   * ticket from the phone named by transferTo. Only the accept button leads to deleteTransfer.
   */
  @SuppressLint("MissingInflatedId", "SetTextI18n")
  fun alertDelete(seatID: Int, eventID: Int, purchaseID: Int, resale: Int, transferTo: String): Dialog {
    val dialog = Dialog(this)
    dialog.setContentView(R.layout.alert_recover_ticket)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    dialog.window?.setGravity(Gravity.BOTTOM)
    val spannableConfirmation =
      SpannableString(
        "Confirmo que deseo recuperar mi boleto del teléfono $transferTo"
      )
    // The bold span starts at the first place transferTo appears in the message and covers exactly
    // its length.
    val startBoldIndex =
      spannableConfirmation.indexOf(transferTo)
    val endBoldIndex = startBoldIndex + transferTo.length
    val styleBoldSpan = StyleSpan(Typeface.BOLD)
    spannableConfirmation.setSpan(
      styleBoldSpan,
      startBoldIndex,
      endBoldIndex,
      0
    )
    dialog.findViewById<TextView>(R.id.tvConfirmation).text = spannableConfirmation
    dialog.findViewById<MaterialButton>(R.id.btnCancel).setOnClickListener {
      dialog.dismiss()
    }
    // The dialog is dismissed before the request starts, so the loading screen shows on its own.
    dialog.findViewById<TextView>(R.id.btnAcept).setOnClickListener {
      dialog.dismiss()
      deleteTransfer(seatID, eventID, purchaseID, resale)
    }
    // Back presses and outside touches are ignored, so one of the two buttons must close the
    // dialog.
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
    return dialog
  }

  @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
  fun deleteTransfer(seatID: Int, eventID: Int, purchaseID: Int, resale: Int) {
    val load = LoadingScreen.getInstance("Recuperando boleto")
    load.show(supportFragmentManager, "")
    // The loading screen closes on both outcomes. A non-null error opens the error dialog, and a
    // non-null transfer shows the success layout and starts the reload timer.
    accountViewModel.deleteTransfer(seatID, eventID, purchaseID, resale) { (transfer, error) ->
      load.dismiss()
      error?.let { data ->
        AlertError(data, this)
      }
      transfer?.let {
        binding.succeslayouttrasnsfer.visibility = View.VISIBLE
        // CountDownTimer fires its first onTick right after start, so this flag delays the first
        // reload by about one second.
        var option = false
        // Skips the first tick, then reloads the orders on each following one
        timerfinish = object : CountDownTimer(2000000L, 1000L) {
          @SuppressLint("SetTextI18n")
          override fun onTick(millisUntilFinished: Long) {
            if (option) {
              getOrders()
            }
            option = true
          }

          override fun onFinish() {}
        }
        timerfinish?.start()
      }
    }
  }

  /**
   * Reuses the recovery dialog layout for errors: it swaps the title and message, hides the cancel
   * button and restyles accept as a plain close.
   */
  @SuppressLint("MissingInflatedId", "SetTextI18n")
  fun AlertError(message: String, context: Context): Dialog {
    val dialog = Dialog(context)
    dialog.setContentView(R.layout.alert_recover_ticket)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    dialog.window?.setGravity(Gravity.BOTTOM)
    dialog.findViewById<TextView>(R.id.tvRecoverTicket).text = context.getString(R.string.text_view_sorry)
    dialog.findViewById<TextView>(R.id.tvConfirmation).text = message
    dialog.findViewById<TextView>(R.id.btnCancel).visibility = View.GONE
    val aceptTxt = dialog.findViewById<TextView>(R.id.btnAcept)
    aceptTxt.text = context.getString(R.string.accept)
    aceptTxt.setTextColor(context.resources.getColor(R.color.bm_danger))
    aceptTxt.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
    aceptTxt.setOnClickListener {
      dialog.dismiss()
    }
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
    return dialog
  }

  /**
   * The swipe layout is looked up by id as an optional cast, so the spinner steps are skipped when
   * it is absent. The reload itself still runs either way.
   */
  fun getOrders() {
    val swipeRefresh = binding.root.findViewById<View>(R.id.swipeRefreshLayout) as? SwipeRefreshLayout
    swipeRefresh?.also {
      it.isRefreshing = true
    }
    accountViewModel.getOrdersAccount {
      swipeRefresh?.also {
        it.isRefreshing = false
      }
      // Whatever the reload result, the activity closes with RESULT_OK once the callback runs.
      finishFragment()
    }
  }

  /**
   * Cancels the timer so no tick can call getOrders after the activity is destroyed.
   */
  override fun onDestroy() {
    timerfinish?.cancel()
    timerfinish = null
    super.onDestroy()
  }

  private fun finishFragment() {
    setResult(RESULT_OK)
    finish()
  }

  /**
   * Only a RESULT_OK for REQUEST_TRANSFER closes this activity, and it sets no result of its own.
   * Any other result leaves the selection screen open.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      REQUEST_TRANSFER -> {
        when (resultCode) {
          RESULT_OK -> {
            finish()
          }
        }
      }
    }
  }

  companion object {
    const val REQUEST_TRANSFER = 11
    const val ARG_ORDER = "ORDER"
    const val ARG_TICKETS = "TICKETS"
    const val ARG_EVENT = "EVENT"
    /**
     * Starts the activity without asking for a result. The tickets list becomes an array to match
     * the Array type that the tickets field reads back.
     */
    fun starts(context: Context, order: UserOrders, tickets: List<UserEventsTickets>, event: UserEvents) {
      context.startActivity(
        Intent(context, TransferSelectActivity::class.java)
          .putExtra(ARG_ORDER, order)
          .putExtra(ARG_TICKETS, tickets.toTypedArray())
          .putExtra(ARG_EVENT, event)
      )
    }
  }
}
