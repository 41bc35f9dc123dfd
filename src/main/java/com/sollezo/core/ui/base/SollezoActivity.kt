/*
 * Base activity that gives every subclass a shared loading dialog: on creation it observes the
 * state of a SollezoDialogViewModel resolved through Koin and shows the dialog when that state
 * turns to LOADING.
 */
package com.sollezo.core.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.ui.dialogs.SollezoDialogFragment
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.DialogState
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Activity base de Sollezo.
 *
 * Esta activity incluye un Diálogo (SollezoDialog) compartido,
 * para que todas las actividades derivadas lo tengan disponible.
 */
open class SollezoActivity : AppCompatActivity() {

    private val accountViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<AccountViewModel>()
    }

    /**
     * Public so subclasses reach the same view model that drives the dialog; created on first
     * access without lazy synchronization, so it must be read from the main thread.
     */
    val bmDialogViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SollezoDialogViewModel>()
    }

    private val bmDialog by SollezoDialogFragment.lazyInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bmDialogViewModel.state.nonNullObserve(this) {
            when {
                // Only LOADING is handled here; the visibility check skips showing the dialog
                // again while it is already on screen, and other states cause no action in this
                // observer.
                it.dialogState == DialogState.LOADING && !bmDialog.isVisible -> {
                    bmDialog.show(supportFragmentManager, SollezoDialogFragment.TAG)
                }
            }
        }
    }
}
