/*
 * Shows a secure dialog where the user checks a festival's listed date and either confirms it,
 * picks another day, or postpones. The selection starts from the previously confirmed date, or
 * else the event's own date. It can be changed through the platform date picker, which converts
 * each pick to an ISO string with FestivalDateRules and validates it there. Confirming passes the
 * chosen ISO string to onConfirmed, while dismissing or "Ask me later" calls onLater without a
 * value.
 */
package com.branotor.app

import android.app.DatePickerDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Composable
fun FestivalDateConfirmationDialog(
    event: IndiaHolidayEvent,
    previouslyConfirmed: String?,
    onConfirmed: (String) -> Unit,
    onLater: () -> Unit,
) {
    val context = LocalContext.current
    val key = FestivalDateRules.key(event)
    // Keyed on the event's rule key, so a different event resets the selection, while
    // recompositions for the same key keep the user's pick.
    val chosenIso = remember(key) { mutableStateOf(previouslyConfirmed ?: event.isoDate) }
    // An empty string means no message. Only the picker callback sets it, so an invalid starting
    // date shows no message until the user picks a day.
    val validation = remember { mutableStateOf("") }

    // Remembered so one formatter serves every recomposition. It formats in UTC, the same zone as
    // the calendar that seeds the picker in selectDate.
    val format = remember {
        SimpleDateFormat("dd MMM yyyy (EEE)", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    // Falls back to the raw string when parsing returns null, so an unparsable date is still shown
    // as text instead of failing.
    fun readableDate(isoDate: String): String {
        val millis = FestivalDateRules.parseIsoDate(isoDate) ?: return isoDate
        return format.format(Date(millis))
    }

    // Seeds the picker with the current choice, then the listed date, then the current time,
    // taking the first that parses.
    fun selectDate() {
        val current = FestivalDateRules.parseIsoDate(chosenIso.value)
            ?: FestivalDateRules.parseIsoDate(event.isoDate)
            ?: System.currentTimeMillis()
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            timeInMillis = current
        }
        // The callback receives a zero-based month, which Calendar.set takes directly. It builds
        // the picked day at 12:00:00.000 in the device's default zone. dateForToday then turns
        // those millis into the ISO string that becomes the new choice. Validation runs right away
        // so the message updates with the pick.
        DatePickerDialog(
            context,
            { _, year, month, dayOfMonth ->
                val picked = Calendar.getInstance().apply {
                    set(year, month, dayOfMonth, 12, 0, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis
                val isoDate = FestivalDateRules.dateForToday(picked)
                chosenIso.value = isoDate
                validation.value = if (FestivalDateRules.allowableConfirmedDate(event.isoDate, isoDate)) {
                    ""
                } else {
                    "Select a date within 45 days of the listed date and the same year."
                }
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    // Dismissing by back press or an outside tap goes to onLater, the same as "Ask me later".
    // SecureOn sets the window's secure flag, which blocks screenshots and screen recording of the
    // dialog.
    Dialog(
        onDismissRequest = onLater,
        properties = DialogProperties(
            securePolicy = SecureFlagPolicy.SecureOn
        )
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surface
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(18.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "Confirm festival date",
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall
                )
                Text(
                    event.name,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    "Published / calendar date: ${readableDate(event.isoDate)}",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    "Source: ${event.scope}",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
                Text(
                    "The festival date can change by lunar sighting or local calendar. Only your confirmed date will trigger its festival greeting. A government-notified holiday date is not changed by your selection.",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )

                OutlinedButton(
                    onClick = { selectDate() },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("Selected date: ${readableDate(chosenIso.value)}")
                }

                // The error text is only shown while the message is non-blank.
                if (validation.value.isNotBlank()) {
                    Text(
                        validation.value,
                        color = MaterialTheme.colorScheme.error,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall
                    )
                }

                // Enabled state is recomputed from the current choice on every recomposition,
                // separately from the validation message. A disallowed previously confirmed date
                // therefore disables the button even though no message is shown yet.
                Button(
                    onClick = { onConfirmed(chosenIso.value) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = FestivalDateRules.allowableConfirmedDate(event.isoDate, chosenIso.value)
                ) {
                    Text("Confirm this date")
                }
                TextButton(
                    onClick = onLater,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("Ask me later")
                }
            }
        }
    }
}
