/*
 * Deletes one bill record on the IO dispatcher, then posts a notice and clears the busy flag
 * whatever the outcome.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.BillRecord
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteBillEntry(
    record: BillRecord,
    databaseState: MutableState<AppDatabase?>,
    notice: MutableState<String>,
    busy: MutableState<Boolean>
) {
    try {
        withContext(Dispatchers.IO) {
            // The safe calls skip the delete without throwing when no database is loaded.
            databaseState.value?.billRegisterDao()?.deleteRecord(record.id)
        }
        notice.value = "Bill entry deleted"
    } catch (exception: CancellationException) {
        // This is rethrown so cancellation propagates instead of showing "Delete failed".
        throw exception
    } catch (_: Exception) {
        notice.value = "Delete failed"
    } finally {
        busy.value = false
    }
}
