/*
 * Creates an encrypted backup, writes it to the chosen file, reads it back to confirm the saved
 * bytes match exactly, and returns the result of decrypting it with the same password. The
 * in-memory ciphertext is zeroed whether or not any step fails.
 */
package com.branotor.app

import android.content.Context
import android.net.Uri
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.BackupManager
import org.json.JSONObject

private suspend fun writeAndVerifyBackup(
    database: AppDatabase, 
    password: CharArray, 
    context: Context, 
    uri: Uri
): JSONObject {
    val encryptedBackup = BackupManager.createEncryptedBackup(database, password)
    return try {
        context.contentResolver.openOutputStream(uri, "wt")?.use { output ->
            output.write(encryptedBackup)
            output.flush()
        } ?: error("Unable to save backup file.")

        // Read the written file back and compare it byte for byte
        context.contentResolver.openInputStream(uri)?.buffered()?.use { input ->
            encryptedBackup.forEach { expected -> 
                val actual = input.read()
                if (actual != expected.toInt() and 0xff) error("Saved backup does not match original.") 
            }
            // Any byte left after the expected length means the file holds more than was written,
            // so the check fails.
            if (input.read() != -1) error("Saved backup contains unexpected extra data.")
        } ?: error("Unable to reopen saved backup.")

        BackupManager.decryptBackup(encryptedBackup, password)
    } finally {
        encryptedBackup.fill(0)
    }
}
