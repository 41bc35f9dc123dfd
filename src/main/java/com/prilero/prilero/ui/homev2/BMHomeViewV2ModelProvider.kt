/*
 * Resolves BMHomeViewV2Model through Koin into the given owner's ViewModelStore, and can be passed
 * wherever a ViewModel factory lambda is expected.
 */
package com.prilero.prilero.ui.homev2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.prilero.prilero.viewmodels.BMHomeViewV2Model
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/*  Obtiene el viewModel asociado al owner indicado */
class BMHomeViewV2ModelProvider (
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * Creation extras are empty and the scope is Koin's global root scope, so only qualifier and
     * parameters vary per call.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel = resolveViewModel(BMHomeViewV2Model::class, owner.viewModelStore, extras = CreationExtras.Empty, qualifier = qualifier, scope = GlobalContext.get().scopeRegistry.rootScope, parameters = parameters)
}
