/*
 * Drives a restore from UI state: it sets the working flag, runs the safety-backup restore on the
 * IO dispatcher and reports the outcome in message. Selected backup data and the password are
 * cleared only on success, so a failed attempt can be retried.
 */
package com.branotor.app

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.branotor.app.data.AppDatabase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun runRestore(
    isWorking: MutableState<Boolean>,
    restorePassword: MutableState<String>,
    database: AppDatabase,
    context: Context,
    uri: Uri,
    root: JSONObject,
    message: MutableState<String?>,
    verifiedBackup: MutableState<JSONObject?>,
    selectedBackupBytes: MutableState<ByteArray?>
) {
    isWorking.value = true
    // A char copy is passed on because it can be zeroed in finally, which the String cannot.
    val restorePasswordChars = restorePassword.value.toCharArray()
    try {
        withContext(Dispatchers.IO) { restoreWithSafetyBackup(database, restorePasswordChars, context, uri, root) }
        message.value = "Restore completed. Keep your pre-restore safety backup."
        verifiedBackup.value = null
        selectedBackupBytes.value?.fill(0)
        selectedBackupBytes.value = null
        restorePassword.value = ""
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of showing the failure message.
        throw e
    } catch (_: Exception) {
        message.value = "Safety backup or restore failed. Database changes from a failed transaction are rolled back. Keep the safety copy."
    } finally {
        restorePasswordChars.fill('\u0000')
        isWorking.value = false
    }
}
