/*
 * Shows a diary list read from a database that is opened off the main thread, and lets the user
 * search, read, add, edit and delete entries through dialogs. The DAO's observed flow feeds
 * `entries`, which is filtered in memory by a date range and a text query before display. A tap
 * opens a read-only detail dialog; a long press opens an actions dialog that leads either to
 * `DiaryEditor` or to a delete confirmation. Every database change goes through the local `write`
 * helper, whose `busy` flag blocks overlapping writes and disables most controls. `DiaryEditor`
 * returns a `DiaryEntry` with id 0 for a new record, and the caller uses that to choose between
 * insert and update.
 */
package com.branotor.app

import android.app.DatePickerDialog
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.DiaryEntry
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalDialog
import com.branotor.app.ui.theme.RoyalEmptyState
import com.branotor.app.ui.theme.RoyalRecordCard
import com.branotor.app.ui.theme.RoyalTextField
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun DigitalDiaryScreen(onClose: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Stays null until the launched effect opens the database; while it is null the Add button is
    // disabled, `write` does nothing and the empty-state card is hidden.
    var database by remember { mutableStateOf<AppDatabase?>(null) }
    var loadError by remember { mutableStateOf("") }
    // True from the moment a write starts until it finishes; it is passed negated to
    // `RoyalModulePage` and to the buttons and dialog dismiss handlers below.
    var busy by remember { mutableStateOf(false) }
    // A null `editor` with `showEditor` true means a new entry, so a separate flag is needed to
    // tell "closed" apart from "adding".
    var editor by remember { mutableStateOf<DiaryEntry?>(null) }
    var showEditor by remember { mutableStateOf(false) }
    var viewing by remember { mutableStateOf<DiaryEntry?>(null) }
    var entryActions by remember { mutableStateOf<DiaryEntry?>(null) }
    var deleting by remember { mutableStateOf<DiaryEntry?>(null) }
    var notice by remember { mutableStateOf("") }
    var query by remember { mutableStateOf("") }
    var dateFilter by remember { mutableStateOf("All") }

    // Keyed on `database`, so the DAO flow is built once the database arrives; until then an
    // empty-list flow keeps the screen showing zero records.
    val entries by remember(database) { database?.diaryEntryDao()?.observe() ?: flowOf(emptyList()) }
        .collectAsState(initial = emptyList())
    // Captured once, at first composition, and reused as the reference date for the month and year
    // filters for as long as the screen stays composed.
    val calendar = remember { Calendar.getInstance() }
    val format = remember { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()) }
    // Recomputed only when the entries, the query or the date filter change; each entry's millis
    // are turned into a fresh Calendar for comparison.
    val filtered = remember(entries, query, dateFilter) {
        entries.filter { entry ->
            val entryCal = Calendar.getInstance().apply { timeInMillis = entry.entryDate }
            val dateMatch = when (dateFilter) {
                "This month" -> entryCal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && entryCal.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                "This year" -> entryCal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                else -> true
            }
            // The trimmed query is matched case-insensitively against the three text fields and
            // the formatted date, so typing a month name such as "Mar" can match on the date
            // alone; a blank query matches every entry.
            dateMatch && (query.isBlank() || listOf(entry.objectFor, entry.particulars, entry.remarks, format.format(Date(entry.entryDate))).any { it.contains(query.trim(), ignoreCase = true) })
        }
    }

    // Keyed on Unit, so the database is opened once each time the screen enters composition.
    LaunchedEffect(Unit) {
        try {
            database = withContext(Dispatchers.IO) { openDiary(context) }
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (_: Exception) {
            loadError = "Unable to open encrypted diary. No data was changed."
        }
    }

    // Runs one database change off the main thread; ignored while the diary is closed or another change is running.
    fun write(change: suspend (AppDatabase) -> Unit, onSaved: () -> Unit) {
        val db = database ?: return
        if (busy) return
        // `busy` is set before the coroutine launches, so a second tap in the same frame is
        // already rejected by the check above.
        busy = true; notice = ""
        scope.launch {
            // `onSaved` runs only after the change has finished on the IO dispatcher without
            // throwing, so a dialog closes only when its change succeeded.
            try { withContext(Dispatchers.IO) { change(db) }; onSaved(); notice = "Diary updated." }
            catch (throwable: CancellationException) { throw throwable }
            catch (_: Exception) { notice = "Could not save. Existing records were kept." }
            finally { busy = false }
        }
    }

    RoyalModulePage("Digital Diary · डिजिटल डायरी", "S. No. · Date · Object / For · Particulars · Remarks", onClose, !busy) {
        item { RoyalModuleHero("DIGITAL DIARY", entries.size.toString(), "Private entries · encrypted on device") }
        item {
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Clearing `editor` before opening the dialog makes it start as a blank new entry.
                RoyalButton(onClick = { editor = null; showEditor = true }, modifier = Modifier.fillMaxWidth(), enabled = database != null && !busy) { Text("Add Diary Entry") }
                // Input is capped at 180 characters.
                RoyalTextField(query, { query = it.take(180) }, Modifier.fillMaxWidth(), label = { Text("Search") }, singleLine = true)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    listOf("All", "This month", "This year").forEach { option ->
                        FilterChip(selected = dateFilter == option, onClick = { dateFilter = option }, label = { Text(option, style = MaterialTheme.typography.labelMedium) })
                    }
                }
                Text("${filtered.size} of ${entries.size} records · Tap for details · Long press for Edit / Delete", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
        if (loadError.isNotBlank()) item { Text(loadError, color = MaterialTheme.colorScheme.error) }
        if (notice.isNotBlank()) item { Text(notice, color = MaterialTheme.colorScheme.primary) }
        // Appears only once the database is open, so it shows neither while loading nor after a
        // load error.
        if (database != null && filtered.isEmpty()) item { RoyalEmptyState("No diary entries yet.", "Use Add Diary Entry for the first note.", "📖") }
        items(filtered.size) { index ->
            val entry = filtered[index]
            // The number is the entry's position in the full, unfiltered list, so a record keeps
            // the same number whatever the filter; for example, the third entry of `entries` shows
            // as #3 even when it is the only match.
            val number = entries.indexOfFirst { it.id == entry.id } + 1
            RoyalRecordCard(modifier = Modifier.fillMaxWidth().combinedClickable(
                onClick = { viewing = entry },
                onLongClick = { viewing = null; entryActions = entry },
                onClickLabel = "Read diary entry details",
                onLongClickLabel = "Edit or delete diary entry"
            )) {
                Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) { Text("#$number", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold); Spacer(Modifier.weight(1f)); Text(format.format(Date(entry.entryDate)), style = MaterialTheme.typography.labelLarge) }
                    Text(entry.objectFor, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                    Text("Particulars: ${entry.particulars}", maxLines = 2, style = MaterialTheme.typography.bodyMedium)
                    if (entry.remarks.isNotBlank()) Text("Remarks: ${entry.remarks}", color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1, style = MaterialTheme.typography.bodySmall)
                    Text("Tap: details  ·  Long press: actions", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
                }
            }
        }
    }

    // Read-only view with an empty confirm button, so it can only be dismissed; the number is
    // worked out the same way as on the card.
    viewing?.let { entry ->
        val number = entries.indexOfFirst { it.id == entry.id } + 1
        RoyalDialog(
            onDismissRequest = { viewing = null },
            confirmButton = {},
            title = { Text("Diary #$number · Full details") },
            text = {
                Column(
                    Modifier.fillMaxWidth().heightIn(max = 450.dp).verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(9.dp)
                ) {
                    DiaryDetail("Date", format.format(Date(entry.entryDate)))
                    DiaryDetail("Object / For", entry.objectFor)
                    DiaryDetail("Particulars", entry.particulars)
                    DiaryDetail("Remarks", entry.remarks.ifBlank { "—" })
                }
            }
        )
    }

    entryActions?.let { entry ->
        RoyalDialog(
            onDismissRequest = { entryActions = null },
            title = { Text("Diary #${entries.indexOfFirst { it.id == entry.id } + 1} · Actions") },
            text = { Text("Choose Edit or Delete.") },
            confirmButton = {
                TextButton(onClick = { entryActions = null; editor = entry; showEditor = true }) { Text("Edit") }
            },
            dismissButton = {
                Row {
                    // Closes the actions dialog and hands the entry to the delete confirmation
                    // below.
                    TextButton(onClick = { entryActions = null; deleting = entry }) { Text("Delete") }
                    TextButton(onClick = { entryActions = null }) { Text("Cancel") }
                }
            }
        )
    }

    // Closing is ignored while a write runs; a saved entry with id 0 is inserted and any other id
    // is updated, and the editor closes only once the write succeeds.
    if (showEditor) DiaryEditor(editor, busy, { if (!busy) showEditor = false }) { saved ->
        write({ if (saved.id == 0) it.diaryEntryDao().insert(saved) else it.diaryEntryDao().update(saved) }) { showEditor = false }
    }
    // `deleting` is cleared only after the delete succeeds, and the dismiss and cancel actions are
    // blocked while a write is running.
    deleting?.let { entry ->
        RoyalDialog(
            onDismissRequest = { if (!busy) deleting = null },
            confirmButton = { TextButton(onClick = { write({ it.diaryEntryDao().delete(entry) }) { deleting = null } }, enabled = !busy) { Text("Delete") } },
            dismissButton = { TextButton(onClick = { deleting = null }, enabled = !busy) { Text("Cancel") } },
            title = { Text("Delete diary entry?") },
            text = { Text("This diary entry will be removed.") }
        )
    }
}

/**
 * Shows a label above its value, used for each field in the detail dialog.
 */
@Composable
private fun DiaryDetail(title: String, value: String) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(3.dp)) {
        Text(title, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelLarge)
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Form state is keyed on `original`, so opening the editor for a different entry, or for a new
 * one, resets every field.
 */
@Composable
private fun DiaryEditor(original: DiaryEntry?, busy: Boolean, onClose: () -> Unit, onSave: (DiaryEntry) -> Unit) {
    val context = LocalContext.current
    // A new entry defaults to the current instant, time of day included; a date picked below is
    // stored as local midnight instead.
    var dateMillis by remember(original) { mutableLongStateOf(original?.entryDate ?: System.currentTimeMillis()) }
    var objectFor by remember(original) { mutableStateOf(original?.objectFor.orEmpty()) }
    var particulars by remember(original) { mutableStateOf(original?.particulars.orEmpty()) }
    var remarks by remember(original) { mutableStateOf(original?.remarks.orEmpty()) }
    // Set by Save when Object / For or Particulars is blank; in that case `onSave` is not called
    // and the dialog stays open.
    var error by remember(original) { mutableStateOf("") }
    RoyalDialog(
        onDismissRequest = { if (!busy) onClose() },
        title = { Text(if (original == null) "New Digital Diary" else "Edit Digital Diary") },
        text = {
            Column(
                Modifier.heightIn(max = 480.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(9.dp)
            ) {
                Text("PRIVATE RECORD · LUXURY JOURNAL", Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.primary, textAlign = TextAlign.Center, style = MaterialTheme.typography.labelMedium)
                // The picker opens on the date already chosen, and its zero-based month can be
                // passed straight to Calendar.set, since Calendar months are zero-based too.
                OutlinedButton(
                    onClick = {
                        val cal = Calendar.getInstance().apply { timeInMillis = dateMillis }
                        DatePickerDialog(context, { _, y, m, d -> dateMillis = Calendar.getInstance().apply { set(y, m, d, 0, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis }, cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH]).show()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !busy
                ) { Text("Date · ${SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(dateMillis))}") }
                // Each field trims its input to a fixed cap (180, 4,000 and 2,000 characters), and
                // Save also trims surrounding whitespace before building the entry.
                RoyalTextField(objectFor, { objectFor = it.take(180) }, Modifier.fillMaxWidth(), enabled = !busy, label = { Text("Object / For") })
                RoyalTextField(particulars, { particulars = it.take(4_000) }, Modifier.fillMaxWidth(), enabled = !busy, label = { Text("Particulars") }, maxLines = 4, minLines = 2)
                RoyalTextField(remarks, { remarks = it.take(2_000) }, Modifier.fillMaxWidth(), enabled = !busy, label = { Text("Remarks") }, maxLines = 3, minLines = 2)
                if (error.isNotBlank()) Text(error, color = MaterialTheme.colorScheme.error)
            }
        },
        confirmButton = { RoyalButton(onClick = { if (objectFor.isBlank() || particulars.isBlank()) error = "Enter Object / For and Particulars." else onSave(DiaryEntry(original?.id ?: 0, dateMillis, objectFor.trim(), particulars.trim(), remarks.trim())) }, enabled = !busy) { Text("Save") } },
        dismissButton = { TextButton(onClick = onClose, enabled = !busy) { Text("Cancel") } }
    )
}
