package com.sollezo.tickets.models

/**
 * The choice of one complement item: how many are selected and how many more can still be
 * selected, within the item's min and max.
 */
data class ComplementsItemsSummarized(
    var selected: Int,
    var remaining: Int,
    val max: Int,
    val min: Int
)
