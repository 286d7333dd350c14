/*
 * Deletes a note row on an IO thread, then cancels its reminder and bumps a counter so observers
 * reload. Any failure other than cancellation is shown as a long toast instead of being thrown.
 */
package com.branotor.app

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Note
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun deleteNoteWithFeedback(
    context: Context,
    pending: Note,
    database: AppDatabase,
    refreshKey: MutableIntState
) {
    try {
        withContext(Dispatchers.IO) {
            database.noteDao().deleteNote(pending)
        }
        ReminderScheduler.cancelReminder(context, pending.id)
        refreshKey.intValue += 1
    } catch (cancellation: CancellationException) {
        // Rethrown so that coroutine cancellation still propagates rather than being reported as a
        // failed delete.
        throw cancellation
    } catch (e: Exception) {
        Toast.makeText(context, "Note delete failed", Toast.LENGTH_LONG).show()
    }
}
