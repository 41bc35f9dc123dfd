/*
 * Lists each seat as a header row followed by one text field per event extra, and collects what is
 * typed into a map keyed by seat id and then by extra key. setSeatExtras builds the flat item
 * list, each field's text watcher writes edits into seatExtrasMap, and the extras property reads
 * or replaces that map. hasMissingExtras flags required fields that are still empty and redraws
 * them, and bind then focuses the first flagged field. onDone runs when the keyboard's Done action
 * fires in any field.
 */
package com.sollezo.tickets.ui.extras

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.ItemSeatExtraBinding
import com.sollezo.tickets.databinding.ItemSeatExtraHeaderBinding
import com.sollezo.tickets.models.BMEventExtra
import com.sollezo.tickets.models.BMSeat

class SeatExtraAdapter(
    private val onDone: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Maps seat id to (extra key to trimmed value); filled by the text watchers and the extras
     * setter.
     */
    private val seatExtrasMap = mutableMapOf<Int, MutableMap<String, String>>()

    var extras: Map<Int, Map<String, String>>
        get() = seatExtrasMap
        set(value) {
            // Clearing first means seats absent from the new value lose their stored entries.
            this.seatExtrasMap.clear()
            // Each inner map is copied into a mutable map so later edits go into the adapter's own
            // copies.
            this.seatExtrasMap.putAll(value.map { it.key to it.value.toMutableMap() })
        }

    fun hasMissingExtras(): Boolean {
        // Unflags fields that now have text first, so only fields that are still empty stay
        // marked.
        clearErrors()
        val missing = _items.filterIsInstance<ExtraItem.SeatExtra>()
            .filter {
                // A field counts as missing when required is 1 and the seat has no map, no key, or
                // an empty string; text that was only spaces is stored as empty.
                it.eventExtra.required == 1 && seatExtrasMap[it.seat.id]?.get(it.eventExtra.key)
                    .isNullOrEmpty()
            }
        return if (missing.isNotEmpty()) {
            missing.forEach {
                val index = _items.indexOf(it)
                (_items[index] as ExtraItem.SeatExtra).missing = true
                notifyItemChanged(index)
            }
            true
        } else {
            false
        }
    }

    private fun clearErrors() {
        _items.forEachIndexed { index, item ->
            if (item is ExtraItem.SeatExtra && item.missing) {
                // Fields that are still empty keep their flag and are not redrawn.
                if (seatExtrasMap[item.seat.id]?.get(item.eventExtra.key).isNullOrEmpty())
                    return@forEachIndexed
                item.missing = false
                notifyItemChanged(index)
            }
        }
    }

    fun setSeatExtras(
        seats: List<BMSeat>,
        eventExtras: List<BMEventExtra>,
        extras: Map<Int, Map<String, String>>? = null
    ) {
        // Items run seat by seat; with 2 seats and 3 extras there are 8 items, with headers at
        // positions 0 and 4.
        _items.clear()
        seats.forEach { seat ->
            _items.add(ExtraItem.SeatInfo(seat))
            _items.addAll(eventExtras.map<BMEventExtra, ExtraItem> {
                ExtraItem.SeatExtra(seat, it)
            })
        }
        // When extras is null, previously stored values stay in place.
        extras?.let { this.extras = it }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = _items.size

    /**
     * These view type numbers must match the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (_items[position]) {
            is ExtraItem.SeatInfo -> 0
            is ExtraItem.SeatExtra -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val binding = ItemSeatExtraHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return SeatInfoHolder(binding)
            }

            1 -> {
                val binding = ItemSeatExtraBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return SeatExtraHolder(binding)
            }

            else -> {
                throw IllegalStateException("View type not implemented")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = _items[position]
        when (holder) {
            is SeatInfoHolder -> {
                holder.bind(item as ExtraItem.SeatInfo)
            }

            is SeatExtraHolder -> {
                holder.bind(item as ExtraItem.SeatExtra)
            }
        }
    }

    inner class SeatInfoHolder(private val binding: ItemSeatExtraHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(info: ExtraItem.SeatInfo) {
            // A code such as "A-12" gives row "A" and seat "12"; a missing part shows as empty
            // text.
            val codeParts = info.seat.code.split("-")
            binding.tvRow.text = binding.root.context.getString(
                R.string.row_holder,
                codeParts.getOrNull(0).orEmpty(),
            )
            binding.tvSeat.text = "%s:%s".format(
                binding.root.context.getString(R.string.seat),
                codeParts.getOrNull(1).orEmpty(),
            )
        }

    }

    inner class SeatExtraHolder(private val binding: ItemSeatExtraBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Looks up the item by the holder's current position, because recycled holders
                // keep this one watcher across different items.
                val item = _items[adapterPosition] as ExtraItem.SeatExtra
                val seat = item.seat
                val eventExtra = item.eventExtra
                // getOrElse does not insert the new map, so it is stored back below.
                val seatExtras = seatExtrasMap.getOrElse(seat.id) { mutableMapOf() }
                // Newlines are removed and the value is trimmed, so hasMissingExtras sees the
                // cleaned text.
                seatExtras[eventExtra.key] = s.toString().replace("\n", "").trim()
                seatExtrasMap[seat.id] = seatExtras
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }

        init {
            binding.tiExtra.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) onDone()
                // Returning false leaves the editor's default Done handling in place.
                false
            }
        }

        fun bind(item: ExtraItem.SeatExtra) = binding.tiExtra.apply {
            binding.tilExtra.error = if (item.missing) {
                binding.root.context.getString(R.string.required_field)
            } else {
                null
            }
            binding.tilExtra.hint = item.eventExtra.name
            // The watcher is detached so that setText below does not write the loaded value back
            // through onTextChanged; it is attached again at the end.
            removeTextChangedListener(textWatcher)
            inputType = if (item.eventExtra.key == "email")
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS else
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            setText(seatExtrasMap[item.seat.id]?.get(item.eventExtra.key).orEmpty())
            // Focus and open the keyboard on the first field flagged as missing
            if (item.missing && _items.indexOfFirst { it is ExtraItem.SeatExtra && it.missing } == adapterPosition) {
                requestFocus()
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
            // Re-attached only after setText, so only the user's edits reach seatExtrasMap.
            addTextChangedListener(textWatcher)
        }
    }

    /**
     * The flat item list that positions refer to; it is shared by the adapter and its holders.
     */
    private val _items = mutableListOf<ExtraItem>()
}
