/*
 * Shows a fixed list of payments as rows built from the seat item layout, reusing its three text
 * views for date, amount and comment. Binding reads the list by position and formats each
 * payment's creation time, given in seconds, as a day/month/year date.
 */
package com.sollezo.core.ui.orders.tickets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R
import com.sollezo.core.models.Payments
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PaymentsAdapter(
    private val payments: List<Payments>,
) : RecyclerView.Adapter<PaymentsAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDate: TextView = itemView.findViewById(R.id.tvSeat)
        val tvPay: TextView = itemView.findViewById(R.id.tvQuantitySeats)
        val tvPayDetails: TextView = itemView.findViewById(R.id.tvSeatUbication)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_seats, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val payment = payments[position]
        // The amount is shown as a charge, so an amount of 25 displays as "$ -25".
        holder.tvPay.text = "$ -${payment.amount}"
        holder.tvPayDetails.text = payment.comment
        // A missing creation time falls back to 0, which shows the epoch date in the device's time
        // zone.
        holder.tvDate.text = convertUnixTime((payment.createdAt ?: 0).toLong())
    }

    override fun getItemCount() = payments.size

    // time is a Unix timestamp in seconds
    fun convertUnixTime(time: Long): String {
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        // Seconds are multiplied by 1000 because Date takes milliseconds, so 86400 shows as
        // 02/01/1970 in a UTC time zone.
        val data = Date(time * 1000)

        return dateFormat.format(data).uppercase(Locale.getDefault())
    }
}
