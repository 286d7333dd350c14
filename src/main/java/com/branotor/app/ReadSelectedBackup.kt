/*
 * Loads a user-picked backup into Compose state on the IO dispatcher, replacing any earlier
 * selection. isWorking stays true while this runs. On success, the earlier verification and
 * password are cleared; on failure, only an error message is set.
 */
package com.branotor.app

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

internal suspend fun readSelectedBackup(
    isWorking: MutableState<Boolean>,
    context: Context,
    uri: Uri,
    selectedBackupBytes: MutableState<ByteArray?>,
    verifiedBackup: MutableState<JSONObject?>,
    restorePassword: MutableState<String>,
    message: MutableState<String?>,
) {
    isWorking.value = true
    try {
        val bytes = withContext(Dispatchers.IO) { readBackupBytes(context, uri) }
        // Wipe the previously selected backup before replacing it.
        selectedBackupBytes.value?.fill(0)
        selectedBackupBytes.value = bytes
        // A new file invalidates the earlier verification and password, so the restore must start
        // over.
        verifiedBackup.value = null
        restorePassword.value = ""
        message.value = "Backup file selected. Enter its encryption password."
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it is not reported as a read error.
        throw e
    } catch (_: Exception) {
        message.value = "Cannot read backup file. Try the alternate Files picker."
    } finally {
        isWorking.value = false
    }
}
