/*
 * Deletes a recurring entry on the IO dispatcher, cancels its scheduled run and then reloads the
 * list into Compose state. Any failure other than cancellation is caught and sets an error message
 * instead.
 */
package com.branotor.app

import android.content.Context
import androidx.compose.runtime.MutableState
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.RecurringEntry
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeRecurringEntry(
    context: Context,
    pending: RecurringEntry,
    database: AppDatabase,
    loading: MutableState<Boolean>,
    entries: MutableState<List<RecurringEntry>>,
    error: MutableState<String>
) {
    try {
        withContext(Dispatchers.IO) { deleteRecurringEntryFromDatabase(database, pending) }
        // The schedule is cancelled only after the row is gone, so if the delete throws, the
        // schedule is left in place.
        RecurringEntryScheduler.cancel(context, pending.id)
        loadEntries(loading, database, entries)
    } catch (cancellation: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of being reported as a delete
        // failure.
        throw cancellation
    } catch (exception: Exception) {
        error.value = "Schedule delete failed"
    }
}
