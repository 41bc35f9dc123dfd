package com.sollezo.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sollezo.core.db.entity.BMUser

/**
 * The users table holds at most the one signed-in user.
 */
@Dao
interface BMUserDao {

    /**
     * Replaces the stored row of the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: BMUser)

    @Query("DELETE FROM users")
    suspend fun deleteAll()
}
