package com.branotor.app

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Note
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalColors
import com.branotor.app.ui.theme.RoyalDialog
import com.branotor.app.ui.theme.RoyalEmptyState
import com.branotor.app.ui.theme.RoyalMetric
import com.branotor.app.ui.theme.RoyalPageHeader
import com.branotor.app.ui.theme.RoyalRecordCard
import com.branotor.app.ui.theme.RoyalTextField
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// ==================== Utility Functions ====================
// Converts a date selected from the calendar into a clean day start time.
// Example: if a user selects 15 June, the system ignores its hour/minute/second
// because Schedule is filtered by a full day instead of a minute-exact timestamp.
private fun startOfDay(time: Long): Long = Calendar.getInstance().apply {
    // This uses the default time zone, so the start of the day is local midnight.
    timeInMillis = time
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis

// Formats any saved millisecond timestamp into readable text such as "15 Jun 2026, 09:00 AM".
private fun formatDateTime(time: Long): String {
    // A new formatter is built on each call. The output follows the device locale, and "hh" with
    // "a" gives 12-hour time.
    val format = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
    return format.format(Date(time))
}

private val notesDarkGreen = RoyalColors.goldDark

// ==================== Main Notes Screen ====================
// Shows all saved schedules, filter tabs, calendar, priority, status,
// and reminder actions from one Royal-style screen.
// Example: a user chooses "Pending" and only pending schedule cards stay visible.
@Composable
fun NotesScreen(database: AppDatabase, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    var notes by remember { mutableStateOf<List<Note>>(emptyList()) }
    var selectedTab by remember { mutableStateOf("All Notes") }
    var showDialog by remember { mutableStateOf(false) }
    var editingNote by remember { mutableStateOf<Note?>(null) }
    var notePendingDeletion by remember { mutableStateOf<Note?>(null) }
    var refreshKey by remember { mutableIntStateOf(0) }

    // Calendar state
    var showCalendar by remember { mutableStateOf(false) }
    // The selected date is kept at the start of the day. It starts as today.
    var selectedDate by remember { mutableLongStateOf(startOfDay(System.currentTimeMillis())) }
    // The month cursor is pinned to day 1, so only its year and month matter. The grid below is
    // always rebuilt from those two fields.
    var displayedMonth by remember { mutableStateOf(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }) }

    // Request notification permission
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }

    // Load notes whenever the active tab changes or when a save/update requests a refresh.
    LaunchedEffect(selectedTab, refreshKey) {
        // The query runs off the main thread, and the list is assigned back in the effect's
        // context.
        notes = withContext(Dispatchers.IO) {
            // These strings must match the chip labels exactly. Any other value, including "All
            // Notes", falls through to getAllNotes.
            when (selectedTab) {
                "Pending" -> database.noteDao().getPendingNotes()
                "Completed" -> database.noteDao().getCompletedNotes()
                "Pinned" -> database.noteDao().getPinnedNotes()
                else -> database.noteDao().getAllNotes()
            }
        }
    }

    // Display notes based on calendar selection
    // If the calendar is visible, only the selected day's records are shown;
    // otherwise all records from the chosen tab are shown.
    val displayedNotes = remember(notes, showCalendar, selectedDate) {
        if (showCalendar) {
            val startOfSelectedDay = startOfDay(selectedDate)
            // This is an inclusive range of 86,400,000 ms minus one. A day starting at T covers
            // T..T+86,399,999, so a task at exactly midnight of the next day falls on the next
            // day.
            val endOfSelectedDay = startOfSelectedDay + 86400000L - 1
            notes.filter { it.taskDateTime in startOfSelectedDay..endOfSelectedDay }
        } else {
            notes
        }
    }

    // ==================== Header and Actions ====================
    LazyColumn(
        Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .imePadding()
            .background(MaterialTheme.colorScheme.background)
            .navigationBarsPadding()
            .padding(16.dp)
    ) {
        item {
            Column {
                // Royal header keeps the app visually aligned with the other screens.
                RoyalPageHeader("Notes & Tasks", "Plan today. Remember what matters.", onBack)
                Spacer(Modifier.height(12.dp))
                // Quick counters help user understand whether a filter is active.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Both counts use the list after the calendar filter, so they change when a
                    // day is picked.
                    RoyalMetric("Shown", displayedNotes.size.toString(), Modifier.weight(1f))
                    // Every status other than "Completed", including custom ones, counts as open.
                    RoyalMetric("Open in view", displayedNotes.count { it.status != "Completed" }.toString(), Modifier.weight(1f))
                }
                Spacer(Modifier.height(12.dp))
                // Primary dark-green button matches the Royal visual theme.
                RoyalButton(
                    { editingNote = null; showDialog = true },
                    Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = notesDarkGreen)
                ) { Text("Add Note / Task") }
                Spacer(Modifier.height(8.dp))
                OutlinedButton(onClick = { showCalendar = !showCalendar }, modifier = Modifier.fillMaxWidth()) {
                    Text(if (showCalendar) "☰ सभी Notes देखें" else "📅 Calendar View खोलें")
                }

                // ==================== Calendar View ====================
                // User chooses a date from the calendar and sees only tasks that
                // belong to that selected day. Example: selecting 16 Jun shows
                // all Schedule between 16 Jun 00:00 and 16 Jun 23:59.
                if (showCalendar) {
                    Spacer(Modifier.height(12.dp))
                    // Month navigation clones the Calendar before adding to it. Calling add on the
                    // held instance would change it in place without giving the state a new value,
                    // so the calendar would not recompose.
                    CalendarView(
                        displayedMonth = displayedMonth,
                        selectedDate = selectedDate,
                        onPreviousMonth = { displayedMonth = (displayedMonth.clone() as Calendar).apply { add(Calendar.MONTH, -1) } },
                        onNextMonth = { displayedMonth = (displayedMonth.clone() as Calendar).apply { add(Calendar.MONTH, 1) } },
                        onDateSelected = { selectedDate = it }
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        "चुनी हुई तारीख: ${formatDateTime(selectedDate).substringBefore(",")}",
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold
                    )
                }

                Spacer(Modifier.height(10.dp))
                // ==================== Filter Tabs ====================
                // Tabs quickly switch between All Notes, Pending, Completed, and Pinned records.
                // Example: selecting Completed hides unfinished schedules.
                Row(
                    Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    listOf("All Notes", "Pending", "Completed", "Pinned").forEach { tab ->
                        FilterChip(
                            selected = selectedTab == tab,
                            onClick = { selectedTab = tab },
                            label = { Text(tab, fontSize = 11.sp) }
                        )
                    }
                }
                Spacer(Modifier.height(10.dp))
            }
        }

        // ==================== Empty State and Note Cards ====================
        if (displayedNotes.isEmpty()) item { RoyalEmptyState("Your space is ready", if (showCalendar) "No tasks on this date. Choose another day or add a new task." else "Create a note, pin important details, or add a reminder.") } else itemsIndexed(displayedNotes, key = { _, note -> note.id }) { index, note ->
            NoteCard(
                serial = index + 1,
                note = note,
                // Pin / unpin a note
                onPin = {
                    scope.launch {
                        database.noteDao().updateNote(note.copy(isPinned = !note.isPinned))
                        // Bumping refreshKey restarts the LaunchedEffect keyed on it, which
                        // reloads the current tab from the database.
                        refreshKey++
                    }
                },
                // User can mark a note as completed instantly.
                // This records completedAt and can be undone by marking it Pending again.
                onComplete = {
                    scope.launch {
                        // The direction is decided from the note as this card showed it.
                        // Completing stamps completedAt and cancels the alarm. Returning to
                        // Pending clears completedAt, and nothing is scheduled here.
                        val completing = note.status != "Completed"
                        database.noteDao().updateNote(
                            note.copy(
                                status = if (completing) "Completed" else "Pending",
                                completedAt = if (completing) System.currentTimeMillis() else null
                            )
                        )
                        if (completing) ReminderScheduler.cancelReminder(context, note.id)
                        refreshKey++
                    }
                },
                // Editing the note preloads its existing data into a dialog
                // and saves changes back to the same database row.
                onEdit = { editingNote = note; showDialog = true },
                // Delete stores the selected note temporarily, then opens a confirmation dialog.
                onDelete = { notePendingDeletion = note }
            )
        }
    }

    // ==================== Delete Confirmation ====================
    notePendingDeletion?.let { noteToDelete ->
        RoyalDialog(
            onDismissRequest = { notePendingDeletion = null },
            title = { Text("Delete note?") },
            text = { Text("\"${noteToDelete.title}\" हटाने के बाद वापस नहीं ला सकेंगे।") },
            confirmButton = {
                TextButton(onClick = {
                    notePendingDeletion = null
                    scope.launch {
                        // The alarm is cancelled before the row is deleted, while the id is still
                        // known. The dialog state is cleared first so the dialog closes at once,
                        // and noteToDelete keeps the captured note.
                        ReminderScheduler.cancelReminder(context, noteToDelete.id)
                        database.noteDao().deleteNote(noteToDelete)
                        refreshKey++
                    }
                }) { Text("Delete") }
            },
            dismissButton = {
                TextButton(onClick = { notePendingDeletion = null }) { Text("Cancel") }
            }
        )
    }

    // ==================== Add / Edit Dialog ====================
    // When true, the full note/task editor is shown above the current page.
    if (showDialog) {
        NoteEditorDialog(
            oldNote = editingNote,
            onDismiss = { showDialog = false; editingNote = null },
            onRequestNotificationPermission = {
                // On Android 13+ the user must allow notification permission,
                // otherwise reminders can be saved but will not appear.
                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    // The permission is requested only on API 33 and later, and only when it is
                    // not already granted. The result callback is empty, so saving a reminder does
                    // not wait for the user's answer.
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            },
            onSave = { title, details, priority, taskDateTime, reminderAt, status ->
                scope.launch {
                    // The note being edited is captured once, before any database work. The dialog
                    // is closed by clearing editingNote further down, so reading the state again
                    // after the insert could see null instead of the note that was opened.
                    val oldNoteSnapshot = editingNote
                    // Save the note into the database in the background.
                    // Title, schedule date and reminder are stored together as one row.
                    val noteId = database.noteDao().insertNote(
                        Note(
                            id = oldNoteSnapshot?.id ?: 0,
                            title = title,
                            details = details,
                            isPinned = oldNoteSnapshot?.isPinned ?: false,
                            priority = priority,
                            status = status,
                            updatedAt = System.currentTimeMillis(),
                            completedAt = if (status == "Completed") oldNoteSnapshot?.completedAt ?: System.currentTimeMillis() else null,
                            taskDateTime = taskDateTime,
                            reminderAt = reminderAt,
                            createdAt = oldNoteSnapshot?.createdAt ?: System.currentTimeMillis()
                        )
                    )
                    // A completed note must not keep a pending alarm.
                    if (status == "Completed") {
                        // Both ids are cancelled. When editing they are the same note, and for a
                        // new note only the returned id exists, so a Completed save never leaves
                        // an alarm registered under either id.
                        if (oldNoteSnapshot != null) ReminderScheduler.cancelReminder(context, oldNoteSnapshot.id)
                        ReminderScheduler.cancelReminder(context, noteId.toInt())
                    } else {
                        // Reminder is scheduled with the stored ID and millisecond time.
                        val newNote = Note(
                            id = noteId.toInt(),
                            title = title,
                            details = details,
                            isPinned = oldNoteSnapshot?.isPinned ?: false,
                            priority = priority,
                            status = status,
                            updatedAt = System.currentTimeMillis(),
                            completedAt = null,
                            taskDateTime = taskDateTime,
                            reminderAt = reminderAt,
                            createdAt = oldNoteSnapshot?.createdAt ?: System.currentTimeMillis()
                        )
                        // A note saved without a reminder must not keep an earlier one.
                        ReminderScheduler.cancelReminder(context, newNote.id)
                        newNote.reminderAt?.let { ReminderScheduler.scheduleReminder(context, newNote.id, newNote.title, newNote.details, it) }
                    }
                    // The dialog closes only after the row has been written and the alarm handled.
                    showDialog = false
                    editingNote = null
                    // Trigger a fresh database fetch so the new/edited record appears immediately.
                    refreshKey++
                }
            }
        )
    }
}

