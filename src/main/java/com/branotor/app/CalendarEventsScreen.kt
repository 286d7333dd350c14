package com.branotor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.CalendarEvent
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalDateField
import com.branotor.app.ui.theme.RoyalDialog
import com.branotor.app.ui.theme.RoyalEmptyState
import com.branotor.app.ui.theme.RoyalRecordCard
import com.branotor.app.ui.theme.RoyalTextField
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/** Dated events and reminders; the dashboard shows the upcoming ones through CalendarEventTicker. */
@Composable
fun CalendarEventsScreen(database: AppDatabase, onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    val events by remember(database) { database.calendarEventDao().observeAll() }.collectAsState(initial = emptyList())
    val formVisible = remember { mutableStateOf(false) }
    val editing = remember { mutableStateOf<CalendarEvent?>(null) }
    val deleting = remember { mutableStateOf<CalendarEvent?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val pending = remember { mutableStateOf(false) }
    val format = remember { SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US) }

    RoyalModulePage("Calendar Events · कैलेंडर", "Dated events and reminders for the dashboard ticker", onClose, !pending.value) {
        item {
            RoyalButton(
                onClick = { editing.value = null; error.value = null; formVisible.value = true },
                modifier = Modifier.fillMaxWidth(),
                enabled = !pending.value
            ) { Text("Add Event") }
        }
        error.value?.takeIf { !formVisible.value }?.let { message -> item { Text(message, color = MaterialTheme.colorScheme.error) } }
        if (events.isEmpty()) item { RoyalEmptyState("No events yet.", "Add an event or reminder to show it on the dashboard.", "📅") }
        items(events.size) { index ->
            val event = events[index]
            RoyalRecordCard(modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("${event.kind} · ${format.format(Date(event.eventAt))}", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelLarge)
                    Text(event.name, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                    if (event.remarks.isNotBlank()) Text(event.remarks, style = MaterialTheme.typography.bodySmall)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        TextButton(onClick = { editing.value = event; error.value = null; formVisible.value = true }, enabled = !pending.value) { Text("Edit") }
                        TextButton(onClick = { error.value = null; deleting.value = event }, enabled = !pending.value) { Text("Delete") }
                    }
                }
            }
        }
    }

    if (formVisible.value) {
        CalendarEventForm(
            original = editing.value,
            pending = pending.value,
            error = error.value,
            onClose = { if (!pending.value) { formVisible.value = false; editing.value = null } },
            onSubmit = { candidate ->
                pending.value = true
                error.value = null
                scope.launch { submitCalendarEvent(candidate, database, formVisible, editing, error, pending) }
            },
            onInvalid = { error.value = it }
        )
    }
    deleting.value?.let { entry ->
        RoyalDialog(
            onDismissRequest = { if (!pending.value) deleting.value = null },
            confirmButton = {
                TextButton(onClick = {
                    pending.value = true
                    scope.launch { deleteCalendarEventSafely(database, entry, deleting, error, pending) }
                }, enabled = !pending.value) { Text("Delete") }
            },
            dismissButton = { TextButton(onClick = { deleting.value = null }, enabled = !pending.value) { Text("Cancel") } },
            title = { Text("Delete ${entry.kind.lowercase(Locale.US)}?") },
            text = { Text(entry.name) }
        )
    }
}

@Composable
private fun CalendarEventForm(
    original: CalendarEvent?,
    pending: Boolean,
    error: String?,
    onClose: () -> Unit,
    onSubmit: (CalendarEvent) -> Unit,
    onInvalid: (String) -> Unit
) {
    val start = remember(original) { original?.eventAt ?: System.currentTimeMillis() }
    var name by remember(original) { mutableStateOf(original?.name.orEmpty()) }
    var kind by remember(original) { mutableStateOf(original?.kind ?: "Event") }
    var date by remember(original) { mutableStateOf(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(start))) }
    var time by remember(original) { mutableStateOf(if (original == null) "09:00" else SimpleDateFormat("HH:mm", Locale.US).format(Date(start))) }
    var remarks by remember(original) { mutableStateOf(original?.remarks.orEmpty()) }

    RoyalDialog(
        onDismissRequest = onClose,
        title = { Text(if (original == null) "Add Event" else "Edit Event") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                RoyalTextField(name, { name = it.take(120) }, Modifier.fillMaxWidth(), label = { Text("Name") }, singleLine = true)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    listOf("Event", "Reminder").forEach { option ->
                        FilterChip(selected = kind == option, onClick = { kind = option }, label = { Text(option) })
                    }
                }
                RoyalDateField(date, { date = it }, "Date")
                RoyalTextField(time, { time = it.take(5) }, Modifier.fillMaxWidth(), label = { Text("Time (HH:mm)") }, singleLine = true)
                RoyalTextField(remarks, { remarks = it.take(300) }, Modifier.fillMaxWidth(), label = { Text("Remarks") })
                error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                // Local date and time; non-lenient parsing refuses 25:00 or a 31 June.
                val eventAt = runCatching {
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply { isLenient = false }.parse("$date $time")?.time
                }.getOrNull()
                if (eventAt == null) onInvalid("Enter a valid date and time")
                else onSubmit(CalendarEvent(id = original?.id ?: 0, name = name.trim(), kind = kind, eventAt = eventAt, remarks = remarks.trim()))
            }, enabled = !pending) { Text("Save") }
        },
        dismissButton = { TextButton(onClick = onClose, enabled = !pending) { Text("Cancel") } }
    )
}
