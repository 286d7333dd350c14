/*
 * Room data access for the overtime_entries table: inserts return the new row id, all entries
 * stream as a Flow, and rows can be looked up by id, by sourceKey, or by sourceKey prefix.
 */
package com.branotor.app

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface OvertimeEntryDao {
    @Insert
    suspend fun insertEntry(entry: OvertimeEntryEntity): Long

    /**
     * The Flow emits again whenever the table changes, ordering rows newest first by year, then
     * month, then createdAt.
     */
    @Query("SELECT * FROM overtime_entries ORDER BY year DESC, month DESC, createdAt DESC")
    fun getAllEntries(): Flow<List<OvertimeEntryEntity>>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM overtime_entries WHERE id = :entryId")
    suspend fun getEntryById(entryId: Int): OvertimeEntryEntity?

    @Query("SELECT * FROM overtime_entries WHERE sourceKey = :sourceKey LIMIT 1")
    suspend fun getBySourceKey(sourceKey: String): OvertimeEntryEntity?

    @Query("SELECT * FROM overtime_entries WHERE sourceKey LIKE :prefix || '%'")
    suspend fun allBySourcePrefix(prefix: String): List<OvertimeEntryEntity>

    @Update
    suspend fun updateEntry(entry: OvertimeEntryEntity)

    @Delete
    suspend fun deleteEntry(entry: OvertimeEntryEntity)

    /**
     * Removes every entry without touching other tables.
     */
    @Query("DELETE FROM overtime_entries")
    suspend fun deleteAllEntries()
}
