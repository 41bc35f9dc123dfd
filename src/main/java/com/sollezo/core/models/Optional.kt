/*
 * Serializable single-value wrapper; M may be a nullable type.
 */
package com.sollezo.core.models

import java.io.Serializable

data class Optional<M>(val value: M) : Serializable
