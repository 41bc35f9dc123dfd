/*
 * Maps payment processor identifiers to Spanish display texts and shows the available transaction
 * providers as cards with a colored outline on the selected one. Callers assign the providers
 * property, which copies the list and, when a provider was given at construction, finds its index
 * with indexOf. A tap calls onClick with that provider and then setSelected, which redraws the
 * previous and the new card. bind outlines a card in the accent color only when its position
 * equals selectedIndex.
 */
@file:JvmName("TransactionProviderAdapterKt")

package com.sollezo.tickets.ui.purchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.ItemTransactionProviderBinding
import com.sollezo.tickets.helpers.PaymentProcessors
import com.sollezo.tickets.models.BMTransactionProviderInformation
import com.sollezo.tickets.models.TransactionProvider

/**
 * Each key is a processor identifier, and identifiers not in this map show blank texts.
 * OPENPAY_SPEI and CONEKTA_SPEI share the same texts, and so do OPENPAY_3DS and FISERV_3DS. Every
 * note given here is a non-null string, so the note view stays visible for every mapped
 * identifier, even where the note is empty or a single space.
 */
internal val providerInfoMap = mapOf(
    PaymentProcessors.OPENPAY_API.identifier to
        BMTransactionProviderInformation(
            provider = "Tarjeta de crédito / débito",
            details = "Visa o Mastercard",
            note = "Pago en una sola exhibición"
        ),
    PaymentProcessors.PAYPAL_API.identifier to
        BMTransactionProviderInformation(
            provider = "Paypal",
            details = "Utiliza tu cuenta para pagar rápidamente",
            note = "Serás redirigido al sitio web de Paypal para completar tu compra"
        ),
    PaymentProcessors.KREDITO_API.identifier to
        BMTransactionProviderInformation(
            provider = "Kredito",
            details = "Paga desde 4 quincenas sin intereses",
            note = "Tarjeta de débito, crédito y SPEI"
        ),
    PaymentProcessors.CONEKTA_OXXO_PAY.identifier to
        BMTransactionProviderInformation(
            provider = "Oxxo",
            details = "Paga en efectivo en tu oxxo más cercano",
            note = "Tienes 2 horas para realizar el pago. La compra llega de manera instantánea."
        ),
    PaymentProcessors.OPENPAY_SPEI.identifier to
        BMTransactionProviderInformation(
            provider = "SPEI",
            details = "Paga con transferencia interbancaria",
            note = "Tienes 8 horas para realizar el pago. La compra puede tardar hasta 30 minutos en llegar después del pago."
        ),
    PaymentProcessors.CONEKTA_SPEI.identifier to
        BMTransactionProviderInformation(
            provider = "SPEI",
            details = "Paga con transferencia interbancaria",
            note = "Tienes 8 horas para realizar el pago. La compra puede tardar hasta 30 minutos en llegar después del pago."
        ),
    PaymentProcessors.OPENPAY_3DS.identifier to
        BMTransactionProviderInformation(
            provider = "Tarjeta de crédito / débito con 3DSecure",
            details = "Visa o Mastercard",
            note = "Pago en una sola exhibición"
        ),
    PaymentProcessors.FISERV_3DS.identifier to
        BMTransactionProviderInformation(
            provider = "Tarjeta de crédito / débito con 3DSecure",
            details = "Visa o Mastercard",
            note = "Pago en una sola exhibición"
        ),
    PaymentProcessors.PAYPAL_PLUS.identifier to
        BMTransactionProviderInformation(
            provider = "Paypal Plus",
            details = "Ingresa los datos de tu tarjeta",
            note = "Pago en una sola exhibición"
        ),
    PaymentProcessors.BMPAY.identifier to
        BMTransactionProviderInformation(
            provider = "Compra gratuita",
            details = "Esta reservación califica para que pueda ser canjeada sin costo",
            note = ""
        ),
    PaymentProcessors.BITPAY.identifier to
        BMTransactionProviderInformation(
            provider = "Pago con criptomonedas",
            details = "Serás redirigido para realizar el proceso de pago a través de Bitpay",
            note = " "
        ),
    PaymentProcessors.MERCADOPAGO.identifier to
        BMTransactionProviderInformation(
            provider = "Tarjeta de crédito / débito",
            details = "Te redigiremos a Mercado Pago para realizar el proceso",
            note = "Paga con tu tarjeta Visa o Mastercard sin necesidad de tener una cuenta en Mercado Pago"
        ),
    PaymentProcessors.MERCADOPAGO_BRICK.identifier to
        BMTransactionProviderInformation(
            provider = "Tarjeta de crédito / débito",
            details = "Visa o Mastercard",
            note = "Paga con tu tarjeta Visa o Mastercard sin necesidad de tener una cuenta en Mercado Pago"
        ),
    PaymentProcessors.VISA_CYBERSOURCE.identifier to
        BMTransactionProviderInformation(
            provider = "Tarjeta de crédito / débito con 3DSecure VISA",
            details = "Aceptamos Visa/Mastercard y American Express",
            note = "Pago en una sola exhibición"
        ),
    PaymentProcessors.KUESKI_PAY.identifier to
        BMTransactionProviderInformation(
            provider = "Kueski Pay",
            details = "Serás redirigido al sitio web de Kueski Pay para completar tu compra",
            note = "Paga hasta en 12 quincenas, sin efectivo ni tarjetas de crédito"
        ),
    PaymentProcessors.OPENPAY_PSE.identifier to
        BMTransactionProviderInformation(
            provider = "PSE",
            details = "Te redirigiremos a PSE para completar tu compra.",
            note = "Paga con tu banca directamente desde el flujo de pago de PSE."
        ),
    PaymentProcessors.OPENPAY_CASH.identifier to
        BMTransactionProviderInformation(
            provider = "Openpay Cash",
            details = "Paga en efectivo en tu tienda más cercana.",
            note = "Tienes 2 horas para realizar el pago. La compra llega de manera instantánia."
        )
)

