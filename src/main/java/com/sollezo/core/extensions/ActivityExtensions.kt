/*
 * Lazy delegates that read a key from the activity's intent extras on first access and cast the
 * value to the requested type.
 */
package com.sollezo.core.extensions

import androidx.fragment.app.FragmentActivity

fun <T : Any> FragmentActivity.argument(key: String) = lazy {
    intent.extras?.get(key) as T
}

fun <T> FragmentActivity.argument(key: String, defaultValue: T? = null) = lazy {
    (intent.extras?.get(key) ?: defaultValue) as T
}
