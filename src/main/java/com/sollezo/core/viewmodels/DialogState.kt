package com.sollezo.core.viewmodels

/**
 * The phases of the shared full-screen dialog.
 */
enum class DialogState {
    LOADING,
    SUCCESS,
    ERROR
}

/**
 * What the shared dialog shows; destructured in this order by SollezoDialogFragment.
 */
data class SollezoDialogState(
    val dialogState: DialogState,
    val message: String? = null,
    val cancelable: Boolean = false,
    val showProgress: Boolean = false
)
