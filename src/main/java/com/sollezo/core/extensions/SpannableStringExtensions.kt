/*
 * Makes the first occurrence of a substring in a SpannableString clickable and styled. The
 * listener receives the matched text back, and the same string is returned so calls can be
 * chained.
 */
package com.sollezo.core.extensions

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

fun SpannableString.span(
    part: String,
    underline: Boolean = false,
    spanColor: Int = Color.BLACK,
    typeface: Typeface? = null,
    onClickListener: ((String) -> Unit)? = null
): SpannableString {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            onClickListener?.invoke(part)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.drawableState = null
            ds.isUnderlineText = underline
            ds.color = spanColor
            // A null typeface keeps the font already set on the paint.
            if (typeface != null) {
                ds.typeface = typeface
            }
        }
    }

    // indexOf finds only the first match, so later occurrences of part stay plain.
    val startIndex = this.indexOf(part)
    this.setSpan(clickableSpan, startIndex, startIndex + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    return this
}
