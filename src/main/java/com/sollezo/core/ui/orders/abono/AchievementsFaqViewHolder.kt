/*
 * Holds one FAQ row and binds its layout once at creation, so each bind call only overwrites the
 * title and description text when the row is reused.
 */
package com.sollezo.core.ui.orders.abono

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.databinding.ItemAchievementFaqBinding

class AchievementsFaqViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = ItemAchievementFaqBinding.bind(view)

    fun bind(item: ItemFaqAchievement) {
        binding.tvItemTitle.text = item.title
        binding.tvItemDescription.text = item.description
    }
}
