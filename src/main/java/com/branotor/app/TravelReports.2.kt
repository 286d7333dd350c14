/*
 * Builds a travel report screen in Compose that filters journeys by an optional date range and a
 * vehicle search, shows the total distance and per-vehicle groups, and exports the filtered
 * journeys as PDF, Excel or CSV. An export button first freezes the current rows into a pending
 * snapshot, then opens the system document picker. The picker result passes the chosen location
 * and that snapshot to saveTravelReport, which reports back through message and busy callbacks.
 * While a snapshot is pending or a save is running, every input and export control is disabled.
 * Report rows are numbered and totalled across all entries, so cumulative distance counts journeys
 * outside the filter.
 */
package com.branotor.app

import android.app.DatePickerDialog
import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.branotor.app.data.TravelEntry
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalEmptyState
import com.branotor.app.ui.theme.RoyalRecordCard
import com.branotor.app.ui.theme.RoyalSectionTitle
import com.branotor.app.ui.theme.RoyalTextField
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

@Composable
fun TravelReports(
    entries: List<TravelEntry>,
    close: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var from by remember { mutableStateOf("") }
    var to by remember { mutableStateOf("") }
    var vehicle by remember { mutableStateOf("") }
    var message by remember { mutableStateOf("") }
    var busy by remember { mutableStateOf(false) }
    var pendingSnapshot by remember { mutableStateOf<TravelReportSnapshot?>(null) }

    // A blank date is an open end and is always valid. Filled dates must pass validTravelDate, and
    // the start may not come after the end. Plain string comparison works here because zero-padded
    // yyyy-MM-dd text sorts in calendar order.
    val datesValid =
        !((from.isNotBlank() && !validTravelDate(from)) ||
            (to.isNotBlank() && !validTravelDate(to)) ||
            (from.isNotBlank() && to.isNotBlank() && from > to))
    val rows =
        entries.filter {
            // An entry is kept when its date lies inside the inclusive range and its vehicle
            // number contains the trimmed search text, ignoring case. A blank search matches every
            // entry, since any string contains the empty string.
            !(
                (from.isNotBlank() && it.date < from) ||
                    (to.isNotBlank() && it.date > to) ||
                    !it.vehicleNumber.contains(
                        vehicle.trim(),
                        ignoreCase = true
                    )
                )
        }
    // Vehicle numbers that differ only in surrounding spaces or case share one group. Because the
    // keys are unique, they can also serve as the lazy list item keys further down.
    val groups = rows.groupBy { it.vehicleNumber.trim().uppercase(Locale.ROOT) }.toSortedMap().entries.toList()
    // pendingSnapshot stays set from the button press until the picker returns, so the filters
    // cannot change while a save location is being chosen.
    val exportsEnabled = !busy && pendingSnapshot == null

    // Only the ids of the visible rows are used to select entries, but all entries go to
    // travelRows so that serials and cumulative totals cover every earlier journey.
    fun buildSnapshot() {
        val selectedIds = rows.map { it.id }.toSet()
        val reportRows = travelRows(entries, selectedIds)
        pendingSnapshot = TravelReportSnapshot(reportRows, travelCsv(reportRows))
        message = ""
    }

    fun save(
        uri: Uri?,
        format: String,
    ) {
        // The snapshot is cleared before the null check. A cancelled picker (null uri) therefore
        // still re-enables the controls and saves nothing.
        val snapshot = pendingSnapshot
        pendingSnapshot = null
        if (uri == null || snapshot == null) return
        busy = true
        message = ""
        scope.launch {
            saveTravelReport(format, snapshot, context, uri, { message = it }) { busy = it }
        }
    }

    // Each launcher's MIME type sets the kind of document the system picker creates. The format
    // string passed to save selects the writer.
    val csvLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("text/csv")
    ) { save(it, "csv") }
    val pdfLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/pdf")
    ) { save(it, "pdf") }
    val excelLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument(
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        )
    ) { save(it, "xlsx") }

    RoyalModulePage(
        title = "Travel reports",
        subtitle = "Filter, review and export your journeys",
        onClose = close,
        enabled = exportsEnabled,
    ) {
        item {
            RoyalModuleHero(
                eyebrow = "DISTANCE · SELECTED RANGE",
                value = if (datesValid) travelDistance(rows) + " km" else "Check date range",
                detail = if (datesValid) {
                    "${rows.size} journeys · ${groups.size} vehicles"
                } else {
                    "Use valid dates with the start before the end."
                },
            )
        }

        item {
            RoyalRecordCard(Modifier.fillMaxWidth()) {
                Column(
                    Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    RoyalSectionTitle(
                        "Report filters",
                        "Leave a date blank for an open-ended range."
                    )

                    RoyalTextField(
                        value = from,
                        onValueChange = { from = it.take(10) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = exportsEnabled,
                        label = { Text("Start date") },
                        singleLine = true,
                    )

                    TextButton(
                        onClick = { chooseDate(context, from) { from = it } },
                        enabled = exportsEnabled,
                    ) { Text("Choose start date") }

                    RoyalTextField(
                        value = to,
                        onValueChange = { to = it.take(10) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = exportsEnabled,
                        label = { Text("End date") },
                        singleLine = true,
                    )

                    TextButton(
                        onClick = { chooseDate(context, to) { to = it } },
                        enabled = exportsEnabled,
                    ) { Text("Choose end date") }

                    RoyalTextField(
                        value = vehicle,
                        onValueChange = { vehicle = it },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = exportsEnabled,
                        label = { Text("Vehicle") },
                        singleLine = true,
                    )

                    Row(
                        Modifier.horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        TextButton(
                            {
                                from = "";to = "";vehicle = ""
                            },
                            enabled = exportsEnabled
                        ) { Text("Clear") }
                        TextButton(
                            {
                                // Sets the end to today, then moves the same calendar to day 1 for
                                // the start. The result covers the current month up to today.
                                val c = Calendar.getInstance()
                                to = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.time)
                                c.set(Calendar.DAY_OF_MONTH, 1)
                                from = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.time)
                            },
                            enabled = exportsEnabled
                        ) { Text("This month") }
                    }

                    if (!datesValid) {
                        Text(
                            "Enter real calendar dates and a valid range.",
                            color = MaterialTheme.colorScheme.error,
                        )
                    }
                }
            }
        }

        item {
            RoyalSectionTitle(
                "Export report",
                "12 columns · cumulative distance includes earlier journeys for each vehicle"
            )
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Export also requires at least one filtered row, so an empty report can never be
                // started.
                val canExport = datesValid && exportsEnabled && rows.isNotEmpty()

                RoyalButton(
                    onClick = {
                        buildSnapshot()
                        pdfLauncher.launch("BranoTor_Travel.pdf")
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = canExport,
                ) { Text("Generate PDF") }

                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    OutlinedButton(
                        onClick = {
                            buildSnapshot()
                            excelLauncher.launch("BranoTor_Travel.xlsx")
                        },
                        modifier = Modifier.weight(1f),
                        enabled = canExport,
                    ) { Text("Excel") }

                    OutlinedButton(
                        onClick = {
                            buildSnapshot()
                            csvLauncher.launch("BranoTor_Travel.csv")
                        },
                        modifier = Modifier.weight(1f),
                        enabled = canExport,
                    ) { Text("CSV") }
                }

                Text(
                    "Exported reports contain readable journey details.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                if (busy) LinearProgressIndicator(Modifier.fillMaxWidth())
                if (message.isNotBlank()) Text(message, style = MaterialTheme.typography.bodyMedium)
            }
        }

        item { RoyalSectionTitle("Groups by vehicle", "Distance per vehicle in the selected range") }

        // When the dates are invalid, both the empty state and the groups are hidden; the hero
        // text carries the error instead.
        if (datesValid && rows.isEmpty()) {
            item { RoyalEmptyState("No travel records", "Adjust the filters to view journeys.") }
        }

        if (datesValid) {
            // A blank key comes from entries whose vehicle number is empty or only spaces. Those
            // entries are shown as "Unspecified".
            items(groups, key = { it.key }) { (number, group) ->
                RoyalRecordCard(Modifier.fillMaxWidth()) {
                    Row(
                        Modifier.fillMaxWidth().padding(16.dp), Arrangement.SpaceBetween,
                        Alignment.CenterVertically
                    ) {
                        Column(Modifier.weight(1f)) {
                            Text(
                                number.ifBlank { "Unspecified" }, fontWeight = FontWeight.Bold)
                            Text("${group.size} journeys", style = MaterialTheme.typography.bodySmall)
                        }
                        Text(
                            travelDistance(group),
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }
}

/**
 * Opens a date picker that starts on the current field value when it parses strictly. Otherwise it
 * starts on today.
 */
private fun chooseDate(
    context: Context,
    current: String,
    onPicked: (String) -> Unit,
) {
    val calendar = Calendar.getInstance()
    runCatching {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }
            .parse(current)
    }.getOrNull()?.let { calendar.time = it }

    // DatePickerDialog months are zero-based, so m + 1 is written. For example, m = 2 becomes "03"
    // in the result.
    DatePickerDialog(
        context,
        { _, y, m, d -> onPicked(String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d)) },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH),
    ).show()
}

/**
 * The regex requires exactly four, two and two digits, because SimpleDateFormat parsing alone
 * would accept single-digit parts or trailing text. Non-lenient parsing then rejects impossible
 * values such as month 13 or a 30th of February. A ParseException from such values is caught, and
 * the function returns false.
 */
fun validTravelDate(value: String) = try {
    value.matches(Regex("[0-9]{4}-[0-9]{2}-[0-9]{2}")) &&
        SimpleDateFormat("yyyy-MM-dd", Locale.US)
            .apply { isLenient = false }
            .parse(value) != null
} catch (_: Exception) {
    false
}

// Cells that a spreadsheet could read as a formula get a leading apostrophe.
private fun travelCsvCell(value: String): String {
    val safe = if (value.trim().firstOrNull() in listOf('=', '+', '-', '@', '\t', '\r')) {
        "'$value"
    } else {
        value
    }
    return "\"" + safe.replace("\"", "\"\"") + "\""
}

private fun travelCsv(rows: List<List<String>>) = "\uFEFF" + rows.joinToString("\r\n", postfix = "\r\n") { row ->
    row.joinToString(",") { travelCsvCell(it) }
}

private fun travelRows(
    all: List<TravelEntry>,
    selectedIds: Set<Int>,
): List<List<String>> {
    // Running totals per normalized vehicle are kept as BigInteger, so adding many runKm values
    // cannot overflow a long.
    val running = mutableMapOf<String, BigInteger>()
    val rows = mutableListOf(
        listOf(
            "Serial", "Date", "Purpose", "Particular", "Start Place",
            "End Place", "Vehicle", "Driver", "Start KM", "End KM",
            "Run KM", "Cumulative KM",
        )
    )

    // All entries are walked in date order, with id breaking ties, so that each vehicle's
    // cumulative total builds up in sequence. Serial is the position in this full list, which
    // means filtered reports can skip numbers. For example, a vehicle with runs of 10 and then 15,
    // where only the second is selected, gives one row with serial 2 and cumulative 25.
    all.sortedWith(compareBy({ it.date }, { it.id })).forEachIndexed { index, entry ->
        val vehicle = entry.vehicleNumber.trim().uppercase(Locale.ROOT)
        val cumulative = (running[vehicle] ?: BigInteger.ZERO).add(BigInteger.valueOf(entry.runKm))
        running[vehicle] = cumulative

        if (entry.id in selectedIds) {
            rows += listOf(
                (index + 1).toString(), entry.date, entry.purpose, entry.particular,
                entry.startPlace, entry.endPlace, entry.vehicleNumber, entry.driverName,
                entry.startKm.toString(), entry.endKm.toString(),
                entry.runKm.toString(), cumulative.toString(),
            )
        }
    }
    // The first row is always the 12-column header. With no selected ids, the result holds only
    // the header.
    return rows
}
