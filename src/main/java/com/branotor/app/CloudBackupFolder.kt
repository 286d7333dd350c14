package com.branotor.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.BackupManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The backup folder the user picked in the system's document-tree picker (Google Drive appears
 * there on a phone). The app keeps a persistable read/write grant on the tree and its address.
 */
object CloudBackupFolder {
    private const val PREFS = "branotor_backup_folder"
    private const val KEY_TREE = "tree_uri"
    private const val GRANT = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The chosen tree while the app still holds its grant; a grant revoked elsewhere gives null. */
    fun selected(context: Context): Uri? {
        val tree = prefs(context).getString(KEY_TREE, null)?.let(Uri::parse) ?: return null
        return tree.takeIf {
            context.contentResolver.persistedUriPermissions.any { grant ->
                grant.uri == tree && grant.isReadPermission && grant.isWritePermission
            }
        }
    }

    /** Keeps access to treeUri across restarts; throws when the provider refuses a lasting grant. */
    fun choose(context: Context, treeUri: Uri) {
        val previous = selected(context)
        context.contentResolver.takePersistableUriPermission(treeUri, GRANT)
        prefs(context).edit().putString(KEY_TREE, treeUri.toString()).apply()
        if (previous != null && previous != treeUri) release(context, previous)
    }

    /** The folder's name as its provider shows it, else the last part of its address. */
    fun label(context: Context, uri: Uri): String {
        val name = runCatching {
            context.contentResolver.query(folderDocument(uri), arrayOf(DocumentsContract.Document.COLUMN_DISPLAY_NAME), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null }
        }.getOrNull()
        return name?.takeIf { it.isNotBlank() } ?: uri.lastPathSegment ?: uri.toString()
    }

    /** Forgets the folder and gives its grant back; files already saved there stay. */
    fun clear(context: Context) {
        prefs(context).getString(KEY_TREE, null)?.let { release(context, Uri.parse(it)) }
        prefs(context).edit().remove(KEY_TREE).apply()
    }

    /**
     * Writes a new encrypted backup file into the tree, reads it back byte for byte and decrypts
     * it with the password. Returns the file's name.
     */
    suspend fun saveVerified(context: Context, database: AppDatabase, treeUri: Uri, password: CharArray): String =
        withContext(Dispatchers.IO) {
            val name = "BranoTor_Backup_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())}.mhb"
            val resolver = context.contentResolver
            val file = DocumentsContract.createDocument(resolver, folderDocument(treeUri), "application/octet-stream", name)
                ?: error("Cannot create the backup file")
            val backup = BackupManager.createEncryptedBackup(database, password)
            try {
                resolver.openOutputStream(file, "wt")?.use { it.write(backup) } ?: error("Cannot write the backup file")
                val saved = readBackupBytes(context, file)
                try {
                    check(saved.contentEquals(backup)) { "Saved backup does not match" }
                } finally {
                    saved.fill(0)
                }
                verifyEncryptedBackupUri(context, file, password)
            } finally {
                backup.fill(0)
            }
            name
        }

    private fun folderDocument(tree: Uri): Uri =
        DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree))

    private fun release(context: Context, tree: Uri) {
        runCatching { context.contentResolver.releasePersistableUriPermission(tree, GRANT) }
    }
}
