package com.branotor.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface CalendarEventDao {
    @Insert
    suspend fun insert(event: CalendarEvent): Long

    @Update
    suspend fun update(event: CalendarEvent)

    @Delete
    suspend fun delete(event: CalendarEvent)

    /** Every event, oldest first, for the events screen and the dashboard ticker. */
    @Query("SELECT * FROM calendar_events ORDER BY eventAt, id")
    fun observeAll(): Flow<List<CalendarEvent>>
}