class TransactionProviderAdapter(
    private val selectedProvider: TransactionProvider? = null,
    private val onClick: (TransactionProvider) -> Unit,
) : RecyclerView.Adapter<TransactionProviderAdapter.ProviderHolder>() {
    // This is the backing store for providers, and onBindViewHolder reads it directly.
    private val _providers = mutableListOf<TransactionProvider>()

    // Assigning a list copies its elements, so later changes to the caller's list do not reach the
    // adapter.
    var providers: List<TransactionProvider>
        set(value) {
            _providers.clear()
            _providers.addAll(value)
            selectedProvider?.let {
                // indexOf compares providers by equals and gives -1 when the provider is absent,
                // so in that case no card is outlined. Without a provider from the constructor,
                // any earlier tap index is kept across list replacements.
                selectedIndex = _providers.indexOf(it)
            }
            notifyDataSetChanged()
        }
        get() = _providers

    // This stays null until the providers setter finds the provider given at construction or a
    // card is tapped.
    private var selectedIndex: Int? = null

    inner class ProviderHolder(private val binding: ItemTransactionProviderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The color is resolved once for each holder from the theme's accent attribute, with
         * bm_colorAccent as the fallback when the theme does not define it.
         */
        private val strokeSelectedColor: Int

        init {
            val typedArray =
                binding.root.context.obtainStyledAttributes(R.styleable.SollezoCoreStyleAttributes)

            strokeSelectedColor = typedArray.getColor(
                R.styleable.SollezoCoreStyleAttributes_bm_accent_color,
                ContextCompat.getColor(binding.root.context, R.color.bm_colorAccent)
            )

            // A TypedArray has to be recycled once it has been read, and the color has already
            // been copied out of it.
            typedArray.recycle()

            binding.root.setOnClickListener {
                val position = adapterPosition
                // adapterPosition is NO_POSITION while the item is being removed or its layout is
                // pending, and reading providers with -1 would throw.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // The callback runs before the outline moves, so the new card is redrawn only
                // after the caller has seen the choice.
                onClick(providers[position])
                setSelected(position)
            }
        }

        fun bind(transactionProvider: TransactionProvider) {
            // Only identifiers found in providerInfoMap fill the texts; any other identifier
            // clears these views and hides the note.
            providerInfoMap[transactionProvider.identifier]?.let {
                binding.tvProvider.text = it.provider
                binding.tvDetails.text = it.details
                binding.tvNote.text = it.note ?: ""
                // Here the note is hidden only when it is null, so an empty note still keeps its
                // view visible.
                binding.tvNote.visibility = if (it.note == null) View.GONE else View.VISIBLE
            } ?: run {
                binding.tvProvider.text = ""
                binding.tvDetails.text = ""
                binding.tvNote.text = ""
                binding.tvNote.visibility = View.GONE
            }

            binding.cardContainer.strokeColor =
                if (adapterPosition == selectedIndex) {
                    strokeSelectedColor
                }
                else {
                    ContextCompat.getColor(binding.root.context, R.color.bm_dividerColor)
                }
        }
    }

    private fun setSelected(index: Int) {
        // The previous card is redrawn so it loses its outline. For example, with selectedIndex 2
        // and a tap on card 5, cards 2 and 5 are both rebound, and only card 5 then matches
        // selectedIndex.
        selectedIndex?.let {
            notifyItemChanged(it)
        }

        selectedIndex = index
        notifyItemChanged(index)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProviderHolder {
        return ProviderHolder(
            ItemTransactionProviderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    // This counts the same backing list that onBindViewHolder indexes, so the count and the
    // positions always agree.
    override fun getItemCount() = providers.size

    override fun onBindViewHolder(
        holder: ProviderHolder,
        position: Int
    ) = holder.bind(_providers[position])

}
