package com.branotor.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface TravelDao {
    @Query("SELECT * FROM travel_entries ORDER BY date DESC, id DESC")
    suspend fun all(): List<TravelEntry>

    @Query("SELECT * FROM travel_entries ORDER BY date DESC, id DESC")
    fun observe(): Flow<List<TravelEntry>>

    /** The entry made from the Tour attendance of that day, if any. */
    @Query("SELECT * FROM travel_entries WHERE sourceAttendanceDate = :attendanceDate LIMIT 1")
    suspend fun linkedAttendance(attendanceDate: Long): TravelEntry?

    @Insert
    suspend fun insert(entry: TravelEntry): Long

    @Update
    suspend fun update(entry: TravelEntry)

    @Delete
    suspend fun delete(entry: TravelEntry)
}
