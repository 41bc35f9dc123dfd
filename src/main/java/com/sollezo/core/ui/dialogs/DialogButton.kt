/*
 * Pairs an optional button label with an optional click action.
 */
package com.sollezo.core.ui.dialogs

import java.io.Serializable

data class DialogButton(
    val text: String? = null,
    val onClick: (() -> Unit)? = null,
): Serializable
