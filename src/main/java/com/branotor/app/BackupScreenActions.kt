package com.branotor.app

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import com.branotor.app.data.AppDatabase
import org.json.JSONObject

// BackupScreen's jobs. Each runs the flow that already does its work (write, read back, decrypt)
// with states of its own, and hands the flow's message back to the screen.

internal suspend fun writeEncryptedBackup(database: AppDatabase, context: Context, uri: Uri, password: String): String {
    val message = mutableStateOf("")
    saveEncryptedBackup(database, context, uri, mutableStateOf(password), message, mutableStateOf(false))
    return message.value
}

internal suspend fun writeDriveBackup(context: Context, database: AppDatabase, folder: Uri, password: String): String {
    val message = mutableStateOf("")
    saveVerifiedBackup(context, database, folder, mutableStateOf(false), mutableStateOf(password), message)
    return message.value
}

/** Writes and checks the safety copy of the current data, then restores the verified backup. */
internal suspend fun writeSafetyBackup(
    database: AppDatabase,
    context: Context,
    uri: Uri,
    backup: JSONObject,
    restorePassword: String
): String {
    val message = mutableStateOf<String?>(null)
    runRestore(
        mutableStateOf(false), mutableStateOf(restorePassword), database, context, uri, backup,
        message, mutableStateOf(backup), mutableStateOf(null)
    )
    return message.value.orEmpty()
}

internal suspend fun writeRecoveryBackup(database: AppDatabase, context: Context, uri: Uri, recoveryKey: String): String {
    val message = mutableStateOf("")
    recoveryBackup(mutableStateOf(recoveryKey), database, context, uri, mutableStateOf(false), message)
    return message.value
}

internal suspend fun exportScheduledBackup(context: Context, uri: Uri): String {
    val message = mutableStateOf<String?>(null)
    runScheduledExport(mutableStateOf(false), context, uri, message)
    return message.value.orEmpty()
}

/** The decrypted backup, or null when the file or key is wrong; onMessage gets the outcome. */
internal suspend fun verifyRestore(bytes: ByteArray?, password: String, onMessage: (String) -> Unit = {}): JSONObject? {
    val verified = mutableStateOf<JSONObject?>(null)
    val message = mutableStateOf("")
    verifyAndRestoreBackup(
        mutableStateOf(false), mutableStateOf(bytes), mutableStateOf(password), verified, message, mutableStateOf(false)
    )
    onMessage(message.value)
    return verified.value
}
