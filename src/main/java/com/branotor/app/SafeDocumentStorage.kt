package com.branotor.app

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.OutputStream

/**
 * Saves a report or receipt into the device's Downloads folder, where the user finds it without
 * this app. On Android 10 and later the file goes through MediaStore and stays hidden (pending)
 * until it is whole, so a failed write leaves nothing half-written behind.
 */
object SafeDocumentStorage {
    fun writeToDownloads(context: Context, fileName: String, mime: String, write: (OutputStream) -> Unit): String {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
            File(folder, fileName).outputStream().use(write)
            return "Saved to Downloads · $fileName"
        }
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            ?: error("Downloads is not available")
        try {
            (resolver.openOutputStream(uri, "w") ?: error("Downloads is not available")).use(write)
            resolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
        } catch (error: Exception) {
            resolver.delete(uri, null, null)
            throw error
        }
        return "Saved to Downloads · $fileName"
    }
}
