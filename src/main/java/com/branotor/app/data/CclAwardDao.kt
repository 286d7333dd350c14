package com.branotor.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CclAwardDao {
    @Query("SELECT * FROM ccl_awards WHERE attendanceDate = :attendanceDate")
    suspend fun forDate(attendanceDate: Long): CclAward?

    /** One award per attendance day: saving again replaces it. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(award: CclAward)

    @Query("SELECT * FROM ccl_awards ORDER BY attendanceDate DESC")
    suspend fun all(): List<CclAward>
}
