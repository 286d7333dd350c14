/*
 * Deletes one receipt's row on the IO dispatcher through deleteReceiptRow, then reports the
 * outcome in noticeDelegate and clears busyDelegate whatever happens.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.ReceiptInfo

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun deleteReceipt(
    receipt: ReceiptInfo,
    databaseDelegate: MutableState<AppDatabase?>,
    noticeDelegate: MutableState<String>,
    busyDelegate: MutableState<Boolean>,
) {
    try {
        withContext(Dispatchers.IO) { deleteReceiptRow(receipt, databaseDelegate) }
        noticeDelegate.value = "Receipt deleted"
    } catch (error: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops, while the finally block still
        // clears busy.
        throw error
    } catch (_: Exception) {
        noticeDelegate.value = "Delete failed"
    } finally {
        busyDelegate.value = false
    }
}
