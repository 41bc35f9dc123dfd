/*
 * Records one payment transaction of a store order: fee, shipping fee, subtotal and total as
 * Float, plus currency, status, reference and the provider and method names.
 */
package com.sollezo.core.models

import java.io.Serializable

data class StoreTransaction(val bmFee: Float,
                            val shippingFee: Float,
                            val subtotal: Float,
                            val total: Float,
                            val createdAt: String,
                            val currency: String,
                            val status: String,
                            val reference: String,
                            val providerName:String,
                            val providerMethodName: String):Serializable
