/*
 * Declares Room queries over the transactions table: per-row writes, newest-first listings, a bulk
 * category rename, income and expense sums overall and per account, and a bulk clear and insert
 * for restore.
 */
package com.branotor.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface TransactionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTransaction(transaction: Transaction)

    @Update
    suspend fun updateTransaction(transaction: Transaction)

    @Delete
    suspend fun deleteTransaction(transaction: Transaction)

    @Query("SELECT * FROM transactions ORDER BY date DESC")
    suspend fun getAllTransactions(): List<Transaction>

    @Query("SELECT * FROM transactions WHERE accountId = :accountId ORDER BY date DESC")
    suspend fun getTransactionsByAccount(accountId: Int): List<Transaction>

    /**
     * Renames the category on every matching transaction of one account, e.g. accountId 3 with
     * "Food" to "Groceries" moves all of that account's "Food" rows; it does not touch the
     * subcategories table.
     */
    @Query("UPDATE transactions SET category = :newCategory WHERE accountId = :accountId AND category = :oldCategory")
    suspend fun moveSubcategoryTransactions(accountId: Int, oldCategory: String, newCategory: String)

    /**
     * Sums match type exactly, so rows of any other type appear in neither the income nor the
     * expense total.
     */
    @Query("SELECT SUM(amount) FROM transactions WHERE type = 'INCOME'")
    suspend fun getTotalIncome(): Double

    @Query("SELECT SUM(amount) FROM transactions WHERE type = 'EXPENSE'")
    suspend fun getTotalExpense(): Double

    @Query("SELECT SUM(amount) FROM transactions WHERE accountId = :accountId AND type = 'INCOME'")
    suspend fun getAccountIncome(accountId: Int): Double

    @Query("SELECT SUM(amount) FROM transactions WHERE accountId = :accountId AND type = 'EXPENSE'")
    suspend fun getAccountExpense(accountId: Int): Double

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTransactionsForRestore(transactions: List<Transaction>)

    @Query("DELETE FROM transactions")
    suspend fun deleteAllTransactionsForRestore()
}
