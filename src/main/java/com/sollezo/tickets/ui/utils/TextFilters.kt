/*
 * Holds two InputFilter instances that strip disallowed characters from typed or pasted text.
 * Android inserts the returned String in place of source[start, end).
 */
package com.sollezo.tickets.ui.utils

import android.text.InputFilter

object TextFilters {
    val inputTextFilter = InputFilter { source, start, end, _, _, _ ->
        val filteredText = StringBuilder()
        for (i in start until end) {
            val char = source[i]
            // isLetter and isDigit accept any Unicode letter or digit, so "ñ5*#" becomes "ñ5#".
            if (char.isLetter() || char.isDigit() || char == '#' || char == '-' || char == '+' || char == ' ') {
                filteredText.append(char)
            }
        }
        filteredText.toString()
    }

    val emailTextFilter = InputFilter { source, start, end, _, _, _ ->
        val filteredText = StringBuilder()
        for (i in start until end) {
            val char = source[i]
            // Adds '@', '_' and '.' to the set, so "a.b@c!" becomes "a.b@c".
            if (char.isLetter() || char.isDigit() || char == '@' || char == '-' || char == '+' ||
                char == ' ' || char == '_' || char == '.'
            ) {
                filteredText.append(char)
            }
        }
        filteredText.toString()
    }
}
