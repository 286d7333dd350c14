/*
 * Validates a calendar event, saves it on the IO dispatcher, then hides the form and clears the
 * edited event; any other exception becomes an error message instead.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.CalendarEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun submitCalendarEvent(
    candidate: CalendarEvent,
    database: AppDatabase,
    formVisible: MutableState<Boolean>,
    editing: MutableState<CalendarEvent?>,
    error: MutableState<String?>,
    pending: MutableState<Boolean>
) {
    try {
        // Validation runs before the dispatcher switch, so an exception thrown here skips saving
        // and leaves the form open.
        candidate.validate()
        withContext(Dispatchers.IO) {
            saveCalendarEvent(candidate, database)
        }
        formVisible.value = false
        editing.value = null
    } catch (failure: CancellationException) {
        throw failure
    } catch (failure: Exception) {
        error.value = failure.message ?: "Unable to save calendar item"
    } finally {
        pending.value = false
    }
}
