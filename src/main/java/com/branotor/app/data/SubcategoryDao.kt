/*
 * Declares Room queries for subcategories and for per-subcategory totals read from the
 * transactions table. Transactions link to a subcategory through its name in the category column
 * plus accountId, not through its id, so these totals rely on names matching exactly.
 */
package com.branotor.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface SubcategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSubcategory(subcategory: Subcategory)

    @Update
    suspend fun updateSubcategory(subcategory: Subcategory)

    /**
     * Deletes only the subcategory row; transactions whose category holds its name stay in the
     * transactions table.
     */
    @Query("DELETE FROM subcategories WHERE id = :subcategoryId")
    suspend fun deleteSubcategory(subcategoryId: Int)

    @Query("SELECT * FROM subcategories WHERE accountId = :accountId")
    suspend fun getSubcategoriesByAccount(accountId: Int): List<Subcategory>

    @Query("SELECT * FROM subcategories")
    suspend fun getAllSubcategories(): List<Subcategory>

    /**
     * Income counts as plus and every other type as minus. For example, 500 income and 200 expense
     * give 300. SUM over no entries is NULL, hence Double?.
     */
    @Query("SELECT SUM(CASE WHEN type = 'INCOME' THEN amount ELSE -amount END) FROM transactions WHERE accountId = :accountId AND category = :subcategoryName")
    suspend fun getSubcategoryBalance(accountId: Int, subcategoryName: String): Double?

    @Query("SELECT COUNT(*) FROM transactions WHERE accountId = :accountId AND category = :subcategoryName")
    suspend fun getSubcategoryTransactionCount(accountId: Int, subcategoryName: String): Int

    /**
     * Only type 'INCOME' counts here and only 'EXPENSE' in the next query, so income minus expense
     * equals getSubcategoryBalance only when no other type occurs; with no matching rows the sum
     * is null.
     */
    @Query("SELECT SUM(amount) FROM transactions WHERE accountId = :accountId AND category = :subcategoryName AND type = 'INCOME'")
    suspend fun getSubcategoryIncome(accountId: Int, subcategoryName: String): Double?

    @Query("SELECT SUM(amount) FROM transactions WHERE accountId = :accountId AND category = :subcategoryName AND type = 'EXPENSE'")
    suspend fun getSubcategoryExpense(accountId: Int, subcategoryName: String): Double?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSubcategoriesForRestore(subcategories: List<Subcategory>)

    @Query("DELETE FROM subcategories")
    suspend fun deleteAllSubcategoriesForRestore()
}
