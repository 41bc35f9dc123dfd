/*
 * Lists the three kinds of dialog: alert, text input and progress.
 */
package com.sollezo.core.ui.dialogs

enum class DialogType {
    ALERT,
    INPUT,
    PROGRESS
}
