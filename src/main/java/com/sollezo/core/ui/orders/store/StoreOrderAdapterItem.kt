/*
 * Models the two row kinds of a store-order list: a section header carrying a name, or a wrapped
 * StoreOrder.
 */
package com.sollezo.core.ui.orders.store

import com.sollezo.core.models.StoreOrder

sealed class StoreOrderAdapterItem {
    class Header(val name: String) : StoreOrderAdapterItem()
    class Order(val order: StoreOrder) : StoreOrderAdapterItem()
}
