package com.branotor.app

import android.content.Context
import android.net.Uri
import com.branotor.app.data.TravelEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * The finally block clears busy after success, failure and cancellation alike.
 */
suspend fun saveTravelReport(format: String, snapshot: TravelReportSnapshot, context: Context, uri: Uri, message: (String) -> Unit, busy: (Boolean) -> Unit) {
    try {
        withContext(Dispatchers.IO) { saveTravelReportFile(context, uri, format, snapshot) }
        message("${format.uppercase()} report saved · ${snapshot.rows.size - 1} journeys.")
    } catch (cancelled: CancellationException) {
        // Rethrowing lets coroutine cancellation propagate instead of being reported as a failed
        // export.
        throw cancelled
    } catch (exception: Exception) {
        message("Export failed. Please choose a writable location and try again.")
    } finally { busy(false) }
}

/** The report as captured when an export starts: table rows (header first) and the same rows as CSV. */
data class TravelReportSnapshot(val rows: List<List<String>>, val csv: String)

/** Kilometres run by the given journeys, summed. */
fun travelDistance(entries: List<TravelEntry>): String = entries.sumOf { it.runKm }.toString()
