/*
 * Stands in for the device's Documents provider behind the system folder picker (Google Drive's
 * on a phone): one tree, content://com.branotor.host.documents/tree/backups, over a local folder.
 * It answers what a chosen backup folder is asked: its display name, a new document in it
 * (DocumentsContract.createDocument) and that document opened for writing and reading.
 */
package com.branotor.app.host

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import java.io.File

class LocalFolderDocumentsProvider : ContentProvider() {
    companion object {
        const val AUTHORITY = "com.branotor.host.documents"
        private const val ROOT = "backups"

        /** The local folder the tree shows; set before the provider is used. */
        lateinit var folder: File

        val treeUri: Uri get() = DocumentsContract.buildTreeDocumentUri(AUTHORITY, ROOT)
    }

    override fun onCreate() = true

    // The method and the key of the uri are DocumentsContract's hidden METHOD_CREATE_DOCUMENT and EXTRA_URI.
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        require(method == "android:createDocument") { "Unsupported call $method" }
        @Suppress("DEPRECATION")
        val parent = requireNotNull(extras?.getParcelable<Uri>("uri"))
        val name = requireNotNull(extras?.getString(Document.COLUMN_DISPLAY_NAME))
        File(file(parent), name).createNewFile()
        val id = "${DocumentsContract.getDocumentId(parent)}/$name"
        return Bundle().apply { putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(parent, id)) }
    }

    private fun file(uri: Uri): File {
        val path = DocumentsContract.getDocumentId(uri).removePrefix(ROOT).trimStart('/')
        return if (path.isEmpty()) folder else File(folder, path)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf(Document.COLUMN_DISPLAY_NAME)).apply { addRow(arrayOf(file(uri).name)) }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
