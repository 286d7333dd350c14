/*
 * Reads a picked document into memory on the IO dispatcher, capped at 2,000,000 bytes, and imports
 * it through HolidayFeedRepository.importFile. On success it stores the count, selects
 * IMPORTED_FILE with auto off, rereads last-sync time and status, then calls onUpdated; busy is
 * cleared in finally.
 */
package com.branotor.app

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun importHolidayFeedFile(
    context: Context,
    uri: Uri,
    onUpdated: () -> Unit,
    busy: MutableState<Boolean>,
    count: MutableIntState,
    selected: MutableState<String>,
    auto: MutableState<Boolean>,
    lastTime: MutableLongState,
    status: MutableState<String>
) {
    busy.value = true
    try {
        val bytes = withContext(Dispatchers.IO) {
            context.contentResolver.openInputStream(uri)?.use { input ->
                val output = ByteArrayOutputStream()
                val buffer = ByteArray(8192)
                var read: Int
                while (input.read(buffer).also { read = it } >= 0) {
                    // The size is checked before writing, so exactly 2,000,000 bytes pass, while
                    // 1,995,000 bytes held plus an 8,192-byte read fails.
                    if (output.size() + read > 2_000_000) error("File exceeds 2 MB")
                    output.write(buffer, 0, read)
                }
                output.toByteArray()
            } ?: error("Cannot read the selected calendar file")
        }
        count.intValue = HolidayFeedRepository.importFile(context, bytes)
        selected.value = "IMPORTED_FILE"
        auto.value = false
        lastTime.longValue = HolidayFeedRepository.lastSync(context)
        status.value = HolidayFeedRepository.status(context)
        onUpdated()
    } catch (e: CancellationException) {
        // Rethrown so that cancellation is not shown as a failed import.
        throw e
    } catch (e: Exception) {
        status.value = "Import failed: " + (e.message ?: "").take(90) + ". Previous entries retained."
    } finally { busy.value = false }
}
