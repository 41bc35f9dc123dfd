/*
 * Stores one search entry per row, and Room assigns the id when it is left at 0.
 */
package com.sollezo.core.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_searches")
data class BMUserSearch(@PrimaryKey(autoGenerate = true) val id: Long = 0,
                        val entry: String)
