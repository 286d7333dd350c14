/*
 * A full-screen Compose dialog lets the user choose a holiday calendar source, save those
 * settings, import an .ics file from the device, run a sync, and confirm the dates of movable
 * festivals. Settings, the stored event count and the last sync time are read once from
 * HolidayFeedRepository into remembered state. The two suspend helpers at the bottom receive those
 * same state holders and write results into them, so the screen updates without re-reading. While
 * an import or sync runs, busy disables the source, save, import and sync controls, and onUpdated
 * is called only after a step succeeds.
 */
package com.branotor.app

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalPageHeader
import com.branotor.app.ui.theme.RoyalSectionTitle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

@Composable
fun HolidayFeedSyncDialog(onClose: () -> Unit, onUpdated: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // These remember blocks have no keys, so the repository is read only on first composition;
    // after that, only the handlers in this file change the values.
    val source = remember { mutableStateOf(HolidayFeedRepository.source(context)) }
    val url = remember { mutableStateOf(HolidayFeedRepository.url(context)) }
    val auto = remember { mutableStateOf(HolidayFeedRepository.auto(context)) }
    val busy = remember { mutableStateOf(false) }
    val status = remember { mutableStateOf(HolidayFeedRepository.status(context)) }
    val count = remember { mutableIntStateOf(HolidayFeedRepository.read(context).size) }
    val lastSync = remember { mutableLongStateOf(HolidayFeedRepository.lastSync(context)) }
    val festivalToConfirm = remember { mutableStateOf<IndiaHolidayEvent?>(null) }
    // Used only as a remember key for festivals: incrementing it after a confirmation forces the
    // list to be rebuilt, so the new confirmed date shows.
    val festivalRefresh = remember { mutableIntStateOf(0) }
    // Rebuilt when a confirmation, import or sync changes a key. distinctBy keeps the first entry
    // per key, so a catalogue entry wins over a feed entry with the same key. A null day count
    // becomes -999 and is dropped. A festival 2 days past gives -2 and stays, while 3 days past
    // gives -3 and is removed. ISO date strings sort in date order, and the list is cut to 45
    // entries. "Now" is taken when this block runs, not on every frame.
    val festivals = remember(festivalRefresh.intValue, count.intValue, lastSync.longValue) {
        (IndiaHolidayCatalogue.read(context) + HolidayFeedRepository.read(context))
            .distinctBy(FestivalDateRules::key)
            .filter { !it.dateIsFixed }
            .filter { (FestivalDateRules.daysUntil(it.isoDate, System.currentTimeMillis()) ?: -999) in -2..365 }
            .sortedWith(compareBy<IndiaHolidayEvent> { it.isoDate }.thenBy { it.name })
            .take(45)
    }
    // GetContent passes null when the user cancels, so an import starts only for a picked file. It
    // runs in the composition's scope, which is cancelled if the dialog leaves composition.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) scope.launch { importPickedFile(context, onUpdated, busy, uri, count, source, auto, lastSync, status) }
    }
    // SecureOn sets FLAG_SECURE on the dialog window, which blocks screenshots and screen capture.
    // Turning off the platform default width lets the Surface fill the screen.
    Dialog(onClose, DialogProperties(securePolicy = SecureFlagPolicy.SecureOn, usePlatformDefaultWidth = false)) {
        Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.surface) {
            // imePadding keeps the URL field above the keyboard, and verticalScroll lets the long
            // content scroll.
            Column(Modifier.fillMaxSize().systemBarsPadding().imePadding().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                RoyalPageHeader("Holiday & Festival Sync", "Optional calendar updates with offline fallback", onClose)
                Text("Offline verified snapshots remain available even if you never sync. Public Google/ICS calendars are NOT official Government notifications. No financial data is sent.", style = MaterialTheme.typography.bodySmall)
                RoyalSectionTitle("Choose a calendar source")
                // Each pair is the key stored in source.value and passed to the repository, then
                // the label shown beside its radio button.
                listOf("OFF" to "Offline only (no Internet)", "INDIA_PUBLIC" to "Google India public holidays & observances", "CUSTOM_HTTPS" to "Custom public HTTPS .ics calendar", "IMPORTED_FILE" to "Imported .ics file (manual only)").forEach { item ->
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) { RadioButton(source.value == item.first, { source.value = item.first }, enabled = !busy.value); Text(item.second, style = MaterialTheme.typography.bodyMedium) }
                }
                // Each edit is cut to 500 characters. The field shows only for CUSTOM_HTTPS, but
                // url.value is kept when another source is picked and is still passed on save.
                if (source.value == "CUSTOM_HTTPS") OutlinedTextField(url.value, { url.value = it.take(500) }, modifier = Modifier.fillMaxWidth(), enabled = !busy.value, label = { Text("HTTPS public .ics URL") }, supportingText = { Text("HTTP, private networks, scripts and file access are rejected.") }, maxLines = 3)
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) { Text("Auto-refresh weekly", fontWeight = FontWeight.Medium); Text("Requires Internet and source subscription; Android may delay the job.", style = MaterialTheme.typography.bodySmall) }
                    // The switch appears on only when auto is true and a network source is chosen.
                    // auto.value itself is not cleared when OFF or IMPORTED_FILE is picked.
                    Switch(checked = auto.value && source.value in listOf("INDIA_PUBLIC", "CUSTOM_HTTPS"), onCheckedChange = { auto.value = it }, enabled = !busy.value && source.value in listOf("INDIA_PUBLIC", "CUSTOM_HTTPS"))
                }
                // source, url and auto are written in one call, then count is re-read from the
                // repository. On failure, no other state changes, and the message is cut to 90
                // characters, or left empty if it is null.
                OutlinedButton({ try { HolidayFeedRepository.setOptions(context, source.value, url.value, auto.value); status.value = "Settings saved. Offline holiday entries remain unchanged."; count.intValue = HolidayFeedRepository.read(context).size; onUpdated() } catch (error: Exception) { status.value = "Settings not saved: " + (error.message ?: "").take(90) } }, Modifier.fillMaxWidth(), enabled = !busy.value) { Text("Save source settings") }
                OutlinedButton({ picker.launch("*/*") }, Modifier.fillMaxWidth(), enabled = !busy.value) { Text("Import calendar from device") }
                // Enabled only for INDIA_PUBLIC and CUSTOM_HTTPS, and it passes the on-screen
                // source and URL, which may not have been saved yet.
                RoyalButton({ scope.launch { syncHolidays(context, onUpdated, busy, source, url, auto, count, lastSync, status) } }, Modifier.fillMaxWidth(), enabled = !busy.value && source.value in listOf("INDIA_PUBLIC", "CUSTOM_HTTPS")) { Text(if (busy.value) "Syncing..." else "Sync holidays now") }
                HorizontalDivider()
                Text("Festival date confirmations", fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleSmall)
                Text("Movable dates need your confirmation before festival greetings appear. A pop-up will also appear on Dashboard starting 7 days before the listed date. Government holiday notices keep their published dates.", style = MaterialTheme.typography.bodySmall)
                if (festivals.isEmpty()) Text("No upcoming movable festivals in the saved calendars.", style = MaterialTheme.typography.bodySmall)
                festivals.forEach { festival ->
                    val confirmed = FestivalDatePreferences.confirmedDate(context, festival)
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Column(Modifier.weight(1f)) {
                            Text(festival.name, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
                            Text("Listed: ${festival.isoDate} | ${if (confirmed == null) "Not confirmed" else "Confirmed: $confirmed"}", style = MaterialTheme.typography.bodySmall)
                        }
                        OutlinedButton({ festivalToConfirm.value = festival }) { Text(if (confirmed == null) "Confirm" else "Change") }
                    }
                }
                HorizontalDivider()
                Text("Saved imported events: ${count.intValue}", fontWeight = FontWeight.Medium)
                // Zero means no successful update yet. The timestamp is formatted with Locale.US
                // month names in the device's default time zone.
                if (lastSync.longValue > 0L) Text("Last successful update: " + SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US).format(Date(lastSync.longValue)), style = MaterialTheme.typography.bodySmall)
                Text(status.value, style = MaterialTheme.typography.bodyMedium)
                Text("Government gazetted, state-specific and restricted holidays require the relevant official notification. Moon-sighting dates can change. This is a one-way public calendar update, NOT Google account sync.", style = MaterialTheme.typography.bodySmall)
            }
        }
    }
    // Composed outside the main Dialog whenever a festival is selected. Its current confirmed
    // date, if any, is passed as the starting value.
    festivalToConfirm.value?.let { festival ->
        FestivalDateConfirmationDialog(
            festival,
            FestivalDatePreferences.confirmedDate(context, festival),
            { isoDate ->
                try {
                    // The confirmation is saved before the dialog closes. If confirm throws, the
                    // dialog stays open and only the status text in the main dialog changes.
                    FestivalDatePreferences.confirm(context, festival, isoDate)
                    festivalToConfirm.value = null
                    // Changes the key of the festivals remember block, so the list and its
                    // confirmed labels are recomputed.
                    festivalRefresh.intValue++
                    onUpdated()
                } catch (error: Exception) {
                    status.value = "Confirmation not saved: " + (error.message ?: "").take(90)
                }
            },
            { festivalToConfirm.value = null }
        )
    }
}

