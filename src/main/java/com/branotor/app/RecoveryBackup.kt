/*
 * Writes a password-encrypted backup of the database to a user-chosen file, then proves it is
 * usable. It reads the file back for an exact byte match and decrypts the in-memory copy with the
 * same key. All file and crypto work runs on the IO dispatcher while isWorking is true. The key's
 * character copy and the backup bytes are zeroed afterwards on every path, and the caller sees
 * only a success or a fixed failure message.
 */
package com.branotor.app

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.BackupManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun recoveryBackup(
    recoveryKey: MutableState<String>,
    database: AppDatabase,
    context: Context,
    uri: Uri,
    isWorking: MutableState<Boolean>,
    message: MutableState<String>
) {
                                                isWorking.value = true
                                                // A CharArray copy is used so the key can be wiped
                                                // in the finally block below.
                                                val passwordChars = recoveryKey.value.toCharArray()
                                                try {
                                                    withContext(Dispatchers.IO) {
                                                        val backup = BackupManager.createEncryptedBackup(
                                                            database,
                                                            passwordChars
                                                        )
                                                        try {
                                                            // Mode "wt" truncates, so a longer earlier file at
                                                            // this uri cannot leave stale trailing bytes that
                                                            // would fail the read-back check.
                                                            context.contentResolver.openOutputStream(uri, "wt")
                                                                ?.use {
                                                                    it.write(backup)
                                                                    it.flush()
                                                                } ?: error("Cannot save recovery backup")

                                                            // Read the written file back and compare it byte by byte
                                                            context.contentResolver.openInputStream(uri)?.buffered()?.use { input ->
                                                                backup.forEach { expected ->
                                                                    val actual = input.read()
                                                                    // Kotlin bytes are signed while read returns 0 to
                                                                    // 255, so the expected byte is masked: byte -1
                                                                    // becomes 255. A file that is too short returns -1
                                                                    // early and fails here.
                                                                    check(
                                                                        actual ==
                                                                            (expected.toInt() and 0xff)
                                                                    ) {
                                                                        "Check failed."
                                                                    }
                                                                }
                                                                // Rejects a file that has extra bytes after the
                                                                // backup.
                                                                check(input.read() == -1) { "Check failed." }
                                                            } ?: error("Cannot verify recovery backup")

                                                            // The decrypted result is discarded; this step only
                                                            // confirms that the key opens the backup before
                                                            // success is reported.
                                                            BackupManager.decryptBackup(backup, passwordChars)
                                                        } finally {
                                                            backup.fill(0)
                                                        }
                                                    }
                                                    message.value =
                                                        "Recovery backup verified. Store its key separately."
                                                } catch (cancellation: CancellationException) {
                                                    throw cancellation
                                                } catch (failure: Exception) {
                                                    message.value = "Recovery backup failed."
                                                } finally {
                                                    passwordChars.fill('\u0000')
                                                    isWorking.value = false
                                                }
}
