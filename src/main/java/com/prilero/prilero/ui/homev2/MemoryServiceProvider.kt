/*
 * Gets the memory service from Koin's root scope, reached through the given component callbacks,
 * and as a function type it can back a lazy property.
 */
package com.prilero.prilero.ui.homev2

import android.content.ComponentCallbacks
import com.sollezo.core.services.SollezoMemoryService
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/*  Obtiene el servicio de memoria desde el scope Root de Koin */
class MemoryServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SollezoMemoryService {

    /**
     * Passes qualifier and parameters straight through to the root-scope lookup.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SollezoMemoryService = callbacks.getKoin()
        .scopeRegistry
        .rootScope
        .get(clazz = SollezoMemoryService::class, qualifier = qualifier, parameters = parameters)
}
