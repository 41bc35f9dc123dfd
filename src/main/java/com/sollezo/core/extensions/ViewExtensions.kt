package com.sollezo.core.extensions

import android.util.TypedValue
import android.view.View

/**
 * Converts dp to pixels with this view's display density, rounded down to whole pixels.
 */
fun View.dp_i(value: Float): Int = dp_f(value).toInt()

/**
 * The same, for callers that pass the view as an argument.
 */
@JvmName("dp_iOf")
fun dp_i(view: View, value: Float): Int = view.dp_i(value)

/**
 * Converts dp to pixels with this view's display density.
 */
fun View.dp_f(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

/**
 * Each setter changes one side and keeps the other paddings as they are.
 */
fun View.setPaddingTop(px: Int) {
    setPadding(paddingLeft, px, paddingRight, paddingBottom)
}

fun View.setPaddingBottom(px: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, px)
}

fun View.setPaddingHorizontal(px: Int) {
    setPadding(px, paddingTop, px, paddingBottom)
}
