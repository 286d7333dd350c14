/*
 * Saves a bill record on the IO dispatcher and reports the outcome through Compose state, hiding
 * the new-record form on success and always clearing busy at the end.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.BillRecord
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveBillRecord(
    record: BillRecord,
    db: AppDatabase,
    showNewRecord: MutableState<Boolean>,
    notice: MutableState<String>,
    busy: MutableState<Boolean>
) {
    try {
        try {
            withContext(Dispatchers.IO) {
                saveRecordInTransaction(record, db)
            }
            showNewRecord.value = false
            notice.value = "Bill record saved"
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (error: Exception) {
            notice.value = "Bill record not saved: ${error.localizedMessage ?: "check amount"}"
        }
    } finally {
        busy.value = false
    }
}
