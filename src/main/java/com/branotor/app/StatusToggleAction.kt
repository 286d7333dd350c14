/*
 * Flips a note between completed and pending in the database on an IO thread. It then adjusts the
 * reminder and bumps a refresh counter back on the launching scope. Each branch tests the note
 * snapshot held by the action, not the updated row.
 */
package com.branotor.app

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class StatusToggleAction(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val note: com.branotor.app.data.Note,
    private val context: android.content.Context,
    private val database: com.branotor.app.data.AppDatabase,
    private val refreshKey: androidx.compose.runtime.MutableIntState
) : () -> Unit {
    override fun invoke() {
        launchStatusToggle()
    }

    fun launchStatusToggle() {
        scope.launch {
            withContext(Dispatchers.IO) {
                if (note.status == "Completed") {
                    database.noteDao().markPending(note.id)
                } else {
                    database.noteDao().markCompleted(note.id, System.currentTimeMillis())
                }
            }
            // note.status still holds the status from before the toggle
            if (note.status == "Completed") {
                // Reopening a note reschedules its reminder only when the reminder time is still
                // in the future. A null or past time schedules nothing.
                val reminderAt = note.reminderAt
                if (reminderAt != null && reminderAt > System.currentTimeMillis()) {
                    ReminderScheduler.scheduleReminder(context, note.id, note.title, note.details, reminderAt)
                }
            } else {
                // Marking a note completed cancels any reminder for it.
                ReminderScheduler.cancelReminder(context, note.id)
            }
            refreshKey.intValue += 1
        }
    }
}
