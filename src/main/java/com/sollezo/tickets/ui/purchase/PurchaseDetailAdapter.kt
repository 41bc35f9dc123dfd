/*
 * Builds a purchase summary list: setItems flattens seats, chosen complements, an optional applied
 * balance and three amount rows into one ordered list of PurchaseItem values, then refreshes the
 * whole view. Complement titles and details come from the view model's extraFeatures selections,
 * matched against the current reservation's event. getItemViewType maps each PurchaseItem subtype
 * to a number, onCreateViewHolder maps that number to a holder, and onBindViewHolder casts the
 * item back, so the three mappings must stay in step.
 */
package com.sollezo.tickets.ui.purchase

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.ItemBmPurchaseBalanceBinding
import com.sollezo.tickets.databinding.ItemComplementConfirmationTitleBinding
import com.sollezo.tickets.databinding.ItemPurchaseTotalBinding
import com.sollezo.tickets.databinding.ItemSeatBinding
import com.sollezo.tickets.models.BMSeat
import com.sollezo.tickets.models.ExtraFeatureItems
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import kotlin.math.absoluteValue

class PurchaseDetailAdapter(
    val purchaseViewModel: PurchaseViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order; each setItems call replaces all of them, and the other overrides read
     * them by position.
     */
    private val _items = mutableListOf<PurchaseItem>()

    // BEGIN TERMINADO_DETALLES
    fun setItems(seats: List<BMSeat>, subtotal: Float, commission: Float, credits: Float? = null, complementsTotal: Float = 0f) {
        // Clearing first makes each call a full replacement, not an append; seats come first, one
        // row each.
        this._items.clear()
        seats.map { _items.add(PurchaseItem.SeatDetail(it)) }

        val featureItems = purchaseViewModel.extraFeatures
        // Complement rows are added only when the view model holds at least one selection.
        if (!featureItems.isNullOrEmpty()) {
            val reservation = purchaseViewModel.reservation.value
            val extraFeatures = reservation?.event?.extraFeatures

            // Distinct feature ids in first-seen order, so each feature gets a single title row
            // even when several of its items were picked.
            val complementsIds = featureItems.map { detail -> detail.featureID }.toSet()
            // Selected item ids grouped by their feature id
            val complementsSelected = mutableMapOf<Int?, MutableList<Int>>()

            // Groups item ids under their feature id, e.g. selections (3, 7), (3, 9), (5, 2) give
            // {3: [7, 9], 5: [2]}; a null item id is stored as 0.
            for (id in complementsIds) {
                for (feature in featureItems) {
                    if (feature.featureID == id) {
                        val featureItemList = complementsSelected[id]
                        if (featureItemList.isNullOrEmpty()) {
                            complementsSelected[id ?: 0] = mutableListOf(feature.itemID ?: 0)
                        } else {
                            featureItemList.add(feature.itemID ?: 0)
                            complementsSelected[id ?: 0] = featureItemList
                        }
                    }
                }
            }

            // For each feature, adds a title row, then one row per selected item found in that
            // feature's item list; items the event does not list are dropped, and a feature
            // missing from the event gets an empty title.
            for (id in complementsIds) {
                val extraFeature = extraFeatures?.firstOrNull { feature -> feature.id == id }
                val extraFeatureTitle = extraFeature?.title ?: ""
                _items.add(PurchaseItem.ComplementTitle(extraFeatureTitle))
                complementsSelected[id]?.map { itemID ->
                    val extraFeatureItem = extraFeature?.items?.firstOrNull { feature -> feature.id == itemID }
                    extraFeatureItem?.let {
                        // Quantity is taken from the first selection that matches both ids, or 0
                        // if none does.
                        val quantity = featureItems.firstOrNull { option ->
                            option.featureID == id && option.itemID == itemID
                        }?.quantity ?: 0
                        _items.add(
                            PurchaseItem.ComplementDetail(
                                complement = extraFeatureItem,
                                quantity = quantity
                            )
                        )
                    }
                }
            }
        }
        // END TERMINADO_DETALLES

        // BEGIN TERMINADO_TOTAL
        val total = seats.map { extra -> extra.price?.toFloatOrNull() ?: 0f }.sum()
        // Seat total counts missing or unparsable prices as 0. The credit is added rather than
        // subtracted, so a negative value lowers the subtotal, and a balance row appears only for
        // non-null credits; e.g. seats 300, complements 50, credits -500 clamp to -350, giving a
        // subtotal of 0.
        val amountUsed = credits?.let {
            var balance = it
            // The applied balance can't exceed the amount of seats and complements
            if (balance.absoluteValue > total + complementsTotal) {
                balance = -total - complementsTotal
            }
            _items.add(PurchaseItem.Balance(balance))
            balance
        } ?: 0f
        // Commission is added after the credit, so a subtotal of 0 with commission 25 still gives
        // a Total of 25.
        val subtotalAmount = total + complementsTotal + amountUsed
        val totalAmount = subtotalAmount + commission

        // These three rows always come last, in this order; AmountHolder recognizes the commission
        // row by the exact name Comisión.
        _items.add(
            PurchaseItem.AmountDetail(
                PurchaseAmount(
                    "Subtotal",
                    "$%.2f".format(subtotalAmount)
                )
            )
        )
        _items.add(
            PurchaseItem.AmountDetail(
                PurchaseAmount(
                    "Comisión",
                    "$%.2f".format(commission)
                )
            )
        )
        _items.add(
            PurchaseItem.AmountDetail(
                PurchaseAmount(
                    "Total",
                    "$%.2f".format(totalAmount)
                )
            )
        )
        // END TERMINADO_TOTAL

        notifyDataSetChanged()
    }

    // View types: 0 seat, 1 amount, 2 balance, 3 complement title, 4 complement
    override fun getItemViewType(position: Int): Int {
        // Exhaustive over the sealed PurchaseItem, so a new subtype forces a new number here, and
        // it must match a branch in onCreateViewHolder.
        return when (_items[position]) {
            is PurchaseItem.SeatDetail -> 0
            is PurchaseItem.ComplementTitle -> 3
            is PurchaseItem.ComplementDetail -> 4
            is PurchaseItem.AmountDetail -> 1
            is PurchaseItem.Balance -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                SeatHolder(
                    ItemSeatBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            // Complement rows reuse the seat layout; ComplementDetail builds its binding from the
            // view on every bind instead of caching it.
            4 -> {
                ComplementDetail(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_seat, parent, false)
                )
            }
            1 -> {
                AmountHolder(
                    ItemPurchaseTotalBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            2 -> {
                BalanceHolder(
                    ItemBmPurchaseBalanceBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            3 -> {
                ComplementTitleHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_complement_confirmation_title,
                        parent,
                        false
                    )
                )
            }
            else -> {
                throw IllegalStateException("View type not implemented")
            }
        }
    }

    override fun getItemCount(): Int {
        return _items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type picks the cast, which only holds because each view type is created for
        // exactly one item subtype. Here ComplementDetail is the adapter's holder class, not
        // PurchaseItem.ComplementDetail.
        val item = _items[position]
        when (holder) {
            is SeatHolder -> {
                holder.bind((item as PurchaseItem.SeatDetail).seat)
            }
            is AmountHolder -> {
                holder.bind((item as PurchaseItem.AmountDetail).amount)
            }
            is BalanceHolder -> {
                holder.bind((item as PurchaseItem.Balance).amount)
            }
            is ComplementDetail -> {
                holder.bind(
                    (item as PurchaseItem.ComplementDetail).complement,
                    item.quantity
                )
            }
            is ComplementTitleHolder -> {
                holder.bind((item as PurchaseItem.ComplementTitle).title)
            }
        }
    }

    inner class AmountHolder(
        val binding: ItemPurchaseTotalBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(purchaseAmount: PurchaseAmount) {
            // The span runs from index 9 to 26: Comisión is 8 characters plus the line break, and
            // (no reembolsable) is 17, so only the note is drawn at 80% size.
            binding.tvAmountName.text = if (purchaseAmount.name == "Comisión") {
                SpannableString("Comisión\n(no reembolsable)").apply {
                    setSpan(
                        RelativeSizeSpan(0.80f), 9, 26, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            } else {
                purchaseAmount.name
            }
            binding.tvAmount.text = purchaseAmount.amount
        }
    }

    inner class BalanceHolder(
        val binding: ItemBmPurchaseBalanceBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(balance: Float) {
            // A negative balance keeps its sign after the dollar sign, e.g. -350f shows as
            // $-350.00.
            binding.tvBalanceAmount.text = "$%.2f".format(balance)
        }
    }

    inner class SeatHolder(
        val binding: ItemSeatBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(seat: BMSeat) {
            // The seat code needs at least one hyphen; only its first two parts are shown, so
            // A-12-X displays as A-12.
            val division = seat.code.split("-")
            binding.tvRowSeat.text = "%s-%s".format(
                division[0],
                division[1]
            )
            // With an original price, two lines show: the old price struck through in the light
            // text color, then the current price. Without one, only the current price shows.
            binding.tvSeatAmount.text = seat.originalPrice?.let {
                val beforePrice = "$%.2f".format(it.toFloat())
                val nowPrice = "$%.2f".format(seat.price?.toFloat())
                val priceString = "%s\n%s".format(beforePrice, nowPrice)
                SpannableString(priceString).apply {
                    // The old price is the first line, so indexOf finds it at 0, and both spans
                    // cover exactly its characters.
                    val start = priceString.indexOf(beforePrice)
                    val end = start + beforePrice.length
                    setSpan(
                        StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.bm_tickets_text_light
                            )
                        ),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } ?: "$%.2f".format(seat.price?.toFloat())
        }
    }

    inner class ComplementDetail(val v: View) : RecyclerView.ViewHolder(v) {
        fun bind(complement: ExtraFeatureItems, quantity: Int) {
            ItemSeatBinding.bind(v).let { binding ->
                binding.tvRowSeat.text = complement.title
                // Appends a literal .00 after the price as printed, then the quantity, e.g. price
                // 25 and quantity 2 show $25.00  x2.
                binding.tvSeatAmount.text = "$${complement.price}.00  x$quantity"
            }
        }
    }

    inner class ComplementTitleHolder(val v: View) : RecyclerView.ViewHolder(v) {
        fun bind(title: String) {
            ItemComplementConfirmationTitleBinding.bind(v).let { binding ->
                itemView.also { _ ->
                    binding.tvTitle.text = title
                }
            }
        }
    }
}
