/*
 * Room database over the users and user_searches tables, giving one DAO per table and a LiveData
 * flag that is posted true once an instance is built.
 */
package com.sollezo.core.db

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Database
import androidx.room.RoomDatabase
import com.sollezo.core.db.dao.BMUserDao
import com.sollezo.core.db.dao.BMUserSearchDao
import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.db.entity.BMUserSearch

@Database(entities = [BMUser::class, BMUserSearch::class], version = 2, exportSchema = false)
abstract class SollezoCoreDatabase : RoomDatabase() {

    abstract fun bmUserDao(): BMUserDao
    abstract fun bmUserSearchDao(): BMUserSearchDao

    private val mutableDatabaseCreated = MutableLiveData<Boolean>()

    /**
     * This runs after the field above is initialized; declaring that field below this block would
     * leave it null here.
     */
    init {
        setDatabaseCreated()
    }

    /**
     * Marks the database as created and exposes it via [getDatabaseCreated]
     */
    private fun setDatabaseCreated() {
        // postValue delivers the value asynchronously on the main thread, so observers see true
        // only after that thread runs it.
        mutableDatabaseCreated.postValue(true)
    }

    fun getDatabaseCreated(): LiveData<Boolean> = mutableDatabaseCreated

    companion object {
        const val DATABASE_NAME = "sollezo-core-db"
    }
}
