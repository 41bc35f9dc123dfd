/*
 * Observes LiveData but drops null emissions, so the callback receives only non-null values.
 */
package com.sollezo.core.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LiveData<T>.nonNullObserve(owner: LifecycleOwner, observer: (t: T & Any) -> Unit) {
    this.observe(owner, { it?.let { t -> observer(t) } })
}
