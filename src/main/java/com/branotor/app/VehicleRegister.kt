/*
 * Shows a page of vehicle profiles, each with figures taken from the journeys whose vehicle number
 * matches it. Users can add, edit and remove profiles. The database opens once in the background,
 * and both lists come from observed flows keyed on it, so they start empty and fill in once it is
 * open. Every change goes through write, which runs one database action at a time, shares the busy
 * flag that disables the buttons, and reports failures through the shared error text shown on the
 * page and in either dialog.
 */
package com.branotor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Vehicle
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalDialog
import com.branotor.app.ui.theme.RoyalEmptyState
import com.branotor.app.ui.theme.RoyalSectionTitle
import com.branotor.app.ui.theme.RoyalTextField
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun VehicleRegister(onClose: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var database by remember { mutableStateOf<AppDatabase?>(null) }
    var error by remember { mutableStateOf("") }
    var busy by remember { mutableStateOf(false) }
    var search by rememberSaveable { mutableStateOf("") }
    var editing by remember { mutableStateOf<Vehicle?>(null) }
    var adding by remember { mutableStateOf(false) }
    var deleting by remember { mutableStateOf<Vehicle?>(null) }
    // remember(database) rebuilds the flow once the database opens; until then an empty flow keeps
    // the list empty.
    val vehicles by remember(database) { database?.vehicleDao()?.observe() ?: flowOf(emptyList()) }.collectAsState(initial = emptyList())
    val journeys by remember(database) { database?.travelDao()?.observe() ?: flowOf(emptyList()) }.collectAsState(initial = emptyList())
    // Matches when the trimmed search text appears in any of four fields, ignoring case: " ab "
    // matches number "KAB12".
    val visibleVehicles = vehicles.filter { vehicle ->
        search.isBlank() || listOf(vehicle.number, vehicle.name, vehicle.driver, vehicle.notes).any { it.contains(search.trim(), true) }
    }

    // Runs a database change off the main thread, ignoring new requests while one is in progress.
    fun write(action: suspend () -> Unit, success: () -> Unit) {
        // The guard plus setting busy before launch means a second tap in the same frame is
        // dropped rather than queued.
        if (busy) return
        busy = true
        error = ""
        scope.launch {
            try {
                // Only the action moves to the IO dispatcher; success runs back on the launching
                // context, where changing Compose state is expected.
                withContext(Dispatchers.IO) { action() }
                success()
            } catch (e: CancellationException) {
                // Rethrowing lets cancellation, such as leaving the page, end the coroutine
                // instead of being shown as a save error.
                throw e
            } catch (_: Exception) {
                // Every other exception gets this one fixed message, and success is skipped, so an
                // open dialog stays up with the error.
                error = "Unable to save. A new vehicle must use a unique number."
            } finally {
                // busy is reset on success, failure and cancellation alike, so the page cannot
                // stay locked.
                busy = false
            }
        }
    }

    // The Unit key makes this run once while the page stays in composition; setting database
    // triggers the flows above.
    LaunchedEffect(Unit) {
        try {
            database = withContext(Dispatchers.IO) { openVehicleDatabase(context) }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            // On failure database stays null, so Add stays disabled and the opening message is
            // hidden by the non-blank error.
            error = "Unable to open vehicle register. Close and reopen this page."
        }
    }

    // Passing !busy ties the page's enabled flag to the write lock.
    RoyalModulePage("Vehicle management", "Profiles, drivers and journey totals", onClose, enabled = !busy) {
        // These totals count all vehicles and all journeys, not just the filtered or matching
        // ones.
        item { RoyalModuleHero("YOUR VEHICLE PROFILES", vehicles.size.toString(), "${journeys.size} recorded journeys · ${travelDistance(journeys)} km across all recorded vehicle numbers") }
        item {
            RoyalButton({
                // A blank Vehicle with adding true opens the shared dialog in add mode, where the
                // number field is editable.
                adding = true
                editing = Vehicle("", "", "", "")
                error = ""
            }, Modifier.fillMaxWidth(), enabled = database != null && !busy) { Text("Add new vehicle") }
        }
        item {
            RoyalTextField(search, { search = it }, Modifier.fillMaxWidth(), singleLine = true, label = { Text("Search vehicle number, name or driver") })
        }
        if (error.isNotBlank()) item { Text(error, color = MaterialTheme.colorScheme.error) }
        // Shown only while the database is still opening and no open error has occurred.
        if (database == null && error.isBlank()) item { Text("Opening vehicle register…") }
        item { RoyalSectionTitle("Vehicle profiles", "${visibleVehicles.size} shown") }
        // Waits for the database so the empty state is not shown while loading; the hint depends
        // on whether a search is active.
        if (database != null && visibleVehicles.isEmpty()) item { RoyalEmptyState("No vehicles here", if (search.isBlank()) "Add a vehicle profile to reuse its number and driver in new journeys." else "Try a different name, number or driver.") }
        // Lazy list keys must be unique, so this relies on each vehicle having a distinct number.
        items(visibleVehicles, key = { it.number }) { vehicle ->
            val owned = journeys.filter { it.vehicleNumber.equals(vehicle.number, ignoreCase = true) }
            // A journey with no closing km reading counts as still open.
            val open = owned.count { it.endKm == 0L }
            // maxByOrNull gives null when the vehicle has no journeys, which selects the fallback
            // text below.
            val latest = owned.maxByOrNull { it.date }
            RoyalModuleCard(Modifier.fillMaxWidth()) {
                RoyalEyebrow("VEHICLE · ${vehicle.number}")
                // A blank name falls back to the vehicle number as the title.
                Text(vehicle.name.ifBlank { vehicle.number }, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                Text("Default driver: ${vehicle.driver.ifBlank { "not set" }}", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    RoyalFigure("Journeys", owned.size.toString(), Modifier.weight(1f), Color.Transparent)
                    RoyalFigure("Open", open.toString(), Modifier.weight(1f), Color.Transparent)
                    // Distance here covers only this vehicle's journeys, unlike the hero total.
                    RoyalFigure("KM", travelDistance(owned), Modifier.weight(1f), Color.Transparent)
                }
                Text(latest?.let { "Most recent: ${it.date} · ${it.startPlace} → ${it.endPlace}" } ?: "No journeys recorded for this vehicle yet.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                if (vehicle.notes.isNotBlank()) Text(vehicle.notes, style = MaterialTheme.typography.bodySmall)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    RoyalButton({
                        // adding false locks the number field, so an update keeps the number the
                        // profile was opened with.
                        adding = false
                        editing = vehicle
                        error = ""
                    }, enabled = !busy, icon = { Text("✎", fontWeight = FontWeight.Bold) }) { Text("Edit") }
                    RoyalButton({
                        // Setting deleting opens the confirmation dialog for this vehicle; nothing
                        // is removed until it is confirmed.
                        deleting = vehicle
                        error = ""
                    }, enabled = !busy, danger = true, icon = { Text("⌫", fontWeight = FontWeight.Bold) }) { Text("Remove") }
                }
            }
        }
    }

    // One dialog serves both add and edit and is shown whenever editing is non-null.
    editing?.let { vehicle ->
        var number by remember(vehicle) { mutableStateOf(vehicle.number) }
        var name by remember(vehicle) { mutableStateOf(vehicle.name) }
        var driver by remember(vehicle) { mutableStateOf(vehicle.driver) }
        var notes by remember(vehicle) { mutableStateOf(vehicle.notes) }
        // Dismissal is ignored while busy, so the dialog stays until the write finishes and can
        // show its error.
        RoyalDialog(
            onDismissRequest = { if (!busy) editing = null },
            title = { Text(if (adding) "New vehicle" else "Edit vehicle") },
            text = {
                Column(Modifier.heightIn(max = 440.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    RoyalSectionTitle("Vehicle profile")
                    // take(40) also cuts pasted text; the number can only be edited in add mode.
                    RoyalTextField(number, { number = it.take(40) }, Modifier.fillMaxWidth(), enabled = adding && !busy, singleLine = true, label = { Text("Vehicle number *") }, supportingText = {
                        Text(if (adding) "Use the same number as your journey records." else "Vehicle number identifies this profile and cannot be renamed.")
                    })
                    // Name and driver are capped at 160 characters and notes at 2000 on every
                    // change.
                    RoyalTextField(name, { name = it.take(160) }, Modifier.fillMaxWidth(), enabled = !busy, singleLine = true, label = { Text("Vehicle name / model") })
                    RoyalTextField(driver, { driver = it.take(160) }, Modifier.fillMaxWidth(), enabled = !busy, singleLine = true, label = { Text("Default driver") })
                    RoyalTextField(notes, { notes = it.take(2000) }, Modifier.fillMaxWidth(), enabled = !busy, maxLines = 5, minLines = 2, label = { Text("Maintenance notes") })
                    if (error.isNotBlank()) Text(error, color = MaterialTheme.colorScheme.error)
                }
            },
            confirmButton = {
                RoyalButton(onClick = {
                    database?.let { db ->
                        val saved = Vehicle(number.trim().uppercase(Locale.ROOT), name.trim(), driver.trim(), notes.trim())
                        // The saved number is trimmed and uppercased with Locale.ROOT, so " ka 01
                        // " becomes "KA 01". Save is enabled only when the number is not blank, so
                        // this value is never empty.
                        write({
                            // Add mode inserts and edit mode updates; success closes the dialog,
                            // and failure leaves it open.
                            if (adding) db.vehicleDao().insert(saved) else db.vehicleDao().update(saved)
                        }, { editing = null })
                    }
                }, enabled = !busy && number.isNotBlank()) { Text(if (busy) "Saving…" else "Save vehicle") }
            },
            dismissButton = { TextButton(onClick = { editing = null }, enabled = !busy) { Text("Cancel") } }
        )
    }

    // Shown while deleting is set; confirming runs through the same write lock as saving.
    deleting?.let { vehicle ->
        RoyalDialog(
            onDismissRequest = { if (!busy) deleting = null },
            title = { Text("Remove vehicle?") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The removal touches only the vehicle table, so journeys with this number
                    // still count in the page totals.
                    Text("${vehicle.number}\n\nThe profile will be removed. Its recorded journeys will remain in the travel register.")
                    if (error.isNotBlank()) Text(error, color = MaterialTheme.colorScheme.error)
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    database?.let { db ->
                        write({
                            // Deletes the vehicle captured when Remove was tapped, not a value
                            // re-read from the list.
                            db.vehicleDao().delete(vehicle)
                        }, { deleting = null })
                    }
                }, enabled = !busy) { Text("Remove profile") }
            },
            dismissButton = { TextButton(onClick = { deleting = null }, enabled = !busy) { Text("Cancel") } }
        )
    }
}
