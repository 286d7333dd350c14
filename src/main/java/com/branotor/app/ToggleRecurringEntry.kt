/*
 * Flips a recurring entry's enabled flag and saves it on the IO dispatcher. It then schedules or
 * cancels the entry's run to match the new flag and reloads the list. Exceptions are not caught
 * here.
 */
package com.branotor.app

import android.content.Context
import androidx.compose.runtime.MutableState
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.RecurringEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun toggleRecurringEntry(
    entry: RecurringEntry,
    context: Context,
    database: AppDatabase,
    loading: MutableState<Boolean>,
    entries: MutableState<List<RecurringEntry>>
) {
    val updated = entry.copy(isEnabled = !entry.isEnabled)
    withContext(Dispatchers.IO) { database.recurringEntryDao().update(updated) }
    // For example, if nextRunAt is already in the past, the trigger becomes now plus 60000 ms,
    // while a nextRunAt two hours ahead is kept.
    if (updated.isEnabled) {
        // Never schedule earlier than one minute from now
        val nextTrigger = maxOf(updated.nextRunAt, System.currentTimeMillis() + 60_000L)
        RecurringEntryScheduler.schedule(context, updated.id, nextTrigger)
    } else {
        RecurringEntryScheduler.cancel(context, updated.id)
    }
    loadEntries(loading, database, entries)
}
