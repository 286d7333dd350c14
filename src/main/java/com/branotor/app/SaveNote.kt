/*
 * Updates the note being edited, or inserts a new one, and then re-syncs its reminder. Database
 * work runs on Dispatchers.IO. The dialog state is reset and refreshKey is incremented only after
 * the write and the reminder work finish.
 */
package com.branotor.app

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Note
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveNote(
    context: Context,
    editingNote: MutableState<Note?>,
    database: AppDatabase,
    title: String,
    details: String,
    taskDateTime: Long,
    priority: String,
    newStatus: String,
    reminderAt: Long?,
    showDialog: MutableState<Boolean>,
    refreshKey: MutableIntState
) {
    // A null editingNote means the dialog is creating a note rather than editing one.
    val old = editingNote.value
    val note = withContext(Dispatchers.IO) {
        if (old != null) {
            // An edit keeps any earlier completion time. A note that stays Completed keeps its
            // first stamp, a newly Completed note is stamped now, and any other status clears the
            // stamp.
            val updated = old.copy(
                title = title,
                details = details,
                taskDateTime = taskDateTime,
                priority = priority,
                status = newStatus,
                completedAt = if (newStatus == "Completed") old.completedAt ?: System.currentTimeMillis() else null,
                reminderAt = reminderAt
            )
            database.noteDao().updateNote(updated)
            updated
        } else {
            val created = Note(
                title = title,
                details = details,
                taskDateTime = taskDateTime,
                priority = priority,
                status = newStatus,
                completedAt = if (newStatus == "Completed") System.currentTimeMillis() else null,
                reminderAt = reminderAt
            )
            val id = database.noteDao().insertNote(created)
            Note(
                id = id.toInt(),
                title = title,
                details = details,
                taskDateTime = taskDateTime,
                priority = priority,
                status = newStatus,
                completedAt = if (newStatus == "Completed") System.currentTimeMillis() else null,
                reminderAt = reminderAt
            )
        }
    }
    // The old reminder is always cancelled first. A new one is set only for a Pending note with
    // reminderAt, so completing a note or clearing its time drops the reminder.
    ReminderScheduler.cancelReminder(context, note.id)
    note.reminderAt?.let { remindAt ->
        if (note.status == "Pending") {
            ReminderScheduler.scheduleReminder(context, note.id, note.title, note.details, remindAt)
        }
    }
    showDialog.value = false
    editingNote.value = null
    refreshKey.intValue = refreshKey.intValue + 1
}
