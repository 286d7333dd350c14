/*
 * Deletes a calendar event on the IO dispatcher and reports the outcome through Compose state:
 * success clears the deleting selection, other exceptions set an error message, and pending is
 * reset either way.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.CalendarEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteCalendarEventSafely(
    database: AppDatabase,
    entry: CalendarEvent,
    deleting: MutableState<CalendarEvent?>,
    error: MutableState<String?>,
    pending: MutableState<Boolean>
) {
    try {
        withContext(Dispatchers.IO) { deleteCalendarEvent(database, entry) }
        deleting.value = null
    } catch (e: CancellationException) {
        // Rethrown so cancellation is not reported as a delete error.
        throw e
    } catch (e: Exception) {
        error.value = e.message ?: "Could not delete"
    } finally {
        pending.value = false
    }
}
