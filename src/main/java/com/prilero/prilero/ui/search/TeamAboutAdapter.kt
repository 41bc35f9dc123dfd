/*
 * Shows every about entry as one block of text in a single row. The adapter always reports one
 * item, and its holder gets all entries' texts joined into one string.
 */
package com.prilero.prilero.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilero.prilero.databinding.ItemBmSearchPathAboutBinding
import com.sollezo.tickets.datasources.TeamAbout

class TeamAboutAdapter(
    private val items: List<TeamAbout>
) : RecyclerView.Adapter<TeamAboutAdapter.TeamAboutViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TeamAboutViewHolder {
        val binding = ItemBmSearchPathAboutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TeamAboutViewHolder(binding)
    }

    /**
     * Position is ignored because there is only ever one row.
     */
    override fun onBindViewHolder(holder: TeamAboutViewHolder, position: Int) {
        holder.bind(getCombinedAboutText())
    }

    // Combina todos os itens em uma única string, separados por "\n\n"
    private fun getCombinedAboutText(): String {
        // A null text becomes empty, so entries "A", null and "B" give "A\n\n\n\nB", and an empty
        // list gives "".
        return items.joinToString(separator = "\n\n") { it.text.orEmpty() }
    }

    /**
     * Stays at one row even when items is empty.
     */
    override fun getItemCount(): Int = 1

    class TeamAboutViewHolder(
        private val binding: ItemBmSearchPathAboutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(combinedText: String) {
            binding.tvContent.text = combinedText
        }
    }
}
