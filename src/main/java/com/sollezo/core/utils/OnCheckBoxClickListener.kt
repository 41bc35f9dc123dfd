package com.sollezo.core.utils

import com.sollezo.core.models.UserOrders

/**
 * Events of the seat list where tickets are picked for a transfer.
 */
interface OnCheckBoxClickListener {

    /**
     * seatID is the seat just checked, or null when one was unchecked; seatsId is the whole
     * selection after the change.
     */
    fun onCheckBoxClick(
        seatID: Int?,
        seatsId: Array<Int>,
        eventID: Int,
        purchaseID: Int,
        resale: Int,
        isChecked: Boolean,
        userOrders: UserOrders
    )

    fun onCheckedCountChanged(count: Int)

    /**
     * A tap on recovering a seat already transferred to transferTo.
     */
    fun onClickListener(seatID: Int, eventID: Int, purchaseID: Int, resale: Int, transferTo: String)
}
