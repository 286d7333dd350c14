/*
 * A full-screen Compose dialog for viewing, writing and removing per-day greeting messages kept by
 * GreetingSchedule, with a button that opens the holiday feed sync dialog. The selected day and
 * the editor text are always changed together through pickDay, whether the day comes from the date
 * picker or from tapping a saved card. Save and Remove write through GreetingSchedule, reload the
 * local greetings snapshot, call onSaved and set a status notice. The dialog window uses the
 * secure flag and is sized to fill the screen.
 */
package com.branotor.app

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalEmptyState
import com.branotor.app.ui.theme.RoyalPageHeader
import com.branotor.app.ui.theme.RoyalRecordCard
import com.branotor.app.ui.theme.RoyalTextField
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Composable
fun ScheduledGreetingDialog(onClose: () -> Unit, onSaved: () -> Unit) {
    val context = LocalContext.current
    // The selected day starts at the current instant. Each later change goes through pickDay, so
    // the date label and the editor text stay on the same day.
    val selectedMillis = remember { mutableLongStateOf(System.currentTimeMillis()) }
    // remember evaluates this once, so the editor opens with the stored greeting for today, or
    // empty text when forDate returns null.
    val greetingText = remember { mutableStateOf(GreetingSchedule.forDate(context, selectedMillis.longValue).orEmpty()) }
    // This is a one-time snapshot, not a live view. It is reloaded by hand only after a successful
    // save or remove.
    val greetings = remember { mutableStateOf(GreetingSchedule.all(context)) }
    // An empty or blank notice hides the status line further down.
    val notice = remember { mutableStateOf("") }
    val showHolidaySync = remember { mutableStateOf(false) }
    // The formatter is remembered so recomposition does not rebuild it. It uses the device locale:
    // day, short month, four-digit year and short weekday.
    val dateFormat = remember { SimpleDateFormat("dd MMM yyyy, EEE", Locale.getDefault()) }

    // usePlatformDefaultWidth = false lets the Surface span the whole screen. SecureOn sets the
    // window's secure flag, which keeps greetings out of screenshots and screen recordings.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            securePolicy = SecureFlagPolicy.SecureOn
        )
    ) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            // The system-bar padding comes before verticalScroll so the header and list never
            // slide under the status or navigation bars.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                RoyalPageHeader(
                    title = "शुभकामनाएँ · Greetings",
                    subtitle = "Add a personal greeting for any date",
                    onBack = onClose
                )

                // This button only raises the flag. The sync dialog itself is composed at the end
                // of this function, outside this Dialog.
                OutlinedButton(
                    onClick = { showHolidaySync.value = true },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("Sync from holiday feed")
                }

                RoyalRecordCard(modifier = Modifier.fillMaxWidth()) {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(14.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        Text(
                            "Manual greetings rotate alongside automatic special days and festival wishes.",
                            style = MaterialTheme.typography.bodySmall
                        )
                        // The picker opens on the currently selected day.
                        OutlinedButton(
                            onClick = {
                                val cal = Calendar.getInstance().apply { timeInMillis = selectedMillis.longValue }
                                DatePickerDialog(context, { _, y, m, d ->
                                    val chosen = Calendar.getInstance().apply {
                                        set(y, m, d, 12, 0, 0)
                                        set(Calendar.MILLISECOND, 0)
                                    }
                                    // The picked day is pinned to 12:00:00.000 local time, so
                                    // every picker selection of one day yields the same millis.
                                    // The picker's zero-based month is passed straight to
                                    // Calendar.set, which also counts months from zero.
                                    pickDay(context, selectedMillis, greetingText, notice, chosen.timeInMillis)
                                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show()
                            },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // Recomposes whenever pickDay changes selectedMillis.
                            Text("Date: ${dateFormat.format(Date(selectedMillis.longValue))}")
                        }
                        // take(300) truncates typed or pasted input to 300 characters.
                        RoyalTextField(
                            value = greetingText.value,
                            onValueChange = { greetingText.value = it.take(300) },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text("Greeting message") },
                            maxLines = 4,
                            minLines = 2
                        )
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Enabled only for non-blank text, so a whitespace-only greeting
                            // cannot be saved from here.
                            RoyalButton(
                                onClick = {
                                    runCatching {
                                        // runCatching turns any exception from save into the
                                        // failure notice. On success the list is reloaded before
                                        // onSaved runs.
                                        GreetingSchedule.save(context, selectedMillis.longValue, greetingText.value)
                                    }.onSuccess {
                                        greetings.value = GreetingSchedule.all(context)
                                        onSaved()
                                        notice.value = "Greeting saved for selected date."
                                    }.onFailure {
                                        notice.value = "Unable to save greeting."
                                    }
                                },
                                modifier = Modifier.weight(1f),
                                enabled = greetingText.value.isNotBlank()
                            ) {
                                Text("Save")
                            }
                            OutlinedButton(
                                onClick = {
                                    runCatching {
                                        // On success the editor is cleared and the snapshot is
                                        // reloaded, so the card for this day drops out of the
                                        // list.
                                        GreetingSchedule.remove(context, selectedMillis.longValue)
                                    }.onSuccess {
                                        greetings.value = GreetingSchedule.all(context)
                                        greetingText.value = ""
                                        onSaved()
                                        notice.value = "Manual entry removed; automatic greeting restored."
                                    }.onFailure {
                                        notice.value = "Unable to remove entry."
                                    }
                                },
                                modifier = Modifier.weight(1f)
                            ) {
                                Text("Remove")
                            }
                        }
                        if (notice.value.isNotBlank()) {
                            Text(
                                notice.value,
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }

                // The count comes from the snapshot, so it changes only after a save or remove
                // reloads it.
                Text(
                    "Saved day-wise greetings (${greetings.value.size})",
                    fontWeight = FontWeight.Bold
                )

                if (greetings.value.isEmpty()) {
                    RoyalEmptyState(
                        title = "No custom greetings yet",
                        message = "Automatic greetings will still appear."
                    )
                } else {
                    // toSortedMap orders by key string. Because keys are parsed as yyyy-MM-dd,
                    // zero-padded keys sort in calendar order.
                    greetings.value.toSortedMap().entries.forEach { (key, value) ->
                        RoyalRecordCard(
                            onClick = {
                                runCatching {
                                    // Strict parsing rejects impossible fields such as month 13. A
                                    // key that fails yields null, and the tap is then ignored. A
                                    // parsed key gives local midnight, not the noon used by the
                                    // picker.
                                    SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                                        isLenient = false
                                    }.parse(key)
                                }.getOrNull()?.let {
                                    pickDay(context, selectedMillis, greetingText, notice, it.time)
                                }
                            },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                                // The raw key string is shown, not the localized label used on the
                                // date button.
                                Text(key, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.primary)
                                Text(value, textAlign = TextAlign.Start)
                                Text("Tap to edit", style = MaterialTheme.typography.labelSmall)
                            }
                        }
                    }
                }
            }
        }
    }

    // The sync dialog's onUpdated is onSaved itself. The greetings snapshot in this dialog is
    // reloaded only by Save and Remove.
    if (showHolidaySync.value) {
        HolidayFeedSyncDialog(
            onClose = { showHolidaySync.value = false },
            onUpdated = onSaved
        )
    }
}

// Selects a day, loads its stored greeting and clears the notice.
private fun pickDay(
    context: Context,
    selectedMillis: MutableLongState,
    greetingText: MutableState<String>,
    notice: MutableState<String>,
    millis: Long
) {
    // This is set first because the next line reads the new day back from the state.
    selectedMillis.longValue = millis
    // A day with no stored greeting gives null, which becomes an empty editor.
    greetingText.value = GreetingSchedule.forDate(context, selectedMillis.longValue).orEmpty()
    // Clearing the notice keeps a saved or removed message from showing against a different day.
    notice.value = ""
}
