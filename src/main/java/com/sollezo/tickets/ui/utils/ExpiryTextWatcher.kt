package com.sollezo.tickets.ui.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a card expiration field in the "MM/YY" form: only the first four digits are kept and the
 * slash is put after the month, so typing "1227" shows "12/27". Deleting the slash also deletes
 * the month's last digit. Every change reports the formatted text.
 */
class ExpiryTextWatcher(
    private val editText: EditText,
    private val onExpirationChanged: (String) -> Unit
) : TextWatcher {

    private var isFormatting = false
    private var isDeleting = false
    private var isSlashDeleted = false

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        isDeleting = count > after
        isSlashDeleted = count == 1 && after == 0 && text?.getOrNull(start) == '/'
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        if (isFormatting || editable == null) return

        val allDigits = editable.filter { it.isDigit() }
        val digits = (if (isSlashDeleted && allDigits.length >= 2) allDigits.removeRange(1, 2) else allDigits)
            .take(4).toString()
        isSlashDeleted = false
        val formatted = when {
            digits.length > 2 -> "${digits.substring(0, 2)}/${digits.substring(2)}"
            digits.length == 2 && !isDeleting -> "$digits/"
            else -> digits
        }

        if (formatted != editable.toString()) {
            isFormatting = true
            editable.replace(0, editable.length, formatted)
            editText.setSelection(editText.length())
            isFormatting = false
        }

        onExpirationChanged(formatted)
    }
}
