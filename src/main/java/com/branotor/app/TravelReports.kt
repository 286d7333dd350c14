package com.branotor.app

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * The finally block clears busy after success, failure and cancellation alike.
 */
suspend fun saveTravelReport(format: String, snapshot: TravelReportSnapshot, context: Context, uri: Uri, message: MutableState<String?>, busy: MutableState<Boolean>) {
    try {
        withContext(Dispatchers.IO) { exportTravelReport(context, uri, format, snapshot) }
        message.value = "${format.uppercase()} report saved · ${snapshot.rows.size - 1} journeys."
    } catch (cancelled: CancellationException) {
        // Rethrowing lets coroutine cancellation propagate instead of being reported as a failed
        // export.
        throw cancelled
    } catch (exception: Exception) {
        message.value = "Export failed. Please choose a writable location and try again."
    } finally { busy.value = false }
}
