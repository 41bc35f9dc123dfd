package com.sollezo.tickets.ui.purchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.ItemTransactionProviderBinding
import com.sollezo.tickets.models.TransactionProvider

class TransactionProviderAdapter(
    private val selectedProvider: TransactionProvider? = null,
    private val onClick: (TransactionProvider) -> Unit,
) : RecyclerView.Adapter<TransactionProviderAdapter.ProviderHolder>() {
    private val _providers = mutableListOf<TransactionProvider>()

    /**
     * Replacing the list re-derives selectedIndex from selectedProvider with indexOf, which uses
     * equals and gives -1 if absent; without a selectedProvider the previous index is kept.
     */
    var providers: List<TransactionProvider>
        set(value) {
            _providers.clear()
            _providers.addAll(value)
            selectedProvider?.let {
                selectedIndex = _providers.indexOf(it)
            }
            notifyDataSetChanged()
        }
        get() = _providers

    /**
     * Null means no card is highlighted.
     */
    private var selectedIndex: Int? = null

    inner class ProviderHolder(private val binding: ItemTransactionProviderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val strokeSelectedColor: Int

        init {
            // Uses the theme's bm_accent_color for the selected stroke and falls back to
            // bm_colorAccent when the theme lacks it; the TypedArray is recycled once read.
            val typedArray =
                binding.root.context.obtainStyledAttributes(R.styleable.SollezoCoreStyleAttributes)

            strokeSelectedColor = typedArray.getColor(
                R.styleable.SollezoCoreStyleAttributes_bm_accent_color,
                ContextCompat.getColor(binding.root.context, R.color.bm_colorAccent)
            )

            typedArray.recycle()

            binding.root.setOnClickListener {
                // The caller is notified before the highlight moves to the tapped card.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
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
                // The note is hidden only when it is null, so an empty or blank note still keeps
                // its view visible.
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
        // notifyItemChanged only schedules a rebind, so by the time both rows bind, selectedIndex
        // already holds the new value and the old row draws the divider stroke.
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

    override fun getItemCount() = providers.size

    override fun onBindViewHolder(
        holder: ProviderHolder,
        position: Int
    ) = holder.bind(_providers[position])

}
