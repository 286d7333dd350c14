// Stand-in, under the host only, for the device's media provider (authority "media"), which keeps
// the files of the public Downloads folder: Robolectric runs no such provider. It takes the rows
// that MediaStore.Downloads inserts, keeps each file under the app's data folder
// (host-media/<relative path>/<display name>), opens it for writing and reading, and lists the
// rows so that a test can read a saved file back. HostApplication registers it.
package com.branotor.app.host

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException

class HostMediaStoreProvider : ContentProvider() {
    private class Row(val name: String, val mime: String?, val file: File, var pending: Int)

    private val rows = linkedMapOf<Long, Row>()
    private var nextId = 1L

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val name = values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "file"
        val folder = values?.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: "Download"
        val file = File(context!!.filesDir.parentFile, "host-media/$folder/$name")
        file.parentFile?.mkdirs()
        val id = nextId++
        rows[id] = Row(name, values?.getAsString(MediaStore.MediaColumns.MIME_TYPE), file,
            values?.getAsInteger(MediaStore.MediaColumns.IS_PENDING) ?: 0)
        return ContentUris.withAppendedId(uri, id)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val row = rows[ContentUris.parseId(uri)] ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(row.file, ParcelFileDescriptor.parseMode(mode))
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val row = rows[ContentUris.parseId(uri)] ?: return 0
        values?.getAsInteger(MediaStore.MediaColumns.IS_PENDING)?.let { row.pending = it }
        return 1
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val row = rows.remove(ContentUris.parseId(uri)) ?: return 0
        row.file.delete()
        return 1
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val cursor = MatrixCursor(arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.IS_PENDING, MediaStore.MediaColumns.DATA))
        rows.forEach { (id, row) -> cursor.addRow(arrayOf(id, row.name, row.mime, row.pending, row.file.path)) }
        return cursor
    }

    override fun getType(uri: Uri): String? = rows[ContentUris.parseId(uri)]?.mime
}