/**
 * Sets the on-screen source to IMPORTED_FILE and turns auto off only after importIcs returns a
 * count. Any exception leaves count, source, auto and lastSync as they were, and finally always
 * clears busy, even on failure or cancellation.
 */
private suspend fun importPickedFile(context: android.content.Context, onUpdated: () -> Unit, busy: androidx.compose.runtime.MutableState<Boolean>, uri: Uri, count: androidx.compose.runtime.MutableIntState, source: androidx.compose.runtime.MutableState<String>, auto: androidx.compose.runtime.MutableState<Boolean>, lastSync: androidx.compose.runtime.MutableLongState, status: androidx.compose.runtime.MutableState<String>) {
    busy.value = true; status.value = "Importing calendar..."
    try { count.intValue = HolidayFeedRepository.importIcs(context, uri); source.value = "IMPORTED_FILE"; auto.value = false; lastSync.longValue = HolidayFeedRepository.lastSync(context); status.value = "Imported ${count.intValue} calendar entries. Automatic refresh was disabled for this manual file."; onUpdated() }
    catch (error: Exception) { status.value = "Import failed. Your saved calendar was not changed. " + (error.message ?: "").take(110) }
    finally { busy.value = false }
}

/**
 * Uses the returned entry count directly and re-reads lastSync from the repository. On failure,
 * only the status text changes; finally re-enables the controls in every case.
 */
private suspend fun syncHolidays(context: android.content.Context, onUpdated: () -> Unit, busy: androidx.compose.runtime.MutableState<Boolean>, source: androidx.compose.runtime.MutableState<String>, url: androidx.compose.runtime.MutableState<String>, auto: androidx.compose.runtime.MutableState<Boolean>, count: androidx.compose.runtime.MutableIntState, lastSync: androidx.compose.runtime.MutableLongState, status: androidx.compose.runtime.MutableState<String>) {
    busy.value = true; status.value = "Checking the selected public calendar URL..."
    try { val imported = HolidayFeedRepository.sync(context, source.value, url.value); count.intValue = imported; lastSync.longValue = HolidayFeedRepository.lastSync(context); status.value = "Synced $imported calendar entries. Existing offline verified holidays were kept."; onUpdated() }
    catch (error: Exception) { status.value = "Sync failed. Offline holiday data is still available. " + (error.message ?: "").take(110) }
    finally { busy.value = false }
}
