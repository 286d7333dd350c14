package com.branotor.app

import androidx.compose.runtime.MutableState

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.ReceiptInfo

/** Removes one row; no-op if the database is not ready or DAO is missing. */
internal suspend fun deleteReceiptRow(receipt: ReceiptInfo, databaseDelegate: MutableState<AppDatabase?>) {
    val database = databaseDelegate.value ?: return
    val dao = database.receiptDao() ?: return
    // Only the id is used to pick the row to delete.
    dao.delete(receipt.id)
}
