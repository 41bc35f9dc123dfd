/*
 * Registers a TextWatcher that passes each change to an EditText's text on as a String and ignores
 * the before and after callbacks.
 */
package com.sollezo.core.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.addOnTextChanged(onTextChanged: (text: String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // A null text reaches the callback as the string "null", because toString on a null
            // CharSequence? gives that.
            onTextChanged.invoke(text.toString())
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun afterTextChanged(editable: Editable?) = Unit
    })
}
