/*
 * Declares Room queries over the recurring_entries table: single-entry writes, full and by-id
 * reads, enabled and due filters, and a bulk clear and bulk insert used for restore.
 */
package com.branotor.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface RecurringEntryDao {
    /**
     * REPLACE removes any row with the same key before inserting, and the returned Long is the new
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entry: RecurringEntry): Long

    @Update
    suspend fun update(entry: RecurringEntry)

    @Delete
    suspend fun delete(entry: RecurringEntry)

    @Query("SELECT * FROM recurring_entries")
    suspend fun getAll(): List<RecurringEntry>

    @Query("SELECT * FROM recurring_entries WHERE id = :entryId")
    suspend fun getById(entryId: Int): RecurringEntry?

    @Query("SELECT * FROM recurring_entries WHERE isEnabled = 1")
    suspend fun getEnabledEntries(): List<RecurringEntry>

    /**
     * An entry is due when enabled and its nextExecutionDate is at or before currentTime, so both
     * must use the same time unit.
     */
    @Query("SELECT * FROM recurring_entries WHERE isEnabled = 1 AND nextExecutionDate <= :currentTime")
    suspend fun getDueEntries(currentTime: Long): List<RecurringEntry>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecurringEntriesForRestore(entries: List<RecurringEntry>)

    @Query("DELETE FROM recurring_entries")
    suspend fun deleteAllRecurringEntriesForRestore()
}
