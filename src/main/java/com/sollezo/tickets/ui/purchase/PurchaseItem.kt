/*
 * Defines the row kinds of the purchase summary, each holding the data its holder binds; being
 * sealed, every kind must be handled in the adapter's when.
 */
package com.sollezo.tickets.ui.purchase

import com.sollezo.tickets.models.BMSeat
import com.sollezo.tickets.models.ExtraFeatureItems

sealed class PurchaseItem {
    class SeatDetail(val seat: BMSeat) : PurchaseItem()
    class ComplementDetail(val complement: ExtraFeatureItems, val quantity: Int) : PurchaseItem()
    class ComplementTitle(val title: String) : PurchaseItem()
    class AmountDetail(val amount: PurchaseAmount) : PurchaseItem()
    class Balance(val amount: Float) : PurchaseItem()
}
