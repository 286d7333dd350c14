/*
 * Room DAO for the accounts table and for the transaction rows whose sums make up each account's
 * balance. Reads return accounts ordered by id, and there is a separate restore path that deletes
 * all accounts and then inserts them with ABORT. Each transaction write runs inside one Room
 * transaction: the row change comes first and recomputeBalances follows, so the recompute sees the
 * new rows. If either step throws, both are rolled back.
 */
package com.branotor.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface AccountDao {
    @Query("SELECT * FROM accounts ORDER BY id ASC")
    suspend fun getAllAccounts(): List<Account>

    /**
     * REPLACE overwrites any existing row that has the same primary key, so repeated saves of the
     * same account ids do not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAccounts(accounts: List<Account>)

    @androidx.room.Transaction
    @Query("SELECT COUNT(*) FROM accounts")
    suspend fun getAccountCount(): Int

    /**
     * ABORT makes any primary-key conflict throw and undo the whole insert, so a restore into a
     * table that still holds matching ids fails.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertAccountsForRestore(accounts: List<Account>)

    @androidx.room.Transaction
    @Query("DELETE FROM accounts")
    suspend fun deleteAllAccountsForRestore()

    /**
     * This sets a balance directly, and the next recomputeBalances overwrites it from the
     * transaction sums.
     */
    @Query("UPDATE accounts SET balance = :balance WHERE id = :accountId")
    suspend fun updateBalance(accountId: Int, balance: Double)

    // The writes below change transactions and then the balances, in one transaction, so each
    // stored balance stays openingBalance + income - expense (MainActivityCommitTransaction.kt).

    @Query(
        """
        UPDATE accounts SET balance = openingBalance
        + COALESCE((SELECT SUM(amount) FROM transactions WHERE transactions.accountId = accounts.id AND type = 'INCOME'), 0)
        - COALESCE((SELECT SUM(amount) FROM transactions WHERE transactions.accountId = accounts.id AND type = 'EXPENSE'), 0)
        """
    )
    /**
     * This updates every account, not only the one that was touched. COALESCE turns an empty sum
     * into 0, so an account with no transactions gets exactly its openingBalance. For example,
     * opening 100 with income 50 and expense 30 gives 120. Rows with any other type add nothing.
     */
    suspend fun recomputeBalances()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTransactions(transactions: List<Transaction>)

    @Update
    suspend fun updateTransactionRow(transaction: Transaction)

    @Delete
    suspend fun deleteTransactionRow(transaction: Transaction)

    @androidx.room.Transaction
    suspend fun saveTransactionsAndAdjustBalance(transactions: List<Transaction>) {
        insertTransactions(transactions)
        recomputeBalances()
    }

    /**
     * Wraps the single row in a list, so it takes the same transactional insert-then-recompute
     * path.
     */
    suspend fun saveTransactionAndAdjustBalance(transaction: Transaction) =
        saveTransactionsAndAdjustBalance(listOf(transaction))

    @androidx.room.Transaction
    suspend fun updateTransactionAndAdjustBalance(transaction: Transaction) {
        updateTransactionRow(transaction)
        recomputeBalances()
    }

    @androidx.room.Transaction
    suspend fun deleteTransactionAndAdjustBalance(transaction: Transaction) {
        deleteTransactionRow(transaction)
        recomputeBalances()
    }
}
