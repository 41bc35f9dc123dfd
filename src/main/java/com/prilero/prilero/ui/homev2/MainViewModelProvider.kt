package com.prilero.prilero.ui.homev2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.prilero.prilero.viewmodels.MainViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/*  Obtiene el viewModel asociado al owner indicado */
class MainViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * Returned as plain ViewModel, so callers cast; repeated calls with the same owner reuse its
     * stored instance.
     */
    override fun invoke(): ViewModel = owner.getViewModel(clazz = MainViewModel::class, qualifier = qualifier, parameters = parameters)
}
