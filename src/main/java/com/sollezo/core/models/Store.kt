/*
 * Holds a store's identity, contact details and image as an immutable, serializable value.
 */
package com.sollezo.core.models

import java.io.Serializable

data class Store(val id: String,
                 val name: String,
                 val image: String,
                 val email: String,
                 val phone: String,
                 val description: String): Serializable
