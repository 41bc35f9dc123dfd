/*
 * Feeds a fixed list of FAQ items to a RecyclerView. Each row is inflated from
 * item_achievement_faq, wrapped in AchievementsFaqViewHolder, and filled by its bind with the item
 * at the same position.
 */
package com.sollezo.core.ui.orders.abono

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R

class AchievementsFaqAdapter(private val items: List<ItemFaqAchievement>) :
    RecyclerView.Adapter<AchievementsFaqViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AchievementsFaqViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView adds the row itself.
        val view = inflater.inflate(R.layout.item_achievement_faq, parent, false)
        return AchievementsFaqViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: AchievementsFaqViewHolder,
        position: Int,
    ) {
        val item = items[position]
        holder.bind(item)
    }
}
