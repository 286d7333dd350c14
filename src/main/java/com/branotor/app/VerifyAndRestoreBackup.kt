/*
 * Decrypts a selected backup with the typed password on the IO dispatcher and, on success, keeps
 * the result and asks the UI to confirm the restore. Any failure clears the held backup and shows
 * one generic message, while cancellation propagates unchanged.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState
import com.branotor.app.data.BackupManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun verifyAndRestoreBackup(
    isWorking: MutableState<Boolean>,
    selectedBackupBytes: MutableState<ByteArray?>,
    restorePassword: MutableState<String>,
    verifiedBackup: MutableState<JSONObject?>,
    message: MutableState<String>,
    showRestoreConfirmation: MutableState<Boolean>
) {
    isWorking.value = true
    try {
        // A missing selection throws here, so it reaches the same catch and message as a wrong
        // password.
        val selectedBytes = selectedBackupBytes.value ?: throw Exception("Select a backup file first.")
        val password = restorePassword.value.toCharArray()
        try {
            verifiedBackup.value = withContext(Dispatchers.IO) {
                BackupManager.decryptBackup(selectedBytes, password)
            }
        } finally {
            // The inner finally zeroes the char copy whether decryption returns or throws.
            password.fill('\u0000')
        }
        message.value = "Backup verified successfully."
        showRestoreConfirmation.value = true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Clearing stops a backup verified on an earlier attempt from staying available after this
        // one fails.
        verifiedBackup.value = null
        message.value = "Verification failed. Check password or file."
    } finally {
        isWorking.value = false
    }
}
