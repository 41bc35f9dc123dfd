/*
 * Returns true only for a string that is non-null and non-empty. Whitespace counts as text.
 */
package com.sollezo.tickets.viewmodels

internal fun hasText(value: String?): Boolean {
    return value?.isNotEmpty() == true
}
