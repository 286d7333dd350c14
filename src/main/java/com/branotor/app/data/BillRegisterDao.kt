/*
 * Room access to bill accounts and their records: Flow queries re-emit sorted lists whenever the
 * tables change, while suspend methods insert, update, delete, bulk-read or clear rows. An
 * account's records are deleted by accountId through a separate call from the account itself.
 */
package com.branotor.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface BillRegisterDao {

    /**
     * COLLATE NOCASE sorts names case-insensitively, so "apple" and "Apple" sort together.
     */
    @Query("SELECT * FROM bill_account ORDER BY name COLLATE NOCASE ASC")
    fun observeAccounts(): Flow<List<BillAccount>>

    /**
     * Newest bill date first; records sharing a date list the higher id first.
     */
    @Query("SELECT * FROM bill_record WHERE accountId = :accountId ORDER BY billDate DESC, id DESC")
    fun observeRecords(accountId: Int): Flow<List<BillRecord>>

    /** Every bill record across all accounts. */
    @Query("SELECT * FROM bill_record ORDER BY billDate DESC, id DESC")
    fun observeAllRecords(): Flow<List<BillRecord>>

    /**
     * ABORT makes a conflicting key throw instead of replacing the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertAccount(account: BillAccount): Long

    @Update
    suspend fun updateAccount(account: BillAccount)

    @Query("DELETE FROM bill_account WHERE id = :id")
    suspend fun deleteAccount(id: Int)

    @Query("DELETE FROM bill_record WHERE accountId = :accountId")
    suspend fun deleteRecordsForAccount(accountId: Int)

    @Insert
    suspend fun insertRecord(record: BillRecord): Long

    @Update
    suspend fun updateRecord(record: BillRecord)

    @Query("DELETE FROM bill_record WHERE id = :id")
    suspend fun deleteRecord(id: Int)

    /**
     * Returns null when no account has this id.
     */
    @Query("SELECT * FROM bill_account WHERE id = :id")
    suspend fun getAccount(id: Int): BillAccount?

    @Query("SELECT * FROM bill_account")
    suspend fun allAccounts(): List<BillAccount>

    @Query("SELECT * FROM bill_record")
    suspend fun allRecords(): List<BillRecord>

    @Query("DELETE FROM bill_account")
    suspend fun clearAccounts()

    @Query("DELETE FROM bill_record")
    suspend fun clearRecords()
}
