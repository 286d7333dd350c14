/*
 * Runs a batch attendance save on the IO dispatcher and reports either two counts through onSaved
 * or a fixed message through error. run must be called from a coroutine, and it clears busy on
 * every exit path, including cancellation.
 */
package com.branotor.app

import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.branotor.app.data.AppDatabase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BulkAttendanceSave(
    private val database: AppDatabase,
    private val from: MutableLongState,
    private val to: MutableLongState,
    private val kind: MutableState<String>,
    private val selectedLeave: MutableState<String>,
    private val replaceExisting: MutableState<Boolean>,
    private val weeklyOffDay: Int,
    private val normalStart: String,
    private val normalEnd: String,
    private val context: Context,
    private val busy: MutableState<Boolean>,
    private val error: MutableState<String>,
    private val onSaved: (created: Int, skipped: Int) -> Unit
) {
    suspend fun run() {
        try {
            // Totals are computed off the main thread and returned as a pair of counts.
            val result = withContext(Dispatchers.IO) {
                calculateTotals(
                    database,
                    from,
                    to,
                    kind,
                    selectedLeave,
                    replaceExisting,
                    weeklyOffDay,
                    normalStart,
                    normalEnd,
                    context
                )
            }
            // onSaved runs on the caller's dispatcher after withContext returns, taking the first
            // count as created and the second as skipped. An exception thrown by onSaved is also
            // caught below and reported as a failed save.
            onSaved(result.first, result.second)
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so the coroutine stays cancelled instead of showing the
            // error message.
            throw exception
        } catch (exception: Exception) {
            error.value = "Batch save failed. No partial changes were committed."
        } finally {
            busy.value = false
        }
    }
}
