/*
 * Binds one event category to its button. The label is a string resource chosen per category, the
 * colors follow isSelected, and a click reports the row index. Each call sets text, colors and
 * listener again, so a recycled row keeps nothing from before.
 */
package com.prilero.prilero.ui.homev2

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prilero.prilero.R

class CategoriesViewHolder(view: View): RecyclerView.ViewHolder(view) {

    private val btnEventCategoryName = view.findViewById<TextView>(R.id.btnEventCategoryName)
    val context: Context = view.context

    fun render(
        eventCategory: EventCategory,
        index: Int,
        onItemSelected: (index: Int) -> Unit
    ) {
        // Selected rows get the green menu background with black text. Other rows get a
        // transparent background with gray text.
        val background = if (eventCategory.isSelected) {
            R.color.green_menu
        } else {
            android.R.color.transparent
        }

        val textColor = if (eventCategory.isSelected) {
            R.color.text_black
        } else {
            R.color.gray_text
        }

        btnEventCategoryName.setOnClickListener { onItemSelected(index) }

        // This when has no else branch, so a new category fails to compile until it gets a label
        // here.
        btnEventCategoryName.text =
            when (eventCategory) {
                EventCategory.All -> context.getString(R.string.all_category)
                EventCategory.Music -> context.getString(R.string.music_category)
                EventCategory.Sports -> context.getString(R.string.sports_category)
                EventCategory.Theater -> context.getString(R.string.theater_category)
            }


        btnEventCategoryName.setBackgroundColor(ContextCompat.getColor(context, background))
        btnEventCategoryName.setTextColor(ContextCompat.getColor(context, textColor))
    }

}
