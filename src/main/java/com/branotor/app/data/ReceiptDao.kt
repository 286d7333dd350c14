package com.branotor.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ReceiptDao {
    /** Bytes of every stored file, for the storage cap. */
    @Query("SELECT COALESCE(SUM(LENGTH(content)), 0) FROM receipts")
    suspend fun totalBytes(): Long

    @Query("SELECT id, title, mime, createdAt, billId FROM receipts ORDER BY createdAt DESC, id DESC")
    suspend fun all(): List<ReceiptInfo>

    /** The receipts attached to one bill account, newest first. */
    @Query("SELECT id, title, mime, createdAt, billId FROM receipts WHERE billId = :billAccountId ORDER BY createdAt DESC, id DESC")
    fun observeForAccount(billAccountId: Int): Flow<List<ReceiptInfo>>

    @Insert
    suspend fun insert(receipt: Receipt): Long

    @Query("SELECT * FROM receipts WHERE id = :id")
    suspend fun get(id: Int): Receipt?

    @Query("DELETE FROM receipts WHERE id = :id")
    suspend fun delete(id: Int)

    /** Keeps the receipts of a bill account that is being deleted, no longer linked to it. */
    @Query("UPDATE receipts SET billId = NULL WHERE billId = :billAccountId")
    suspend fun unlinkForBillAccount(billAccountId: Int)
}
