package com.branotor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.TravelEntry
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalDialog
import com.branotor.app.ui.theme.RoyalEmptyState
import com.branotor.app.ui.theme.RoyalRecordCard
import com.branotor.app.ui.theme.RoyalTextField
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The travel register: every journey with its odometer readings and the vehicle's running
 * distance. Tour days of duty attendance become journeys when the register opens.
 */
@Composable
fun TravelRegister(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var database by remember { mutableStateOf<AppDatabase?>(null) }
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val editing = remember { mutableStateOf<TravelEntry?>(null) }
    val deleting = remember { mutableStateOf<TravelEntry?>(null) }
    var showReports by remember { mutableStateOf(false) }
    val journeys by remember(database) { database?.travelDao()?.observe() ?: flowOf(emptyList()) }.collectAsState(initial = emptyList())
    // Running distance per vehicle in date order (ties by id), the same order the reports use.
    val cumulative = remember(journeys) {
        val running = mutableMapOf<String, BigInteger>()
        journeys.sortedWith(TravelDateIdComparator(TravelDateComparator())).associate { entry ->
            val vehicle = entry.vehicleNumber.trim().uppercase(Locale.ROOT)
            val total = (running[vehicle] ?: BigInteger.ZERO).add(BigInteger.valueOf(entry.runKm))
            running[vehicle] = total
            entry.id to total
        }
    }

    LaunchedEffect(Unit) {
        try {
            val db = withContext(Dispatchers.IO) { loadTravelDatabase(context) }
            backfillTravelTours(db)
            database = db
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            error.value = "Unable to open the travel register. Close and reopen this page."
        }
    }

    // One write at a time; a refused entry keeps its dialog open with the reason.
    fun write(action: suspend (AppDatabase) -> Unit, done: () -> Unit) {
        val db = database ?: return
        if (busy.value) return
        busy.value = true
        error.value = null
        scope.launch {
            try {
                withContext(Dispatchers.IO) { travelRegisterWriteAction { action(db) } }
                done()
            } catch (e: CancellationException) {
                throw e
            } catch (e: IllegalArgumentException) {
                error.value = e.message
            } catch (_: Exception) {
                error.value = "Unable to save. Please try again."
            } finally {
                busy.value = false
            }
        }
    }

    if (showReports) {
        TravelReports(entries = journeys, close = { showReports = false })
        return
    }

    RoyalModulePage("Travel register", "Journeys, odometer readings and distance", onBack, enabled = !busy.value) {
        item {
            RoyalModuleHero("DISTANCE · ALL JOURNEYS", "${travelDistance(journeys)} km", "${journeys.size} journeys · tours from duty attendance included")
        }
        item {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                RoyalButton(
                    onClick = {
                        error.value = null
                        editing.value = TravelEntry(0, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()), "", "", "", "", "", "", 0L, 0L)
                    },
                    modifier = Modifier.weight(1f),
                    enabled = database != null && !busy.value
                ) { Text("Add journey") }
                RoyalButton(onClick = { showReports = true }, modifier = Modifier.weight(1f), enabled = !busy.value) { Text("Reports") }
            }
        }
        error.value?.takeIf { editing.value == null }?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
        if (database != null && journeys.isEmpty()) {
            item { RoyalEmptyState("No journeys yet", "Add a journey, or mark a duty attendance day as Tour.") }
        }
        items(
            count = journeys.size,
            key = TravelRegisterItemKey({ it.id }, journeys),
            contentType = TravelRegisterItemContentType
        ) { index ->
            RoyalRecordCard(Modifier.fillMaxWidth()) {
                TravelEntryCardContent(journeys[index], cumulative, busy, error, editing, deleting)(this)
            }
        }
    }

    editing.value?.let { entry ->
        var date by remember(entry) { mutableStateOf(entry.date) }
        var purpose by remember(entry) { mutableStateOf(entry.purpose) }
        var particular by remember(entry) { mutableStateOf(entry.particular) }
        var startPlace by remember(entry) { mutableStateOf(entry.startPlace) }
        var endPlace by remember(entry) { mutableStateOf(entry.endPlace) }
        var vehicle by remember(entry) { mutableStateOf(entry.vehicleNumber) }
        var driver by remember(entry) { mutableStateOf(entry.driverName) }
        var startKm by remember(entry) { mutableStateOf(if (entry.id == 0) "" else entry.startKm.toString()) }
        var endKm by remember(entry) { mutableStateOf(if (entry.id == 0) "" else entry.endKm.toString()) }
        val numbers = KeyboardOptions(keyboardType = KeyboardType.Number)
        RoyalDialog(
            onDismissRequest = { if (!busy.value) editing.value = null },
            title = { Text(if (entry.id == 0) "New journey" else "Edit journey") },
            text = {
                Column(Modifier.heightIn(max = 460.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    RoyalTextField(date, { date = it.take(10) }, Modifier.fillMaxWidth(), singleLine = true, label = { Text("Date (yyyy-MM-dd)") })
                    RoyalTextField(purpose, { purpose = it }, Modifier.fillMaxWidth(), singleLine = true, label = { Text("Purpose") })
                    RoyalTextField(particular, { particular = it }, Modifier.fillMaxWidth(), label = { Text("Particular") })
                    RoyalTextField(startPlace, { startPlace = it }, Modifier.fillMaxWidth(), singleLine = true, label = { Text("Start place") })
                    RoyalTextField(endPlace, { endPlace = it }, Modifier.fillMaxWidth(), singleLine = true, label = { Text("End place") })
                    RoyalTextField(vehicle, { vehicle = it }, Modifier.fillMaxWidth(), singleLine = true, label = { Text("Vehicle number") })
                    RoyalTextField(driver, { driver = it }, Modifier.fillMaxWidth(), singleLine = true, label = { Text("Driver") })
                    RoyalTextField(startKm, { startKm = it.filter(Char::isDigit) }, Modifier.fillMaxWidth(), singleLine = true, keyboardOptions = numbers, label = { Text("Start km") })
                    RoyalTextField(endKm, { endKm = it.filter(Char::isDigit) }, Modifier.fillMaxWidth(), singleLine = true, keyboardOptions = numbers, label = { Text("End km") })
                    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                }
            },
            confirmButton = {
                RoyalButton(onClick = {
                    // A blank end km keeps the journey open (0), as the entry's rule allows.
                    val updated = entry.copy(
                        date = date.trim(), purpose = purpose.trim(), particular = particular.trim(),
                        startPlace = startPlace.trim(), endPlace = endPlace.trim(),
                        vehicleNumber = vehicle.trim(), driverName = driver.trim(),
                        startKm = startKm.toLongOrNull() ?: 0L, endKm = endKm.toLongOrNull() ?: 0L
                    )
                    write({ db -> saveTravelEntry(updated, db) }) { editing.value = null }
                }, enabled = !busy.value) { Text("Save journey") }
            },
            dismissButton = { TextButton(onClick = { editing.value = null }, enabled = !busy.value) { Text("Cancel") } }
        )
    }

    deleting.value?.let { entry ->
        RoyalDialog(
            onDismissRequest = { if (!busy.value) deleting.value = null },
            title = { Text("Delete journey?") },
            text = { Text("${entry.date} · ${entry.startPlace} → ${entry.endPlace}\n${entry.vehicleNumber} · ${entry.runKm} km") },
            confirmButton = {
                TextButton(onClick = { write({ db -> deleteTravelEntry(db, entry) }) { deleting.value = null } }, enabled = !busy.value) { Text("Delete") }
            },
            dismissButton = { TextButton(onClick = { deleting.value = null }, enabled = !busy.value) { Text("Cancel") } }
        )
    }
}
