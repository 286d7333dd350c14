package com.branotor.app

import android.content.Context
import android.net.Uri
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.BackupManager

/** The name SaveEncryptedBackup.kt writes through; the work is BackupManager's, the one engine. */
object BackupCrypto {
    suspend fun encryptedBackupBytes(database: AppDatabase, password: CharArray): ByteArray =
        BackupManager.createEncryptedBackup(database, password)
}

/** Reads a saved backup back from its file and decrypts it; throws when it does not open. */
internal suspend fun verifyEncryptedBackupUri(context: Context, uri: Uri, password: CharArray) {
    val saved = readBackupBytes(context, uri)
    try {
        BackupManager.decryptBackup(saved, password)
    } finally {
        saved.fill(0)
    }
}
