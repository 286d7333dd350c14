/*
 * Deletes a bill account on the IO dispatcher, then updates the Compose state with the outcome and
 * clears the busy flag.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState
import androidx.room.withTransaction
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.BillAccount
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteBillAccount(
    account: BillAccount,
    databaseState: MutableState<AppDatabase?>,
    selectedAccountId: MutableState<Int?>,
    notice: MutableState<String>,
    busy: MutableState<Boolean>
) {
    try {
        withContext(Dispatchers.IO) {
            // A null database throws here, and the catch below turns that into the "Delete failed"
            // notice.
            val database = requireNotNull(databaseState.value)
            // Receipts are unlinked before the account's records and the account itself are removed
            database.withTransaction {
                database.receiptDao().unlinkForBillAccount(account.id)
                database.billRegisterDao().deleteRecordsForAccount(account.id)
                database.billRegisterDao().deleteAccount(account.id)
            }
        }
        // The selection is cleared only when it pointed at the deleted account.
        if (selectedAccountId.value == account.id) selectedAccountId.value = null
        notice.value = "Bill account deleted"
    } catch (exception: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of reporting a failed delete.
        throw exception
    } catch (_: Exception) {
        notice.value = "Delete failed"
    } finally {
        busy.value = false
    }
}
