/*
 * Shows the details of one ticket order handed over in the launching Intent and toggles the
 * payment views by whether that order is paid. The order is read through the argument delegate
 * under ARG_ORDER, which starts fills. onCreate inflates the binding, then initUI runs initExtras
 * for the comment and terms, fills labels and the seat and payment lists, and wires the buttons
 * that open an external payment page. The base URL of that page is picked from a Koin property.
 * Money is formatted as currency for the default locale, and the event date and creation time are
 * each reformatted to uppercase text.
 */
package com.sollezo.core.ui.orders.tickets

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityPurchaseDetailBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.helpers.LinksHelper
import com.sollezo.core.models.UserOrders
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.android.ext.android.getKoin

class PurchaseDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPurchaseDetailBinding
    /**
     * The key must match the one starts uses with putExtra, or the order cannot be read from the
     * extras.
     */
    private val order: UserOrders by argument(ARG_ORDER)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        initExtras()

        // Paid orders hide the pending balance, pay button and payment list; unpaid orders show
        // them and fill the payment count, adapter and balance.
        if (order.isPaid) {
            binding.tvPendingPay.visibility = View.GONE
            binding.btnPay.visibility = View.GONE
            binding.tvTotalPay.visibility = View.GONE
            (binding.tvName.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
            binding.linePayments.visibility = View.GONE
            binding.tvQuantityPays.visibility = View.GONE
            binding.tvPayments.visibility = View.GONE
            binding.rvPays.visibility = View.GONE
        } else {
            binding.tvPendingPay.visibility = View.VISIBLE
            binding.btnPay.visibility = View.VISIBLE
            binding.tvTotalPay.visibility = View.VISIBLE
            binding.linePayments.visibility = View.VISIBLE
            binding.tvQuantityPays.visibility = View.VISIBLE
            binding.tvPayments.visibility = View.VISIBLE
            binding.rvPays.visibility = View.VISIBLE
            binding.tvQuantityPays.text = order.payments.size.toString()
            binding.rvPays.layoutManager = LinearLayoutManager(this)
            binding.rvPays.adapter = PaymentsAdapter(order.payments)
            binding.tvTotalPay.text = formatDecimal(order.balance)
        }

        binding.tvName.text = order.event.name
        binding.tvDate.text = checkDate()
        binding.tvOrder.text = order.id.toString()
        binding.tvStatus.text = getString(if (order.isPaid) R.string.paid else R.string.outstanding)
        // Any positive creditPayment selects the credit label; 0 or less selects payment_complete.
        binding.tvTypeOfPay.text = getString(if (order.creditPayment > 0) R.string.credit else R.string.payment_complete)
        // createdAt is converted to Long and treated as Unix seconds by convertUnixTime.
        binding.tvDateOfBuy.text = convertUnixTime(order.createdAt.toLong())
        binding.tvSubTotal.text = formatDecimal(order.subtotal)
        binding.tvComision.text = formatDecimal(order.fee)
        binding.tvTotal.text = formatDecimal(order.total)
        binding.tvQuantitySeats.text = order.seats.size.toString()
        binding.rvSeats.layoutManager = LinearLayoutManager(this)
        binding.rvSeats.adapter = DetailsAdapter(order.seats)
        binding.ivCancel.setOnClickListener {
            onBackPressed()
        }

        // The pay button and the total-to-pay text both open the payment page for the same order
        // id.
        binding.btnPay.setOnClickListener {
            openNavWeb(order.id.toString())
        }

        binding.tvTotalPay.setOnClickListener {
            openNavWeb(order.id.toString())
        }
    }

    private fun initExtras() {
        if (order.comment.isNullOrEmpty()) {
            binding.tvCommentLayout.visibility = View.GONE
            binding.tvComment.visibility = View.GONE
        } else {
            binding.tvCommentLayout.visibility = View.VISIBLE
            binding.tvComment.visibility = View.VISIBLE
            binding.tvComment.text = order.comment
        }

        // hasTerms is computed once here, so the click listener uses the value the order had when
        // the screen was built.
        val hasTerms = !order.terms.isNullOrEmpty()
        binding.tvTermsAndConditionsLink.visibility = if (hasTerms) View.VISIBLE else View.GONE

        binding.tvTermsAndConditionsLink.setOnClickListener {
            if (hasTerms) {
                order.terms?.let {
                    LinksHelper.openExternalUrl(this, it)
                }
            }
        }
    }

    private fun openNavWeb(order: String) {
        val koin = getKoin()
        // parseBoolean is true only for the text "true" in any letter case; null or any other
        // value selects the production URL.
        val isDev = java.lang.Boolean.parseBoolean(koin.getProperty("DEVELOPMENT"))
        val baseUrl = if (isDev) URL_BASE_DEV else URL_BASE_PROD
        // The order id is appended to the base with no separator, so id 42 gives the base URL
        // ending in "orden/42".
        val finalUrl = "$baseUrl$order"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl))
        startActivity(intent)
    }

    private fun formatDecimal(number: Double): String {
        // With an en_US default locale, 1234.5 becomes "$1,234.50".
        return NumberFormat.getCurrencyInstance(Locale.getDefault()).format(number)
    }

    private fun checkDate(): String {
        // dateless 0 formats the event's dateString, 2 shows the fixed text "Por definir", and 1
        // or any other value shows nothing.
        return when (order.event.dateless) {
            0 -> order.event.dateString?.let { converDate(it.toString()) } ?: ""
            1 -> ""
            2 -> "Por definir"
            else -> ""
        }
    }

    private fun converDate(date: String): String {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())
        val dateFormat2 = SimpleDateFormat("EEEE, d MMMM yyyy, HH:mm 'Hrs'", Locale.getDefault())
        // parse expects "dd-MM-yyyy HH:mm"; input that does not match that pattern throws
        // ParseException instead of returning null.
        val datePaso = dateFormat.parse(date)
        val date = dateFormat2.format(datePaso ?: Date()).uppercase(Locale.ROOT)
        return date
    }

    private fun convertUnixTime(time: Long): String {
        // time is in seconds
        val date = Date(time * 1000)
        val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(date)
        return dateFormat.uppercase(Locale.ROOT)
    }

    companion object {
        const val ARG_ORDER = "ORDER"
        const val URL_BASE_DEV = "https://test.ticketing.example/pago/orden/"
        const val URL_BASE_PROD = "https://ticketing.example/pago/orden/"

        @JvmStatic
        fun starts(context: Context, order: UserOrders) {
            context.startActivity(
                Intent(context, PurchaseDetailActivity::class.java).putExtra(
                    ARG_ORDER,
                    order
                )
            )
        }
    }
}
