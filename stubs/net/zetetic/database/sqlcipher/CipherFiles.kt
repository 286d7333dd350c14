// Stand-in, under the host only, for SQLCipher's encrypted file format. A keyed database is a
// small key file at the database's own path: its first bytes are not SQLite's plaintext header
// (as with an encrypted file), it holds a SHA-256 of the key, and it names the plain SQLite file,
// in the "sqlcipher-stand-in" folder beside it, that holds the data. The name travels with the
// key file when the program renames it.
package net.zetetic.database.sqlcipher

import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.database.sqlite.SQLiteException
import java.io.File
import java.security.MessageDigest
import java.util.UUID

internal object CipherFiles {
    private const val MAGIC = "SQLCipher stand-in"

    private fun digest(key: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(key).joinToString("") { "%02x".format(it) }

    private fun read(file: File): List<String> =
        file.inputStream().use { String(it.readNBytes(256), Charsets.UTF_8) }.split('\n')

    /** The data file of the keyed database at [file]; a fresh one while [file] does not exist. */
    @Synchronized
    fun dataFile(file: File): File {
        val lines = if (file.isFile) read(file) else emptyList()
        val name = if (lines.size >= 3 && lines[0] == MAGIC) lines[2] else "${UUID.randomUUID()}.db"
        return File(File(file.absoluteFile.parentFile, "sqlcipher-stand-in"), name)
    }

    /** Checks [key] against the key file, or writes it (naming [data]) when it is missing and [create] is set. */
    @Synchronized
    fun unlock(file: File, key: ByteArray, data: File, create: Boolean) {
        if (!file.exists()) {
            if (!create) throw SQLiteCantOpenDatabaseException("unable to open database file")
            data.parentFile?.mkdirs()
            file.writeText("$MAGIC\n${digest(key)}\n${data.name}\n")
            return
        }
        val lines = read(file)
        // Another key, or a file that is not keyed: SQLCipher cannot read its first page either.
        if (lines.size < 3 || lines[0] != MAGIC || lines[1] != digest(key)) {
            throw SQLiteException("file is not a database")
        }
    }
}
