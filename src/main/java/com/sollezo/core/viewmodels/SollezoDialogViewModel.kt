package com.sollezo.core.viewmodels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sollezo.core.ui.dialogs.BMGenericDialogFragment
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.OptionsManager
import com.sollezo.core.ui.dialogs.SollezoOptionsDialogFragment

/**
 * Drives the shared dialogs: the full-screen loading/success/error one through state, and the
 * alert and options dialogs shown on request.
 */
class SollezoDialogViewModel : ViewModel() {

    private val _state = MutableLiveData<SollezoDialogState?>()
    val state: LiveData<SollezoDialogState?>
        get() = _state

    /**
     * Starts the loading dialog; isMobile lets the user close it, hasProgressBar shows the
     * progress view.
     */
    fun show(message: String?, isMobile: Boolean, hasProgressBar: Boolean) {
        _state.value = SollezoDialogState(
            dialogState = DialogState.LOADING,
            message = message,
            cancelable = isMobile,
            showProgress = hasProgressBar
        )
    }

    /**
     * With no message the dialog closes; with one it stays open to show it.
     */
    fun onSuccess(message: String? = null) {
        val current = _state.value
        _state.value = SollezoDialogState(
            dialogState = DialogState.SUCCESS,
            message = message,
            cancelable = current?.cancelable ?: true,
            showProgress = current?.showProgress ?: false
        )
    }

    fun onError(message: String?) {
        val current = _state.value
        _state.value = SollezoDialogState(
            dialogState = DialogState.ERROR,
            message = message,
            cancelable = true,
            showProgress = current?.showProgress ?: false
        )
    }

    fun showAlert(context: FragmentActivity, settings: DialogSettings) {
        BMGenericDialogFragment.newInstance(settings)
            .show(context.supportFragmentManager, BMGenericDialogFragment.TAG)
    }

    fun <T> showOptionsDialog(activity: FragmentActivity, manager: OptionsManager<T>) {
        SollezoOptionsDialogFragment.newInstance(manager)
            .show(activity.supportFragmentManager, SollezoOptionsDialogFragment.TAG)
    }
}
