/*
 * Applies a clickable span to the first occurrence of clickablePart in a SpannableString. The span
 * recolours the text and can also underline it or change its typeface, and the same instance is
 * returned so calls can be chained. Unlike span, the listener is required and receives no text.
 */
package com.sollezo.core.extensions

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

fun SpannableString.withClickableSpan(
    clickablePart: String,
    underline: Boolean = false,
    spanColor: Int = Color.BLACK,
    typeface: Typeface? = null,
    onClickListener: () -> Unit
): SpannableString {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            onClickListener()
        }

        override fun updateDrawState(ds: TextPaint) {
            // super applies the default link colour and underline, which the arguments below then
            // override.
            super.updateDrawState(ds)
            ds.drawableState = null
            ds.isUnderlineText = underline
            ds.color = spanColor
            if (typeface != null) {
                ds.typeface = typeface
            }
        }
    }

    // Only the first match is spanned, and SPAN_EXCLUSIVE_EXCLUSIVE means text typed at either
    // edge of it is not covered.
    val startIndex = indexOf(clickablePart)
    setSpan(
        clickableSpan,
        startIndex,
        startIndex + clickablePart.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return this
}