// ==================== Calendar Selector ====================
// Valid month calculation prevents invalid dates like Feb 30; user must select real days.
@Composable
fun CalendarView(
    displayedMonth: Calendar,
    selectedDate: Long,
    onPreviousMonth: () -> Unit,
    onNextMonth: () -> Unit,
    onDateSelected: (Long) -> Unit
) {
    val year = displayedMonth.get(Calendar.YEAR)
    val month = displayedMonth.get(Calendar.MONTH)

    val monthName = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(displayedMonth.time)

    // Only year, month and day are set here, so the hour stays at whatever it is now. The code
    // only reads day-level fields from this Calendar.
    val firstDayOfMonth = Calendar.getInstance().apply {
        set(year, month, 1)
    }

    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and this value is the number of blank
    // cells before day 1. For example, a month starting on Wednesday (4) gets 3 blanks, which
    // lines up with the Sun-first header.
    val firstDayOfWeek = firstDayOfMonth.get(Calendar.DAY_OF_WEEK) - 1 // 0 = Sunday

    // getActualMaximum returns the real length of this month, from 28 to 31. February in a leap
    // year gives 29, so no cell exists for a day that is not in the month.
    val daysInMonth = firstDayOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH)

    val dates = mutableListOf<Int?>()

    // Add empty spaces before first day
    repeat(firstDayOfWeek) {
        dates.add(null)
    }

    // Add actual days
    for (day in 1..daysInMonth) {
        dates.add(day)
    }

    // Fill remaining cells
    while (dates.size % 7 != 0) {
        dates.add(null)
    }

    val weeks = dates.chunked(7)

    RoyalRecordCard(
        Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        Column(
            modifier = Modifier.padding(10.dp)
        ) {

            // Header
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                TextButton(onClick = onPreviousMonth) {
                    Text("<")
                }

                Text(
                    monthName,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold
                )

                TextButton(onClick = onNextMonth) {
                    Text(">")
                }
            }

            // Week days
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {

                listOf(
                    "Sun",
                    "Mon",
                    "Tue",
                    "Wed",
                    "Thu",
                    "Fri",
                    "Sat"
                ).forEach {

                    Text(
                        it,
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Center,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            // Dates
            weeks.forEach { week ->

                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {

                    week.forEach { day ->

                        // Real days get a rounded background and become clickable;
                        // the selected day is highlighted in dark green.
                        val dayModifier = if (day != null) {
                            val cal = Calendar.getInstance().apply {
                                set(year, month, day)
                            }
                            // cal keeps the current time of day from getInstance, so both sides
                            // are reduced to the start of the day. Only then does "same day"
                            // compare equal.
                            val background = if (startOfDay(cal.timeInMillis) == startOfDay(selectedDate)) {
                                notesDarkGreen
                            } else {
                                MaterialTheme.colorScheme.surfaceVariant
                            }
                            Modifier
                                .background(background, RoundedCornerShape(8.dp))
                                .clickable {
                                    val clicked = Calendar.getInstance().apply {
                                        set(year, month, day)
                                    }
                                    // The clicked day is stored as its start of day, so
                                    // selectedDate stays day-aligned. That is the form the filter
                                    // in NotesScreen expects.
                                    onDateSelected(startOfDay(clicked.timeInMillis))
                                }
                        } else {
                            Modifier
                        }

                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(40.dp)
                                .padding(2.dp)
                                .then(dayModifier),
                            contentAlignment = Alignment.Center
                        ) {

                            if (day != null) {

                                val cal = Calendar.getInstance().apply {
                                    set(year, month, day)
                                }

                                val isSelected = startOfDay(cal.timeInMillis) == startOfDay(selectedDate)

                                Text(
                                    day.toString(),
                                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                                    color = if (isSelected) Color.White else MaterialTheme.colorScheme.onSurface
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

// ==================== Note Card ====================
// A Royal card for notes, schedules, tasks, dues, and reminders.
@Composable
fun NoteCard(
    serial: Int,
    note: Note,
    onPin: () -> Unit,
    onComplete: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit
) {
    RoyalRecordCard(
        Modifier.fillMaxWidth(),
        RoundedCornerShape(14.dp),
        CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        Column(
            Modifier.padding(14.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Serial stays sequential after date filtering so user sees 1,2,3.
                // The real database id is kept inside Note for safe edit/delete.
                Text(
                    "${serial}.  ${note.title}",
                    modifier = Modifier.weight(1f),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )

                // Pin toggles a saved note without changing its date or status.
                TextButton(onClick = onPin) {
                    Text(if (note.isPinned) "📌" else "Pin")
                }
            }

            // Long instructions are displayed in one expressive card without truncation.
            if (note.details.isNotBlank()) {
                Text(note.details, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }

            Spacer(Modifier.height(6.dp))

            Text(
                "Date: ${formatDateTime(note.taskDateTime)}",
                fontSize = 12.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )

            Text(
                "Priority: ${note.priority}",
                fontSize = 13.sp
            )

            // Reminder time, shown only when a reminder is set.
            note.reminderAt?.let {
                Text(
                    "🔔 Reminder: ${formatDateTime(it)}",
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.primary
                )
            }

            Text(
                "Status: ${note.status}",
                color = if (note.status == "Completed") MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.SemiBold
            )

            Spacer(Modifier.height(8.dp))

            // Row actions keep management compact: complete, edit, delete.
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(2.dp)
            ) {

                // Toggle Completed/Pending from the card.
                // Completion does not change the editable Task Date.
                TextButton(onClick = onComplete) {
                    Text(
                        if (note.status == "Completed")
                            "↩ Pending"
                        else
                            "✓ Completed"
                    )
                }

                // Edit opens the same full form, including status and reminder choices.
                TextButton(onClick = onEdit) {
                    Text("Edit")
                }

                // Delete is protected by a confirmation dialog because it cannot be undone.
                TextButton(onClick = onDelete) {
                    Text("Delete")
                }
            }

            // completedAt is non-null only for notes saved or toggled as Completed, so this line
            // appears only for those.
            note.completedAt?.let {
                Text(
                    "Completed: ${formatDateTime(it)}",
                    fontSize = 11.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}

// ==================== Add / Edit Note Dialog ====================
// Same dialog is used for adding and editing. It supports plain notes, schedules,
// priority, completion status, date and reminder. Title, details and a custom
// status are typed; everything else is selected.
@Composable
fun NoteEditorDialog(
    oldNote: Note?,
    onDismiss: () -> Unit,
    onRequestNotificationPermission: () -> Unit,
    onSave: (String, String, String, Long, Long?, String) -> Unit
) {
    val context = LocalContext.current

    // Input states, reset whenever a different note is edited.
    // Status is chosen from the fixed states; any other value is treated as a custom status.
    val statusOptions = listOf("Pending", "Running", "To be action", "Completed")
    // The editor fields are keyed on the note id. Opening a different note, or a new one with a
    // null key, resets them, while recompositions of the same note keep what the user typed.
    var title by remember(oldNote?.id) { mutableStateOf(oldNote?.title ?: "") }
    // Details is a large multiline field for instructions like delivery, collection, or private notes.
    var details by remember(oldNote?.id) { mutableStateOf(oldNote?.details ?: "") }
    var priority by remember(oldNote?.id) { mutableStateOf(oldNote?.priority ?: "Medium") }
    var status by remember(oldNote?.id) { mutableStateOf(oldNote?.status ?: "Pending") }
    // The dropdown open flags are not keyed on the note, because they only track whether a menu is
    // currently shown.
    var statusExpanded by remember { mutableStateOf(false) }
    // Custom text is prefilled only when the saved status is not one of the fixed options. That
    // lets an existing custom status reopen in the text field.
    var customStatus by remember(oldNote?.id) { mutableStateOf(if (oldNote != null && oldNote.status !in statusOptions) oldNote.status else "") }

    // Date and time selection
    // taskDateTime is a full timestamp: date + hour + minute.
    // It is used by Calendar filtering and shown on every card.
    var taskDateTime by remember(oldNote?.id) { mutableLongStateOf(oldNote?.taskDateTime ?: System.currentTimeMillis()) }

    // Reminder settings
    // reminderAt is the exact reminder timestamp; it is only saved while the switch is ON.
    var reminderAt by remember(oldNote?.id) { mutableStateOf(oldNote?.reminderAt) }
    var enableReminder by remember(oldNote?.id) { mutableStateOf(oldNote?.reminderAt != null) }
    var expanded by remember { mutableStateOf(false) }
    var saving by remember { mutableStateOf(false) }

    RoyalDialog(
        onDismissRequest = onDismiss,
        title = { Text(if (oldNote == null) "नया Note / Task" else "Note Edit करें") },
        text = {
            Column(
                Modifier
                    .fillMaxWidth()
                    .heightIn(max = 520.dp)
                    .imePadding()
            ) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                ) {
                    // Title
                    RoyalTextField(
                        title,
                        { title = it },
                        Modifier.fillMaxWidth(),
                        label = { Text("Title") }
                    )

                    Spacer(Modifier.height(8.dp))

                    // Details
                    RoyalTextField(
                        details,
                        { details = it },
                        Modifier.fillMaxWidth(),
                        label = { Text("Details") },
                        minLines = 3
                    )
                    // Dictated text is added to the details for review before saving.
                    OfflineVoiceNote(onText = { details = if (details.isBlank()) it else "$details $it" })

                    Spacer(Modifier.height(8.dp))

                    // Date selector
                    // DatePickerDialog keeps existing hour:minute and changes only year/month/day.
                    OutlinedButton(onClick = {
                        val calendar = Calendar.getInstance().apply { timeInMillis = taskDateTime }
                        DatePickerDialog(context, { _, year, month, day ->
                            val updatedCal = Calendar.getInstance().apply {
                                // The picker and Calendar both use 0-based months, so the month
                                // value passes straight through. Starting from the current
                                // taskDateTime keeps its hour and minute.
                                timeInMillis = taskDateTime
                                set(Calendar.YEAR, year)
                                set(Calendar.MONTH, month)
                                set(Calendar.DAY_OF_MONTH, day)
                            }
                            taskDateTime = updatedCal.timeInMillis
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
                    }, Modifier.fillMaxWidth()) {
                        Text("📅 तारीख: ${formatDateTime(taskDateTime).substringBefore(",")}")
                    }
                    Spacer(Modifier.height(5.dp))

                    // Time selector
                    // Example: task date 20 Jun + selected time 8:30 AM => schedule starts at 8:30 AM.
                    OutlinedButton(onClick = {
                        val calendar = Calendar.getInstance().apply { timeInMillis = taskDateTime }
                        TimePickerDialog(context, { _, hour, minute ->
                            val updatedCal = Calendar.getInstance().apply {
                                // Seconds and milliseconds are zeroed so a chosen time is exact to
                                // the minute. For example, 8:30 is stored as 8:30:00.000.
                                timeInMillis = taskDateTime
                                set(Calendar.HOUR_OF_DAY, hour)
                                set(Calendar.MINUTE, minute)
                                set(Calendar.SECOND, 0)
                                set(Calendar.MILLISECOND, 0)
                            }
                            taskDateTime = updatedCal.timeInMillis
                        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show()
                    }, Modifier.fillMaxWidth()) {
                        val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
                        Text("🕒 समय: ${timeFormat.format(Date(taskDateTime))}")
                    }

                    Spacer(Modifier.height(8.dp))

                    // Priority selector
                    Box {
                        OutlinedButton(onClick = { expanded = true }, Modifier.fillMaxWidth()) {
                            Text("Priority: $priority")
                        }
                        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                            listOf("High", "Medium", "Low").forEach {
                                DropdownMenuItem({ Text(it) }, { priority = it; expanded = false })
                            }
                        }
                    }
                    Spacer(Modifier.height(12.dp))

                    // Status selector
                    // "Custom / Other" switches to a typed status of up to 40 characters.
                    Box(Modifier.fillMaxWidth()) {
                        OutlinedButton(onClick = { statusExpanded = true }, Modifier.fillMaxWidth()) {
                            Text("Task status: $status  ▾")
                        }
                        DropdownMenu(expanded = statusExpanded, onDismissRequest = { statusExpanded = false }) {
                            (statusOptions + "Custom / Other").forEach {
                                DropdownMenuItem({ Text(it) }, {
                                    status = if (it == "Custom / Other") "Custom" else it
                                    statusExpanded = false
                                })
                            }
                        }
                    }
                    // This matches the "Custom" marker chosen from the menu and also any loaded
                    // status outside the fixed list. Either way the saved value comes from
                    // customStatus.
                    if (status == "Custom" || status !in statusOptions) {
                        // Input is capped at 40 characters. Typing sets status to the "Custom"
                        // marker, so the Save step reads the text field rather than a menu option.
                        RoyalTextField(
                            customStatus,
                            { customStatus = it.take(40); status = "Custom" },
                            Modifier.fillMaxWidth(),
                            label = { Text("Custom status") },
                            singleLine = true
                        )
                    }

                    Spacer(Modifier.height(10.dp))
                    HorizontalDivider()
                    Spacer(Modifier.height(8.dp))

                    // Reminder switch
                    // Turning it on asks for notification permission and, if no reminder
                    // time exists yet, uses the task time when it is still in the future,
                    // otherwise one hour from now.
                    Text("🔔 Reminder", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(if (enableReminder) "Reminder चालू है" else "Reminder बंद है")
                        Switch(
                            checked = enableReminder,
                            onCheckedChange = {
                                enableReminder = it
                                if (it) {
                                    onRequestNotificationPermission()
                                    // When no reminder is set yet, the fallback of one hour ahead
                                    // is 3,600,000 ms. An existing reminderAt is kept untouched.
                                    if (reminderAt == null) reminderAt = if (taskDateTime > System.currentTimeMillis()) taskDateTime else System.currentTimeMillis() + 3600000L
                                } else {
                                    // Clearing reminderAt means that turning the switch back on
                                    // computes a fresh default instead of reusing a stale time.
                                    reminderAt = null
                                }
                            }
                        )
                    }

                    if (enableReminder) {
                        // Reminder date keeps the reminder's hour:minute.
                        OutlinedButton(onClick = {
                            val base = reminderAt ?: System.currentTimeMillis()
                            val calendar = Calendar.getInstance().apply { timeInMillis = base }
                            DatePickerDialog(context, { _, year, month, day ->
                                val updatedCal = Calendar.getInstance().apply {
                                    // base is taken when the picker opens. Picking a date combines
                                    // the new day with the time of day the reminder already had,
                                    // or the current time if none was set.
                                    timeInMillis = base
                                    set(Calendar.YEAR, year)
                                    set(Calendar.MONTH, month)
                                    set(Calendar.DAY_OF_MONTH, day)
                                }
                                reminderAt = updatedCal.timeInMillis
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
                        }, Modifier.fillMaxWidth()) {
                            Text("📅 Reminder तारीख: ${reminderAt?.let { formatDateTime(it).substringBefore(",") } ?: "चुनें"}")
                        }
                        Spacer(Modifier.height(5.dp))

                        // Reminder time keeps the reminder's date.
                        OutlinedButton(onClick = {
                            val base = reminderAt ?: System.currentTimeMillis()
                            val calendar = Calendar.getInstance().apply { timeInMillis = base }
                            TimePickerDialog(context, { _, hour, minute ->
                                val updatedCal = Calendar.getInstance().apply {
                                    // Seconds and milliseconds are zeroed here as well, so
                                    // reminder times are minute-exact.
                                    timeInMillis = base
                                    set(Calendar.HOUR_OF_DAY, hour)
                                    set(Calendar.MINUTE, minute)
                                    set(Calendar.SECOND, 0)
                                    set(Calendar.MILLISECOND, 0)
                                }
                                reminderAt = updatedCal.timeInMillis
                            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show()
                        }, Modifier.fillMaxWidth()) {
                            Text("🕒 Reminder समय: ${reminderAt?.let { SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(it)) } ?: "चुनें"}")
                        }
                    }
                }
            }
        },

        // Save button
        // Enabled only with a title and, for a custom status, a non-blank custom text.
        confirmButton = {
            RoyalButton({
                // This repeats the button's enabled check for the blank-title case. The status
                // passed back is the menu choice when it is a fixed option, otherwise the trimmed
                // custom text. The reminder is dropped when the switch is off, even if reminderAt
                // still holds a value.
                if (title.isNotBlank() && !saving) {
                    saving = true
                    // Passing all chosen values back to NotesScreen keeps UI logic clean.
                    // NotesScreen performs the database save.
                    onSave(
                        title.trim(),
                        details.trim(),
                        priority,
                        taskDateTime,
                        if (enableReminder) reminderAt else null,
                        if (status != "Custom" && status in statusOptions) status else customStatus.trim()
                    )
                }
            }, enabled = !(title.isBlank() || (status !in statusOptions && customStatus.isBlank()))) { Text("Save") }
        },

        // Cancel button closes only the dialog.
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        }
    )
}
