/*
 * Immutable bundle of choices, current selection, label function and submit callback.
 */
package com.sollezo.core.ui.dialogs

import java.io.Serializable

data class OptionsManager<T>(
    val options: List<T>,
    val selectedOption: T? = null,
    val optionNameFetcher: (T) -> String,
    val onSubmit: (T) -> Unit
): Serializable
