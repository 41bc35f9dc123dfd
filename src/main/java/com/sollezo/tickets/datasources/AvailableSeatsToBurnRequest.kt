/*
 * Body posted to burn/seats; version defaults to "270" on its own.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

data class AvailableSeatsToBurnRequest(
    val eventID: Long,
    var publicKey: String,
    val version: String = "270"
 ) : Serializable
