package com.sollezo.core.db.entity

/**
 * Only entry must be given; id defaults to 0.
 */
data class BMUserSearch(val id: Long = 0,
                        val entry: String)
