package com.sollezo.core.utils

import android.content.Context
import android.util.TypedValue
import android.view.Window
import android.view.WindowManager

/**
 * Converts dp to pixels with the context's display density, rounded down to whole pixels.
 */
fun dpToPx(dp: Float, context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

/**
 * Puts this window at full brightness, so a code on screen can be scanned. It applies while the
 * window is shown.
 */
fun setDeviceBrightness(window: Window) {
    val attributes = window.attributes
    attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
    window.attributes = attributes
}
