package com.sollezo.core.extensions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Lazy, so the argument is read on first access, not at construction.
 */
fun <T : Any> Fragment.argument(key: String) = lazy {
    arguments?.get(key) as T
}

/**
 * A missing key or null arguments gives defaultValue.
 */
fun <T> Fragment.argument(key: String, defaultValue: T? = null) = lazy {
    (arguments?.get(key) ?: defaultValue) as T
}

/**
 * Adds the pairs to the fragment's arguments, keeping any already set, and returns the same
 * fragment. Values must be types a Bundle holds (String, Boolean, Int, Serializable...).
 */
fun <T : Fragment> T.withArguments(vararg arguments: Pair<String, Any?>): T {
    this.arguments = (this.arguments ?: Bundle()).apply { putAll(bundleOf(*arguments)) }
    return this
}
