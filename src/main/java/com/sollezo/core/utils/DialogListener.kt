package com.sollezo.core.utils

import android.view.View
import com.sollezo.core.models.UserOrders

/**
 * Opens the options of an order from its row in the orders list.
 */
interface DialogListener {
    fun showPopUp(itemView: View, userOrders: UserOrders)
}
