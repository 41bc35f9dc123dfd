package com.sollezo.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.sollezo.core.db.entity.BMUserSearch

/**
 * Search history. The same text may be stored more than once; each insert is a new row.
 */
@Dao
interface BMUserSearchDao {

    /**
     * Oldest first.
     */
    @Query("SELECT * FROM user_searches ORDER BY id ASC")
    suspend fun getUserSearches(): List<BMUserSearch>

    @Insert
    suspend fun insert(search: BMUserSearch)

    /**
     * Removes every row with the search's text, so a repeated search leaves the history at once.
     */
    @Query("DELETE FROM user_searches WHERE entry = :entry")
    suspend fun deleteEntry(entry: String)

    suspend fun delete(search: BMUserSearch) = deleteEntry(search.entry)
}
