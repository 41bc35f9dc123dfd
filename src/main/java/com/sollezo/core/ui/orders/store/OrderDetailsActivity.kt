/*
 * Shows a StoreOrder passed as an intent extra under ARG_ORDER: start puts it there and the order
 * property reads it. Everything is filled once from onCreate through initUI: header, product list,
 * amounts, payment line, shipping block, and contact buttons that open tel: and mailto: links
 * through LinksHelper. Status names and prices come from storeStatusName and formatStorePrice, the
 * same helpers the order list uses, so both screens show them alike.
 */
package com.sollezo.core.ui.orders.store

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollezo.core.databinding.ActivityOrderDetailsBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.formatISODate
import com.sollezo.core.helpers.LinksHelper
import com.sollezo.core.models.StoreOrder

/**
 * One store (merchandise) order: its products, amounts, payment, shipping and how to reach the
 * store.
 */
class OrderDetailsActivity : AppCompatActivity() {

    companion object {
        /**
         * The key that start writes under and the order property reads.
         */
        const val ARG_ORDER = "ORDER"

        @JvmStatic
        fun start(activity: FragmentActivity, order: StoreOrder) {
            // putExtra has to accept StoreOrder, so it must be a Parcelable or Serializable type.
            activity.startActivity(
                Intent(activity, OrderDetailsActivity::class.java).putExtra(ARG_ORDER, order)
            )
        }
    }

    private val order: StoreOrder by argument(ARG_ORDER)
    private lateinit var binding: ActivityOrderDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Runs after setContentView, because initUI writes into the inflated views.
        initUI()
    }

    private fun initUI() {
        // The store API sends one transaction per order; it holds the subtotal and how it was
        // paid.
        val transaction = order.transactions.firstOrNull()

        binding.tvName.text = order.store.name
        binding.tvOrderNumber.text = "N° ${order.reference}"
        binding.tvDate.text = order.createdAt.formatISODate("dd/MM/yyyy HH:mm")
        binding.tvStatusHeader.text = "Estado"
        binding.tvStatus.text = storeStatusName(order.shippingStatus)

        binding.rvOrderProducts.layoutManager = LinearLayoutManager(this)
        binding.rvOrderProducts.adapter = StoreOrderProductAdapter(order.products)

        binding.tvSubtotalHeader.text = "Subtotal"
        // Without a transaction, the subtotal is the sum of price times quantity. For example, 100
        // × 2 plus 50 × 1 gives 250. The sum is taken in Double and turned back into Float for
        // formatting.
        binding.tvSubtotal.text = formatStorePrice(
            transaction?.subtotal ?: order.products.sumOf { (it.price * it.quantity).toDouble() }.toFloat()
        )
        binding.tvShippingFeeHeader.text = "Envío"
        binding.tvShippingFee.text = formatStorePrice(order.shippingFee)
        binding.tvTotalHeader.text = "Total"
        binding.tvTotal.text = formatStorePrice(order.total)

        binding.tvPaymentProviderMethodHeader.text = "Método de pago"
        // Nulls are dropped and empty parts filtered out. For example, provider "Card", an empty
        // method and status "paid" give "Card · Pagado".
        binding.tvPaymentProviderMethod.text = listOfNotNull(
            transaction?.providerName,
            transaction?.providerMethodName,
            storeStatusName(order.financialStatus)
        ).filter { it.isNotEmpty() }.joinToString(" · ")

        binding.tvShippingInfoHeader.text = "Información de envío"
        binding.tvShippingInfo.text = shippingInfo()

        binding.tvStoreContactMessage.text = "¿Tienes dudas sobre tu pedido? Contacta a ${order.store.name}"
        binding.btnContact.setOnClickListener {
            LinksHelper.openExternalUrl(this, "tel:${order.store.phone}")
        }
        binding.btnSendEmail.setOnClickListener {
            LinksHelper.openExternalUrl(this, "mailto:${order.store.email}")
        }
    }

    /**
     * The address lines, then the parcel service, tracking number and delivery date when the
     * order has been sent.
     */
    private fun shippingInfo(): String {
        val address = order.shippingAddress
        // The city line joins only non-null parts. City "Puebla", a null province and zip "72000"
        // give "Puebla, 72000". With all three null it is empty and is dropped below.
        val lines = listOfNotNull(
            address.name,
            address.address1,
            address.address2,
            listOfNotNull(address.city, address.province, address.zip).joinToString(", "),
            address.country,
            address.phone
        ).toMutableList()
        // Without tracking, only the address lines are shown.
        order.tracking?.let { tracking ->
            lines.add("${tracking.shippingProviderName}: ${tracking.number}")
            lines.add("Entrega estimada: ${tracking.deliveryDate}")
        }
        // Empty strings are removed so the text has no blank lines.
        return lines.filter { it.isNotEmpty() }.joinToString("\n")
    }
}
