/*
 * Stores overtime salary settings as a single row that get reads back by id 1.
 */
package com.branotor.app

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface OvertimeSalaryDao {
    /**
     * REPLACE overwrites the row with the same key, so saving again updates the settings instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(settings: OvertimeSalarySettings)

    /**
     * Returns null until settings with id 1 have been saved.
     */
    @Query("SELECT * FROM overtime_salary_settings WHERE id = 1")
    suspend fun get(): OvertimeSalarySettings?

    @Query("DELETE FROM overtime_salary_settings")
    suspend fun clear()
}
