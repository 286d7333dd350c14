/*
 * Saves an encrypted snapshot of the current database to the chosen file, verifies it byte for
 * byte and by decrypting it, then restores the given backup in a single transaction, so a failed
 * safety copy stops before any change.
 */
package com.branotor.app

import android.content.Context
import android.net.Uri
import androidx.room.withTransaction
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.BackupManager
import org.json.JSONObject

internal suspend fun restoreWithSafetyBackup(
    database: AppDatabase,
    password: CharArray,
    context: Context,
    uri: Uri,
    root: JSONObject
) {
    val encryptedSafety = BackupManager.createEncryptedBackup(database, password)
    try {
        context.contentResolver.openOutputStream(uri, "wt")?.use { output ->
            output.write(encryptedSafety)
            output.flush()
        } ?: error("Cannot save safety backup")
        // Read the written file back and compare it byte for byte
        context.contentResolver.openInputStream(uri)?.buffered()?.use { input ->
            for (expected in encryptedSafety) {
                val actual = input.read()
                // The mask turns a signed byte such as -1 into 255, matching read(), which returns
                // 0 to 255 or -1 at end of stream.
                if (actual != expected.toInt() and 0xff) error("Check failed.")
            }
            if (input.read() != -1) error("Check failed.")
        } ?: error("Cannot verify safety backup")
        BackupManager.decryptBackup(encryptedSafety, password)
    } finally {
        encryptedSafety.fill(0)
    }
    database.withTransaction { restoreAndVerifyForeignKeys(database, root) }
}
