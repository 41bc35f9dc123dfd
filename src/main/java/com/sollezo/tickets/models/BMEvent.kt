package com.sollezo.tickets.models

import com.google.gson.annotations.SerializedName
import com.sollezo.core.models.EventTeam
import java.io.Serializable

/**
 * An event of the ticket API: on the home lists, in a reservation and in a venue. It travels in
 * intents and fragment arguments. startSaleDate and promotionDate are epoch seconds; date is an
 * ISO string. status 2 marks a cancelled event; dateless 2 means the date is still to be defined.
 */
data class BMEvent(
    val id: Int = 0,
    val name: String? = null,
    val image: String? = null,
    val host: String? = null,
    val date: String = "",
    val storeId: Int = 0,
    val assortmentId: Int = 0,
    val currency: String? = null,
    val resale: Int = 0,
    val num_pers: Int = 0,
    val pol: Int = 0,
    val preloadCvv: Int = 0,
    val haveToken: Int = 0,
    val countCard: Int = 0,
    val requiresCredentials: Int = 0,
    val ticketType: List<String> = emptyList(),
    val haveOpenpay: Int = 0,
    val pre_sale_enabled: Int = 0,
    val onSale: Int = 0,
    @SerializedName("pre_sale_options")
    val preSaleOptions: List<BMEventPreSaleOption>? = null,
    val showPromotion: Int = 0,
    val promotionDate: Long? = null,
    val startSaleDate: Long = 0,
    val status: Int = 0,
    val venueName: String? = null,
    val venueCity: String? = null,
    val venueState: String? = null,
    val message: String? = null,
    val dateless: Int = 0,
    val showAvailability: Int? = null,
    val teamID: Int? = null,
    val team: EventTeam? = null,
    val extras: List<BMEventExtra>? = null,
    val purchaseExtras: List<BMPurchaseExtras>? = null,
    val extraFeatures: List<ExtraFeatures>? = null
) : Serializable
