/*
 * Stores a Context and a UserSeats value as private properties and declares no members.
 */
package com.sollezo.core.ui.orders.tickets

import android.content.Context
import com.sollezo.core.models.UserSeats

class AdapterExpandible(private val context: Context,private val userSeats:UserSeats) {
}
