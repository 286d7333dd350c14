/*
 * Saves a database backup to the user's chosen folder, using the typed backup password, and
 * reports the outcome through Compose state. The busy flag is set first and cleared in finally, so
 * it resets after success, failure or cancellation.
 */
package com.branotor.app

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.branotor.app.data.AppDatabase
import java.util.concurrent.CancellationException

internal suspend fun saveVerifiedBackup(
    context: Context,
    database: AppDatabase,
    uri: Uri,
    isWorking: MutableState<Boolean>,
    backupPassword: MutableState<String>,
    message: MutableState<String>
) {
    isWorking.value = true
    // The password is copied into a char array so this copy can be zeroed afterwards.
    val password = backupPassword.value.toCharArray()
    try {
        val saved = CloudBackupFolder.saveVerified(context, database, uri, password)
        message.value = "Saved and locally verified $saved in your selected folder. " +
            "Check the Google Drive app to confirm cloud upload."
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops rather than showing a failure message.
        throw e
    } catch (e: Exception) {
        message.value = "Save or read-back verification failed. " +
            "A file might exist in the folder; do NOT rely on it. " +
            "Try Save As and verify the .mhb in Google Drive."
    } finally {
        // Wipe the password from memory and the input field
        password.fill('\u0000')
        // Clearing the field means each save needs the password typed again.
        backupPassword.value = ""
        isWorking.value = false
    }
}
