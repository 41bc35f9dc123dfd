package com.sollezo.core.ui.orders.abono.recyclerviews

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R
import com.google.android.material.card.MaterialCardView

class AbonoPaginationViewHolder(v: View): RecyclerView.ViewHolder(v) {
    private val dot: MaterialCardView = v.findViewById(R.id.digital_pass_sesson_paginator_dot)

    /**
     * currentIndex is this row's adapter position and selectedIndex is the ticket being shown;
     * they match for exactly one dot.
     */
    fun bind(
        currentIndex: Int,
        selectedIndex: Int,
        maxIndex: Int,
        activeColorHex: String
    ) {
        // Add a margin to the end of the dot unless it is the last one if that case, remove margin.
        if(currentIndex != maxIndex && maxIndex != 0){
            val params = dot.layoutParams as ViewGroup.MarginLayoutParams
            // 5dp converted to pixels, e.g. 10px at density 2.0.
            params.marginEnd = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5f, dot.context.resources.displayMetrics
            ).toInt()
            dot.layoutParams = params
        } else {
            // Both branches set marginEnd because a recycled view keeps the margin from its
            // previous position.
            val params = dot.layoutParams as ViewGroup.MarginLayoutParams
            params.marginEnd = 0 // Remove margin for the last item
            dot.layoutParams = params
        }

        // Activate paginator dot if current position is reached.
        if (currentIndex == (selectedIndex)) {
            setColorActive(activeColorHex)
        } else {
            setColorInactive()
        }
    }

    private fun setColorActive( colorHex: String) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as
        // one without a leading '#'.
        val dynamicColor = Color.parseColor(colorHex)
        dot.setCardBackgroundColor(dynamicColor)
    }

    private fun setColorInactive() {
        dot.setCardBackgroundColor(dot.context.resources.getColor(R.color.gray_400))
    }
}
