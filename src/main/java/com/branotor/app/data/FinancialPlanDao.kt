package com.branotor.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface FinancialPlanDao {
    /** Plans with a due date first, soonest first; the financial tools list. */
    @Query("SELECT * FROM financial_plans ORDER BY dueDate = '', dueDate, title COLLATE NOCASE, id")
    fun observeAll(): Flow<List<FinancialPlan>>

    @Insert
    suspend fun insert(plan: FinancialPlan): Long

    @Update
    suspend fun update(plan: FinancialPlan)

    @Delete
    suspend fun delete(plan: FinancialPlan)
}
