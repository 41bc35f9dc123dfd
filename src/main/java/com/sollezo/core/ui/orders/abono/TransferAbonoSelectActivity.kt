/*
 * Lets the user choose seats from an order passed in the launching intent, then hands the chosen
 * seat ids to TransferFragment.start. onCreate inflates the binding, wires the seat list and
 * buttons, and then fills in the event name and order id. Each seat tap toggles that seat's id in
 * selectedSeatIDs and redraws the transfer button and the selected count. When the transfer flow
 * returns RESULT_OK for REQUEST_TRANSFER, this screen sets RESULT_OK on itself and finishes.
 */
package com.sollezo.core.ui.orders.abono

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityTransferAbonoSelectBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.models.UserOrders
import com.sollezo.core.models.UserSeats
import com.sollezo.core.ui.orders.abono.recyclerviews.TransferAbonoListAdapter
import com.sollezo.core.ui.orders.tickets.TransferFragment

import java.io.Serializable

class TransferAbonoSelectActivity : AppCompatActivity() {

    /**
     * Supplied by the argument delegate under key ARG_ORDER, which newInstance puts into the
     * intent as a Serializable extra.
     */
    private val order by argument<UserOrders>(ARG_ORDER)
    private lateinit var binding: ActivityTransferAbonoSelectBinding

    private lateinit var adapter: TransferAbonoListAdapter
    /**
     * Ids of the currently chosen seats in tap order; onSeatSelected's contains check keeps each
     * id in the list at most once.
     */
    private val selectedSeatIDs: MutableList<Int> = ArrayList()

    companion object {
        const val ARG_ORDER = "ARG_ORDER"
        // Request code passed to TransferFragment.start and matched in onActivityResult.
        const val REQUEST_TRANSFER = 11
        fun newInstance(context: Context, order: UserOrders) {
            val intent = Intent(context, TransferAbonoSelectActivity::class.java)
            // The cast picks the Serializable overload of putExtra and throws ClassCastException
            // if UserOrders is not Serializable.
            intent.putExtra(ARG_ORDER, order as Serializable)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTransferAbonoSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding must already be set here, because both of these calls read its views.
        setInitialState()
        initUI()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this request closes the screen; a cancel or any other code
        // leaves the current selection in place.
        if (requestCode == REQUEST_TRANSFER) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun setInitialState() {
        // The adapter receives the order's seats and a callback that forwards a UserSeats to
        // onSeatSelected.
        adapter = TransferAbonoListAdapter(order.seats) { onSeatSelected(it) }
        binding.rvSeats.adapter = adapter
        binding.clBack.setOnClickListener { this.onBackPressedDispatcher.onBackPressed() }
        binding.btnTransfer.setOnClickListener {
            // This guard blocks a transfer with no seats; setSendStatusButton runs only after a
            // tap, so the button's first enabled state comes from the layout.
            if (selectedSeatIDs.isEmpty()) return@setOnClickListener
            // The selected ids go as an array together with their count, the event id, the order
            // id, the resale flag, the whole order and REQUEST_TRANSFER.
            TransferFragment.start(this, 0,selectedSeatIDs.toTypedArray(), selectedSeatIDs.size, order.event.id, order.id,order.resale,order,false, REQUEST_TRANSFER,true)
        }
    }

    private fun initUI() {
        binding.tvName.text = order.event.name
        binding.tvOrder.text = order.id.toString()
    }

    /**
     * Toggles the seat: taps on ids 5, 7, 5 leave [7]; remove takes the element here, since Kotlin
     * names index removal removeAt.
     */
    private fun onSeatSelected(seat: UserSeats) {
        val id = seat.id
        if (selectedSeatIDs.contains(id)) {
            selectedSeatIDs.remove(id)
        } else {
            selectedSeatIDs.add(id)
        }

        setSendStatusButton()
    }

    /**
     * Derives the button state from the selection alone: with two ids the label shows 2 and the
     * button gets the accent tint, and with none the label is hidden and the tint turns gray.
     */
    private fun setSendStatusButton() {
        val isEnabled = selectedSeatIDs.isNotEmpty()

        binding.btnTransfer.isEnabled = isEnabled
        if (isEnabled) {
            binding.tvTotalPay.visibility = View.VISIBLE
            binding.tvTotalPay.text = selectedSeatIDs.size.toString()
            binding.btnTransfer.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.bm_colorAccent)
        } else {
            binding.tvTotalPay.visibility = View.GONE
            binding.btnTransfer.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.gray_buttons)
        }
    }

}
