package com.branotor.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AccountDao {
    @Query("SELECT * FROM accounts ORDER BY id ASC")
    suspend fun getAllAccounts(): List<Account>

    /**
     * Rows whose id already exists overwrite the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAccounts(accounts: List<Account>)

    @androidx.room.Transaction
    @Query("SELECT COUNT(*) FROM accounts")
    suspend fun getAccountCount(): Int

    /**
     * Unlike insertAccounts, a row whose id already exists makes this insert fail instead of
     * overwriting.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertAccountsForRestore(accounts: List<Account>)

    @androidx.room.Transaction
    @Query("DELETE FROM accounts")
    suspend fun deleteAllAccountsForRestore()

    @Query("UPDATE accounts SET balance = :balance WHERE id = :accountId")
    suspend fun updateBalance(accountId: Int, balance: Double)
}
