package com.sollezo.core.ui.orders.abono

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

private const val MIN_SCALE = 0.75f

/**
 * Page change of the season-pass tickets: the page moving left slides away as usual, and the page
 * coming from the right fades in from behind it, growing from MIN_SCALE.
 */
class DepthPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        view.apply {
            when {
                // Off screen to the left.
                position < -1 -> alpha = 0f
                // The current page, or the one leaving to the left.
                position <= 0 -> {
                    alpha = 1f
                    translationX = 0f
                    translationZ = 0f
                    scaleX = 1f
                    scaleY = 1f
                }
                // The page coming in from the right: kept in place and behind while it fades in.
                position <= 1 -> {
                    alpha = 1 - position
                    translationX = width * -position
                    translationZ = -1f
                    val scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position))
                    scaleX = scaleFactor
                    scaleY = scaleFactor
                }
                // Off screen to the right.
                else -> alpha = 0f
            }
        }
    }
}
