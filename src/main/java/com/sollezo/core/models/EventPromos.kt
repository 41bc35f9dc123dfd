/*
 * Carries one promo record. Only id, type and automatic must be present; code, dates, min and max
 * limits, seat limits and user may be null.
 */
package com.sollezo.core.models

import java.io.Serializable

data class EventPromos(
    val automatic: Int,
    val code: String?,
    val comment: String?,
    val discountID: Long?,
    val endDate: Long?,
    val id: Long,
    val max: Long?,
    val maxSeats: Int?,
    val min: Long?,
    val minSeats: Int?,
    val multiple: Int?,
    val onlyBoxoffice: Int?,
    val startDate: Long?,
    val type: Int,
    val user: Long?
): Serializable
