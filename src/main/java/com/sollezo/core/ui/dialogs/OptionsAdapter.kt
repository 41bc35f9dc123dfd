/*
 * Shows string options in a RecyclerView and ticks the checkbox of the option equal to
 * selectedOption. A row click reports the row's adapter position to onOptionClick, not the string.
 * The list and selection are fixed at construction, so showing a different selection needs a new
 * adapter.
 */
package com.sollezo.core.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.databinding.ItemDialogOptionBinding

class OptionsAdapter(
    private val options: List<String>,
    private val selectedOption: String?,
    private val onOptionClick: (Int) -> Unit,
) : RecyclerView.Adapter<OptionsAdapter.OptionHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = OptionHolder(
        ItemDialogOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount() = options.size

    override fun onBindViewHolder(
        holder: OptionHolder,
        position: Int
    ) {
        holder.bind(options[position])
    }

    inner class OptionHolder(
        private val binding: ItemDialogOptionBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // adapterPosition can be RecyclerView.NO_POSITION (-1) while the row is laid out
                // or removed.
                onOptionClick(adapterPosition)
            }
        }

        fun bind(option: String) {
            binding.tvOption.text = option
            // Matching uses string equality, so a null selectedOption ticks no row.
            binding.cbOption.isChecked = option == selectedOption
        }
    }
}
