/*
 * Bundles what one dialog needs: only type is required, while the texts, flags, input setup and
 * both buttons are optional.
 */
package com.sollezo.core.ui.dialogs

import java.io.Serializable

data class DialogSettings(
    val type: DialogType,
    val message: String? = null,
    val title: String? = null,
    val isTitleCentered: Boolean = false,
    val cancelable: Boolean = false,
    val inputManager: InputManager? = null,
    val positiveButton: DialogButton? = null,
    val negativeButton: DialogButton? = null,
): Serializable
