package com.prilero.prilero.ui.homev2

import androidx.lifecycle.Observer

/*  Esta clase une el viewModel con el View cuando se cambia algun elemento en el viewmodel */
/*  las funciones que se entran al invoke deben de coincidir con el tipo de dato en el viewmodel */
internal class FunctionObserver (private val function: (Any?) -> Any?) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    // Dos observers son iguales si envuelven la misma funcion
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    /**
     * Kept consistent with equals so wrappers around the same lambda instance count as one
     * observer in hashed lookups.
     */
    override fun hashCode(): Int = function.hashCode()

}
