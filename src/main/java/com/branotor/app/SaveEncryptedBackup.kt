/*
 * Writes an encrypted backup of the database to a user-chosen Uri, then verifies it using the same
 * password, and reports the outcome through Compose state. isWorking stays raised for the whole
 * run, and the password is wiped afterwards whatever happens.
 */
package com.branotor.app

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.branotor.app.data.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend fun saveEncryptedBackup(
    database: AppDatabase,
    context: Context,
    uri: Uri,
    backupPassword: MutableState<String>,
    message: MutableState<String>,
    isWorking: MutableState<Boolean>
) {
    isWorking.value = true
    val passwordChars = backupPassword.value.toCharArray()
    try {
        withContext(Dispatchers.IO) {
            // Mode "wt" truncates any existing content. A null stream raises an error, which the
            // generic catch turns into the failure message.
            context.contentResolver.openOutputStream(uri, "wt")?.use { outputStream ->
                outputStream.write(BackupCrypto.encryptedBackupBytes(database, passwordChars))
            } ?: error("Could not open the selected encrypted backup file")
            verifyEncryptedBackupUri(context, uri, passwordChars)
        }
        message.value = "Encrypted backup saved and verified successfully."
    } catch (error: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of being reported as a failed
        // backup.
        throw error
    } catch (_: Exception) {
        message.value = "Backup save or verification failed. Do not rely on this file."
    } finally {
        // Wipe the password copy and clear the entered password in every outcome
        passwordChars.fill('\u0000')
        backupPassword.value = ""
        isWorking.value = false
    }
}
