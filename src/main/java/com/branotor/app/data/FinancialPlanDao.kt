package com.branotor.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update

@Dao
interface FinancialPlanDao {
    @Insert
    suspend fun insert(plan: FinancialPlan): Long

    @Update
    suspend fun update(plan: FinancialPlan)

    @Delete
    suspend fun delete(plan: FinancialPlan)
}
