/*
 * A LinearLayout placeholder that sets the skeleton background and starts the shimmer animation as
 * soon as it is built, whether from code or from XML inflation.
 */
package com.sollezo.tickets.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.sollezo.tickets.R

class SkeletonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        background = ContextCompat.getDrawable(context, R.drawable.bg_skeleton_loader)
        val shimmer = AnimationUtils.loadAnimation(context, R.anim.skeleton_anim)
        // This runs in init, so every constructor that JvmOverloads generates starts the shimmer
        // once at construction.
        startAnimation(shimmer)
    }
}
