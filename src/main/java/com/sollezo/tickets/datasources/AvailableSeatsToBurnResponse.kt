/*
 * Answer of burn/seats; seats may be null, unlike an empty list.
 */
package com.sollezo.tickets.datasources

data class AvailableSeatsToBurnResponse(
    val seats: List<BurnSeats>? = null
)
