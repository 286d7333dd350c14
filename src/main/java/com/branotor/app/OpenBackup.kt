/*
 * Loads a user-picked backup file fully into memory so it can later be decrypted with a password.
 * Reading runs on the IO dispatcher with a 64 MB cap. On success the new bytes replace any earlier
 * selection, and the stale verification and entered password are reset. isWorking is true only
 * while this runs, and each failure becomes a status message.
 */
package com.branotor.app

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

private suspend fun openBackup(
    context: Context,
    uri: Uri,
    isWorking: MutableState<Boolean>,
    selectedBackupBytes: MutableState<ByteArray?>,
    verifiedBackup: MutableState<JSONObject?>,
    restorePassword: MutableState<String>,
    message: MutableState<String>
) {
    isWorking.value = true
    try {
        val data = withContext(Dispatchers.IO) {
            val stream = context.contentResolver.openInputStream(uri)
                ?: throw Exception("Unable to read backup file.")
            stream.use { inputStream ->
                val buffer = ByteArrayOutputStream()
                val chunk = ByteArray(DEFAULT_BUFFER_SIZE)
                var total = 0L
                while (true) {
                    val read = inputStream.read(chunk)
                    if (read < 0) break
                    // The total is checked before the chunk is buffered, so a read that crosses
                    // 67108864 bytes (64 × 1024 × 1024) fails without storing it. require throws
                    // IllegalArgumentException, which is reported below.
                    total += read
                    // Refuse backups larger than 64 MB
                    require(total <= 67108864L) {
                        "Backup exceeds 64 MB limit"
                    }
                    buffer.write(chunk, 0, read)
                }
                buffer.toByteArray()
            }
        }
        // The previous selection's bytes are zeroed before its reference is dropped.
        selectedBackupBytes.value?.fill(0)
        selectedBackupBytes.value = data
        verifiedBackup.value = null
        restorePassword.value = ""
        message.value = "Backup file selected. Enter its password."
    } catch (error: Exception) {
        message.value = "File error: ${error.message ?: "Unable to read file"}"
    } finally {
        isWorking.value = false
    }
}
