/*
 * Carries one event's data as a mutable Serializable data class; the Int flags showPromotion and
 * dateless are read through Boolean methods.
 */
package com.sollezo.core.models

import java.io.Serializable

/**
 * endSaleDate and teamID have no defaults, so every caller must supply them.
 */
data class Event (
	var id : String? = null,
	var name : String? = null,
	var date : Long? = null,
	var dateString : String = "",
	var startSaleDate : String? = null,
	var preSaleDate: String? = null,
	var endSaleDate : Long,
	var promotionDate : Long = 0,
	private val showPromotion : Int = 0,
	var venue : Venue? = null,
	var image : String? = null,
	var minPrice : Float = 0.0f,
	var maxPrice : Float = 0.0f,
	var tickets: ArrayList<com.sollezo.core.models.Ticket>? = null,
	var mit : Int = 0,
	var compropago : Int = 0,
	var maxUserTickets : Int = 0,
	var eventLabel: String? = null,
	var extras: ArrayList<EventExtra>? = null,
	var teamID : Int,
	var dateless : Int = 0
) : Serializable {

	/**
	 * Only values above 0 count as true; 0 or -1 gives false.
	 */
	fun showPromotion() : Boolean = showPromotion > 0

	fun isDateless() : Boolean = dateless > 0

}
