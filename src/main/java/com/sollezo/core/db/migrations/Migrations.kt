/*
 * Room migration from schema version 1 to 2 that deletes every row in users rather than converting
 * the rows.
 */
package com.sollezo.core.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM users")
    }
}
