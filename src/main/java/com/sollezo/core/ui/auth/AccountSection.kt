/*
 * Holds one labelled account list entry and its click action.
 */
package com.sollezo.core.ui.auth

data class AccountSection(
    val name: String,
    val onClick: () -> Unit = {}
)
