/*
 * Provides the local Koin singletons: the Room database built by the generic createDatabase
 * helper, and a memory service built on top of it.
 */
package com.sollezo.core.di

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.sollezo.core.db.SollezoCoreDatabase
import com.sollezo.core.db.migrations.MIGRATION_1_2
import com.sollezo.core.services.SollezoMemoryService
import org.koin.dsl.module

val localDataSourceModule = module {
    single<SollezoCoreDatabase> {
        createDatabase<SollezoCoreDatabase>(
            get(),
            dbName = "sollezo-core-db",
            migrations = arrayOf(
                MIGRATION_1_2
            )
        )
    }
    single<SollezoMemoryService> { SollezoMemoryService(get()) }
}

inline fun <reified T : RoomDatabase> createDatabase(
    context: Context,
    dbName: String,
    vararg migrations: Migration
): T {
    // fallbackToDestructiveMigration makes Room drop and recreate the tables when no registered
    // migration covers a version change.
    var builder = Room.databaseBuilder(
        context,
        T::class.java,
        dbName
    ).fallbackToDestructiveMigration()

    // Each migration is added one at a time. A registered 1→2 step is used instead of the
    // destructive fallback.
    for (migration in migrations) {
        builder = builder.addMigrations(migration)
    }

    return builder.build()
}
