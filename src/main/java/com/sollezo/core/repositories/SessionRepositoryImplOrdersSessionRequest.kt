package com.sollezo.core.repositories

import com.sollezo.core.models.UserOrders
import com.sollezo.core.utils.HeadersUtil

/**
 * Retrieves a list of orders for the current user.
 *
 * This function fetches a list of orders associated with the current user from the server.
 * It prepares the necessary authentication and headers, calls the appropriate data source method,
 * and then caches the result locally and posts it to a LiveData object.
 *
 * @return A [List] of [UserOrders] objects representing the user's orders.
 */
internal suspend fun SessionRepositoryImpl.ordersSessionRequest(): List<UserOrders> {
    // Whole seconds since the epoch, with the milliseconds cut off. For example, 5,999 ms becomes
    // 5.
    val timeStampNow = (System.currentTimeMillis() / 1000).toInt()
    val (tzull, timeStamp) = setHeaders()
    return sollezoTicketDataSource.getOrdersUser(
        HeadersUtil.getAuthorizationHeader(
            this@ordersSessionRequest.getUser().value?.publicKey
        ),
        this@ordersSessionRequest.getUser().value?.publicKey!!,
        "false",
        "android",
        "100",
        timeStampNow,
        tzull ?: "defaultKey1",
        timeStamp ?: "defaultBmsignature"
    ).let { ordersUser ->
        this@ordersSessionRequest.teamID?.let {
            // When teamID is set, only orders whose event has that teamID are kept. When it is
            // null, the full list is returned.
            ordersUser.filter { userOrders -> userOrders.event.teamID == it }
        } ?: ordersUser
    }.also {
        // The memory cache and the LiveData both receive the filtered list, not the raw response.
        this@ordersSessionRequest.memoryService.setOrdersMemoryS(it)
        this@ordersSessionRequest._ordersSR.postValue(it)
    }
}
