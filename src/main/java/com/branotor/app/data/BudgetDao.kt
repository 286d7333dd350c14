package com.branotor.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface BudgetDao {
    @Query("SELECT * FROM budgets WHERE month = :month AND year = :year ORDER BY category COLLATE NOCASE ASC")
    suspend fun getBudgetsByMonth(month: Int, year: Int): List<Budget>

    /**
     * Expense in [start, endExclusive) under the category (any letter case, as budgets match
     * categories); a null accountId sums every account.
     */
    @Query(
        """
        SELECT COALESCE(SUM(amount), 0) FROM transactions
        WHERE type = 'EXPENSE' AND category = :category COLLATE NOCASE
        AND (:accountId IS NULL OR accountId = :accountId)
        AND date >= :start AND date < :endExclusive
        """
    )
    suspend fun getCategoryExpense(category: String, accountId: Int?, start: Long, endExclusive: Long): Double

    @Insert
    suspend fun insertBudget(budget: Budget)

    @Update
    suspend fun updateBudget(budget: Budget)

    @Delete
    suspend fun deleteBudget(budget: Budget)
}
