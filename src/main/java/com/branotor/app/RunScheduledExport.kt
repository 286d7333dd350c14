/*
 * Runs the scheduled-copy export on the IO dispatcher and reports the outcome through a Compose
 * message state. isWorking stays true for the whole run.
 */
package com.branotor.app

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun runScheduledExport(
    isWorking: MutableState<Boolean>,
    context: Context,
    uri: Uri,
    message: MutableState<String?>,
) {
    isWorking.value = true
    try {
        withContext(Dispatchers.IO) { exportScheduledCopy(context, uri) }
        message.value = "Scheduled copy exported and read back. Cloud upload is managed by the selected provider."
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        // Every failure other than cancellation gets this one message, including a missing backup
        // and a failed read-back check.
        message.value = "Export failed or no scheduled copy exists."
    } finally {
        isWorking.value = false
    }
}
