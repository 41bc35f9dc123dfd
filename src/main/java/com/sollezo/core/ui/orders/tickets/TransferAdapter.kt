/*
 * Shows the seats of one order as a list in one of two modes, chosen by the value given to
 * setLogicIdentifier. Both getItemCount and onBindViewHolder switch on that value, so it should be
 * set before the list is laid out. In select mode, each row shows whether its ticket already has a
 * recipient. The row's checkbox keeps a running count and a list of checked seat ids, which it
 * reports through the listener. In details mode, only the seats picked by seatId or seatsIDMain
 * are shown, and the row's controls are hidden.
 */
package com.sollezo.core.ui.orders.tickets

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R
import com.sollezo.core.models.UserEvents
import com.sollezo.core.models.UserEventsTickets
import com.sollezo.core.models.UserOrders
import com.sollezo.core.models.UserSeats
import com.sollezo.core.utils.OnCheckBoxClickListener
import com.google.android.material.button.MaterialButton

class TransferAdapter(
    private val userOrders: UserOrders,
    private val tickets: List<UserEventsTickets>?,
    private val events: UserEvents?,
    private val ticketClickListener: OnCheckBoxClickListener?,
    private val seatId: Int?,
    private val seatsIDMain: Array<out Int?>?
): RecyclerView.Adapter<TransferAdapter.ViewHolder>() {

    /**
     * Starts at 0, which matches neither mode constant. Until it is set, getItemCount returns the
     * full seat count but onBindViewHolder binds nothing.
     */
    private var identificator = 0
    /**
     * count and seatsID are shared by every row and change only inside the checkbox listeners.
     * They are never reset, so they hold all checks made since the adapter was created.
     */
    private var count = 0
    private var seatsID = mutableListOf<Int>()

    companion object {
        const val TRANFER_SELECT = 1
        const val TRANSFER_DETAILS = 2
    }

    fun setLogicIdentifier(identifier: Int) {
        this.identificator = identifier
    }

    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val rbChek: CheckBox = view.findViewById(R.id.rbCheck)
        val tvAvailability: TextView = view.findViewById(R.id.tvAvailability)
        val tvMessageSent: TextView = view.findViewById(R.id.tvMessageSent)
        val tvSection: TextView = view.findViewById(R.id.tvSection)
        val tvSeat: TextView = view.findViewById(R.id.tvSeat)
        val tvZone: TextView = view.findViewById(R.id.tvZone)
        val btnRetrieve: MaterialButton = view.findViewById(R.id.btnRetrieve)
        val mainCardView: ConstraintLayout = view.findViewById(R.id.cvMainToClick)
    }

    @SuppressLint("SetTextI18n")
    fun transferAdapter(holder: ViewHolder, position: Int) {

        val seats = userOrders.seats[position]
        // Tickets are read by the same position as seats, so the two lists must be in the same
        // order. A null tickets list makes the row show as available.
        val ticket = tickets?.get(position)
        val messageTransferTo = ticket?.transferTo

        // A ticket that already has a recipient can no longer be selected
        if (messageTransferTo.isNullOrEmpty()) {
            holder.tvAvailability.text = holder.itemView.context.getString(R.string.available)
            holder.tvAvailability.backgroundTintList = ContextCompat.getColorStateList(
                holder.itemView.context,
                R.color.yellow_new_style
            )
            holder.tvMessageSent.visibility = View.GONE
            holder.btnRetrieve.visibility = View.GONE
            holder.tvSection.text = seats.section
            holder.tvSeat.text = seats.seatCode
            holder.tvZone.text = seats.zone
            holder.rbChek.isEnabled = true
            holder.mainCardView.isEnabled = true
        } else {
            holder.btnRetrieve.visibility = View.VISIBLE
            holder.tvAvailability.text = holder.itemView.context.getString(R.string.no_available)
            holder.tvAvailability.backgroundTintList = ContextCompat.getColorStateList(
                holder.itemView.context,
                R.color.gray_light_new_style
            )
            holder.tvMessageSent.visibility = View.VISIBLE
            holder.tvSection.text = seats.section
            holder.tvSeat.text = seats.seatCode
            holder.tvZone.text = seats.zone
            holder.rbChek.isEnabled = false
            holder.mainCardView.isEnabled = false
        }

        // Clearing the listener first stops the restored checked state of a recycled row from
        // firing the previous row's listener. Without this, a seat could be counted again.
        holder.rbChek.setOnCheckedChangeListener(null)
        holder.rbChek.isChecked = seats.isSelected
        // Tapping the card toggles the checkbox, so card taps go through the same counting
        // listener below.
        holder.mainCardView.setOnClickListener {
            holder.rbChek.isChecked = !holder.rbChek.isChecked
        }
        // Checking seats 5 and then 7 sends the arrays [5] and [5, 7]. Unchecking 5 then sends
        // null as the seat id with [7], and the count drops back to 1. events and ticket are
        // forced non-null here, so a toggle throws if either is missing.
        holder.rbChek.setOnCheckedChangeListener {_, isChecked ->
            seats.isSelected = isChecked
            if (isChecked) {
                count++
                seatsID.add(seats.id)
                ticketClickListener?.onCheckBoxClick(
                    seats.id,
                    seatsID.toTypedArray(),
                    events!!.id,
                    ticket!!.purchaseID,
                    userOrders.resale,
                    true,
                    userOrders)
            } else {
                // remove takes out only the first matching id from seatsID.
                count --
                seatsID.remove(seats.id)
                ticketClickListener?.onCheckBoxClick(
                    null,
                    seatsID.toTypedArray(),
                    events!!.id,
                    ticket!!.purchaseID,
                    userOrders.resale,
                    false,
                    userOrders)
            }

            ticketClickListener?.onCheckedCountChanged(count)
        }
        holder.btnRetrieve.setOnClickListener {
            // Sends the ticket's own seatID and recipient, passing an empty string when transferTo
            // is null.
            ticketClickListener?.onClickListener(ticket!!.seatID,events!!.id,ticket.purchaseID,userOrders.resale,ticket.transferTo ?: "")
        }

    }

    @SuppressLint("SetTextI18n")
    private fun transferDetailsAdapter(holder: ViewHolder, position: Int) {

        // seatsIDMain, when present, takes precedence over seatId
        var selectedSeats: List<UserSeats> = listOf()
        // If both are set, seatsIDMain replaces the seatId result. For example, seatId 3 with
        // seatsIDMain [4, 9] keeps the seats with ids 4 and 9, in the order they appear in the
        // order's seats.
        if (seatId != null) {
            selectedSeats = userOrders.seats.filter { obj -> obj.id == seatId }
        }
        if (seatsIDMain != null) {
            selectedSeats = userOrders.seats.filter { obj -> seatsIDMain.contains(obj.id) }
        }

        // position indexes the filtered list, not the order's full seat list.
        val selectedSeat = selectedSeats[position]

        // Details rows are read-only, so the availability label, retrieve button and checkbox are
        // all hidden.
        holder.btnRetrieve.visibility = View.GONE
        holder.tvAvailability.visibility = View.GONE
        holder.tvMessageSent.visibility = View.GONE
        holder.tvSection.text = selectedSeat.section
        holder.tvSeat.text = selectedSeat.seatCode
        holder.tvZone.text = selectedSeat.zone
        holder.rbChek.visibility = View.GONE

    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_transfer,parent,false))

    override fun getItemCount(): Int {
        // This is the fallback when identificator matches neither mode.
        var count = userOrders.seats.size

        when (identificator) {
            TRANFER_SELECT -> {
                count = userOrders.seats.size
            }
            TRANSFER_DETAILS -> {
                if (seatId != null) {
                    count = 1
                }
                // seatsIDMain overrides the single-seat count of 1. For example, [4, 9] gives 2
                // rows.
                if (seatsIDMain != null) {
                    count = seatsIDMain.size
                }
            }
        }

        return count
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Any other identifier leaves the row's views as they were inflated or last bound.
        when (identificator) {
            TRANFER_SELECT -> {
                transferAdapter(holder, position)
            }
            TRANSFER_DETAILS -> {
                transferDetailsAdapter(holder, position)
            }
        }
    }

}
