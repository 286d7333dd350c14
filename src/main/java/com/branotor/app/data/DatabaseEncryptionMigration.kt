/*
 * Makes an encrypted SQLCipher copy of the app's plaintext SQLite database and then moves it into
 * place under a second file name, leaving the plaintext file where it is. createEncryptedCopy
 * drives the whole flow. It checks the plaintext header, checkpoints the source and switches it to
 * DELETE journaling, then records its user_version, per-table row counts and per-table content
 * fingerprints. It exports the data into a temporary encrypted file, checks that copy against
 * those recorded values, syncs it to disk and renames it. After the rename it checks the file
 * again, and any failed check stops the flow with IllegalStateException.
 */
package com.branotor.app.data

import android.content.Context
import android.database.Cursor
import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.security.MessageDigest
import net.zetetic.database.sqlcipher.SQLiteDatabase

/**
 * SQLCipher migration helper.
 *
 * Creates an encrypted copy of the plaintext database, verifies it, and
 * finally activates the encrypted database file under a new name.
 */
object DatabaseEncryptionMigration {
    const val DATABASE_NAME = "branotor_database"
    const val ENCRYPTED_DATABASE_NAME = "branotor_secure_database"

    /**
     * The 16-byte magic that begins every plaintext SQLite file: the ASCII text plus a trailing
     * NUL byte.
     */
    private val SQLITE_HEADER = "SQLite format 3\u0000".toByteArray(Charsets.US_ASCII)

    /**
     * Only the first 16 bytes are checked, so ENCRYPTED_OR_UNKNOWN covers any existing file whose
     * header differs from SQLITE_HEADER, whether it is encrypted or not.
     */
    enum class DatabaseState {
        NOT_CREATED,
        PLAINTEXT,
        ENCRYPTED_OR_UNKNOWN
    }

    /**
     * Loads the native library named "sqlcipher"; createEncryptedCopy calls this before it opens
     * any database.
     */
    fun loadEncryptionLibrary() {
        System.loadLibrary("sqlcipher")
    }

    fun getDatabaseFile(context: Context): File {
        return context.applicationContext.getDatabasePath(DATABASE_NAME)
    }

    fun getEncryptedDatabaseFile(context: Context): File {
        return context.applicationContext.getDatabasePath(ENCRYPTED_DATABASE_NAME)
    }

    /**
     * The temporary file sits in the same directory as the final encrypted file, so finishing the
     * migration is a rename within one directory.
     */
    private fun getTemporaryDatabaseFile(context: Context): File {
        val encryptedFile = getEncryptedDatabaseFile(context)
        return File(encryptedFile.parentFile, "$ENCRYPTED_DATABASE_NAME.tmp")
    }

    fun detectDatabaseState(context: Context): DatabaseState {
        return detectFileState(getDatabaseFile(context))
    }

    /**
     * Missing file gives NOT_CREATED; a directory or a file shorter than 16 bytes throws instead
     * of returning a state.
     */
    private fun detectFileState(databaseFile: File): DatabaseState {
        if (!databaseFile.exists()) {
            return DatabaseState.NOT_CREATED
        }

        if (!databaseFile.isFile || databaseFile.length() < 16L) {
            throw IllegalStateException("Database file is invalid or incomplete.")
        }

        val header = ByteArray(16)
        FileInputStream(databaseFile).use { input ->
            var total = 0
            // read may return fewer bytes than asked, so the loop keeps reading until all 16 bytes
            // are filled; a return of -1 or 0 before that throws.
            while (total < header.size) {
                val read = input.read(header, total, header.size - total)
                if (read <= 0) {
                    throw IllegalStateException("Unable to read database header.")
                }
                total += read
            }
        }

        return if (header.contentEquals(SQLITE_HEADER)) {
            DatabaseState.PLAINTEXT
        } else {
            DatabaseState.ENCRYPTED_OR_UNKNOWN
        }
    }

    /**
     * The main file plus the -wal, -shm and -journal files SQLite keeps beside it; any of them
     * existing counts as the database being present.
     */
    private fun databaseArtifacts(baseFile: File): List<File> = listOf(
        baseFile,
        File("${baseFile.absolutePath}-wal"),
        File("${baseFile.absolutePath}-shm"),
        File("${baseFile.absolutePath}-journal")
    )

    private fun hasDatabaseArtifacts(baseFile: File): Boolean =
        databaseArtifacts(baseFile).any { it.exists() }

    /**
     * integrity_check returns a single row "ok" when healthy and one error row per problem
     * otherwise, so the first row must be "ok" and no second row may follow.
     */
    private fun verifyIntegrity(database: SQLiteDatabase) {
        database.rawQuery("PRAGMA integrity_check", emptyArray<String>()).use { cursor ->
            if (!cursor.moveToFirst()) {
                throw IllegalStateException("Database integrity check failed.")
            }
            val result = cursor.getString(0)
            if (!result.equals("ok", ignoreCase = true)) {
                throw IllegalStateException("Database integrity verification failed.")
            }
            if (cursor.moveToNext()) {
                throw IllegalStateException("Database integrity errors found.")
            }
        }
    }

    private fun checkpointWal(database: SQLiteDatabase) {
        database.rawQuery("PRAGMA wal_checkpoint(TRUNCATE)", emptyArray<String>()).use { cursor ->
            if (!cursor.moveToFirst()) {
                throw IllegalStateException("WAL checkpoint returned no result.")
            }
            // A non-zero busy status means the checkpoint could not complete.
            if (cursor.getInt(0) != 0) {
                throw IllegalStateException("Database is busy. Migration stopped.")
            }
        }
    }

    private fun useDeleteJournalMode(database: SQLiteDatabase) {
        database.rawQuery("PRAGMA journal_mode=DELETE", emptyArray<String>()).use { cursor ->
            if (!cursor.moveToFirst()) {
                throw IllegalStateException("Unable to verify journal mode.")
            }
            if (!cursor.getString(0).equals("delete", ignoreCase = true)) {
                throw IllegalStateException("Unable to switch database journal mode.")
            }
        }
    }

    private fun readVersion(database: SQLiteDatabase): Int {
        return database.rawQuery("PRAGMA user_version", emptyArray<String>()).use { cursor ->
            if (!cursor.moveToFirst()) throw IllegalStateException("Unable to read database version.")
            cursor.getInt(0)
        }
    }

    /**
     * Internal sqlite_ tables are skipped. Each name is quoted by doubling embedded quotes, so a
     * table named a"b is queried as "a""b".
     */
    private fun readTableCounts(database: SQLiteDatabase): Map<String, Long> {
        val tables = mutableListOf<String>()
        database.rawQuery(
            """
            SELECT name
            FROM sqlite_master
            WHERE type = 'table'
            AND name NOT LIKE 'sqlite_%'
            ORDER BY name
            """.trimIndent(),
            emptyArray<String>()
        ).use { cursor ->
            while (cursor.moveToNext()) tables += cursor.getString(0)
        }

        return tables.associateWith { tableName ->
            val quotedName = tableName.replace("\"", "\"\"")
            database.rawQuery("SELECT COUNT(*) FROM \"$quotedName\"", emptyArray<String>()).use { cursor ->
                if (!cursor.moveToFirst()) throw IllegalStateException("Unable to verify database records.")
                cursor.getLong(0)
            }
        }
    }

    /**
     * Writes a 4-byte big-endian length before the bytes, so "ab" contributes 00 00 00 02 61 62
     * and adjacent fields cannot run into each other.
     */
    private fun MessageDigest.updateWithLength(bytes: ByteArray) {
        update(ByteBuffer.allocate(Int.SIZE_BYTES).putInt(bytes.size).array())
        update(bytes)
    }

    /**
     * Masking with 0xFF prints negative bytes unsigned, so byte -1 becomes "ff".
     */
    private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it.toInt() and 0xFF) }

    private fun readRecordFingerprints(database: SQLiteDatabase, tableNames: Set<String>): Map<String, String> {
        return tableNames.associateWith { tableName ->
            val quotedName = tableName.replace("\"", "\"\"")
            val tableDigest = MessageDigest.getInstance("SHA-256")
            val rowDigests = mutableListOf<String>()

            database.rawQuery("SELECT * FROM \"$quotedName\"", emptyArray<String>()).use { cursor ->
                // Binding the table, column count, and column names prevents two different record sets from colliding by concatenation.
                tableDigest.updateWithLength(tableName.toByteArray(Charsets.UTF_8))
                tableDigest.updateWithLength(ByteBuffer.allocate(Int.SIZE_BYTES).putInt(cursor.columnCount).array())
                cursor.columnNames.forEach { columnName ->
                    tableDigest.updateWithLength(columnName.toByteArray(Charsets.UTF_8))
                }

                while (cursor.moveToNext()) {
                    // Each row gets its own SHA-256 over every column's type code followed by its
                    // length-prefixed value; NULL contributes only the type code.
                    val rowDigest = MessageDigest.getInstance("SHA-256")
                    for (columnIndex in 0 until cursor.columnCount) {
                        val type = cursor.getType(columnIndex)
                        rowDigest.update(type.toByte())
                        when (type) {
                            Cursor.FIELD_TYPE_NULL -> {}
                            Cursor.FIELD_TYPE_INTEGER ->
                                rowDigest.updateWithLength(ByteBuffer.allocate(Long.SIZE_BYTES).putLong(cursor.getLong(columnIndex)).array())
                            Cursor.FIELD_TYPE_FLOAT ->
                                rowDigest.updateWithLength(ByteBuffer.allocate(Long.SIZE_BYTES).putLong(cursor.getDouble(columnIndex).toRawBits()).array())
                            Cursor.FIELD_TYPE_STRING ->
                                rowDigest.updateWithLength(cursor.getString(columnIndex).toByteArray(Charsets.UTF_8))
                            Cursor.FIELD_TYPE_BLOB ->
                                rowDigest.updateWithLength(cursor.getBlob(columnIndex))
                            else -> throw IllegalStateException("Unsupported database value type.")
                        }
                    }
                    rowDigests += rowDigest.digest().toHex()
                }
            }

            // Sorting makes the digest independent of row order.
            rowDigests.sorted().forEach { tableDigest.updateWithLength(it.toByteArray(Charsets.US_ASCII)) }
            tableDigest.digest().toHex()
        }
    }

    /**
     * Throws on the first mismatch. It first requires the file not to carry the plaintext header,
     * so an unencrypted or missing copy is rejected before any open.
     */
    private fun verifyEncryptedDatabase(
        encryptedFile: File,
        key: ByteArray,
        expectedVersion: Int,
        expectedCounts: Map<String, Long>,
        expectedFingerprints: Map<String, String>
    ) {
        if (detectFileState(encryptedFile) != DatabaseState.ENCRYPTED_OR_UNKNOWN) {
            throw IllegalStateException("Encrypted database header is invalid.")
        }

        // The copy given to SQLCipher is zeroed afterwards, which leaves the caller's databaseKey
        // intact for the second verification.
        val passphrase = key.copyOf()
        try {
            val encrypted = SQLiteDatabase.openDatabase(
                encryptedFile.absolutePath,
                passphrase,
                null,
                SQLiteDatabase.OPEN_READONLY,
                null
            )
            try {
                verifyIntegrity(encrypted)
                if (readVersion(encrypted) != expectedVersion) {
                    throw IllegalStateException("Database version mismatch.")
                }
                // Comparing whole maps catches extra, missing or renamed tables as well as row
                // count differences.
                if (readTableCounts(encrypted) != expectedCounts) {
                    throw IllegalStateException("Database table or record count mismatch.")
                }
                // Fingerprints are read only for the source's table names; any extra table in the
                // copy has already failed the count comparison.
                if (readRecordFingerprints(encrypted, expectedCounts.keys) != expectedFingerprints) {
                    throw IllegalStateException("Database record content verification failed.")
                }
            } finally {
                encrypted.close()
            }
        } finally {
            passphrase.fill(0)
        }
    }

    /**
     * Runs on the temporary file after every connection to it has closed, so leftover sidecar
     * files mean unfinished writes that a rename of the main file alone would lose.
     */
    private fun verifyNoPendingJournal(databaseFile: File) {
        val wal = File("${databaseFile.absolutePath}-wal")
        val shm = File("${databaseFile.absolutePath}-shm")
        val journal = File("${databaseFile.absolutePath}-journal")

        // A clean database must not leave recovery files behind; otherwise atomically moving only the main file is unsafe.
        if (wal.exists() || shm.exists() || journal.exists()) {
            throw IllegalStateException("Pending database journal files found.")
        }
    }

    /**
     * Creates and verifies an encrypted copy without replacing existing data.
     * Only the original plaintext file is treated as a migration source.
     */
    @Synchronized
    fun createEncryptedCopy(
        context: Context,
        databaseKey: ByteArray
    ): File {
        // The key must be exactly 32 bytes; any other length fails with IllegalArgumentException
        // before any file is touched.
        require(databaseKey.size == 32) { "Invalid database key size." }
        loadEncryptionLibrary()

        val appContext = context.applicationContext
        val plaintextFile = getDatabaseFile(appContext)
        val encryptedFile = getEncryptedDatabaseFile(appContext)
        val temporaryFile = getTemporaryDatabaseFile(appContext)

        if (detectFileState(plaintextFile) != DatabaseState.PLAINTEXT) {
            throw IllegalStateException("Plaintext source database is unavailable.")
        }

        // Existing encrypted artifacts mean interrupted or duplicate migration. Automatically replacing them could remove the only valid copy.
        if (hasDatabaseArtifacts(encryptedFile)) {
            throw IllegalStateException("Encrypted destination already exists. Automatic replacement is not allowed.")
        }

        // A leftover temporary file is not overwritten, so an interrupted run needs manual
        // recovery before a retry.
        if (hasDatabaseArtifacts(temporaryFile)) {
            throw IllegalStateException("Interrupted migration detected. Manual recovery verification is required.")
        }

        val parent = encryptedFile.parentFile
        if (parent == null || !parent.isDirectory && !parent.mkdirs()) {
            throw IllegalStateException("Unable to prepare database directory.")
        }

        val emptyPassphrase = ByteArray(0)
        if (!plaintextFile.isFile || plaintextFile.length() < 16L) {
            throw IllegalStateException("Original database is unavailable.")
        }

        // The source is opened read-write because the checkpoint and the journal mode change both
        // write to it.
        val plaintext = SQLiteDatabase.openDatabase(
            plaintextFile.absolutePath,
            emptyPassphrase,
            null,
            SQLiteDatabase.CREATE_IF_NECESSARY or SQLiteDatabase.OPEN_READWRITE,
            null
        )
        // This copy is bound into the ATTACH statement and zeroed in the finally block below.
        val requestedKey = databaseKey.copyOf()

        val version: Int
        val counts: Map<String, Long>
        val fingerprints: Map<String, String>
        try {
            // The order matters: the checkpoint first flushes WAL contents into the main file, the
            // DELETE journal mode then stops new -wal/-shm files, and only after that are
            // integrity and contents read.
            checkpointWal(plaintext)
            useDeleteJournalMode(plaintext)
            verifyIntegrity(plaintext)

            version = readVersion(plaintext)
            counts = readTableCounts(plaintext)
            fingerprints = readRecordFingerprints(plaintext, counts.keys)

            // Only known schema versions are accepted as a migration source.
            if (version !in 1..17) {
                throw IllegalStateException("Unsupported source database version.")
            }
            if (!counts.containsKey("accounts")) {
                throw IllegalStateException("Required accounts table is missing.")
            }

            // Destination and temporary artifacts are checked again after the source open, in case
            // they appeared meanwhile.
            if (hasDatabaseArtifacts(encryptedFile)) {
                throw IllegalStateException("Encrypted destination already exists.")
            }
            if (hasDatabaseArtifacts(temporaryFile)) {
                throw IllegalStateException("Temporary database already exists.")
            }

            // The key is bound as a statement parameter, and the attached file is created as a new
            // encrypted database under that key.
            plaintext.execSQL(
                "ATTACH DATABASE ? AS encrypted KEY ?",
                arrayOf<Any>(temporaryFile.absolutePath, requestedKey)
            )
            try {
                // sqlcipher_export copies the schema and data of the main database into the
                // attached one; a query that returns no row is treated as failure.
                plaintext.rawQuery("SELECT sqlcipher_export('encrypted')", emptyArray<String>()).use { cursor ->
                    if (!cursor.moveToFirst()) {
                        throw IllegalStateException("Database export failed.")
                    }
                }
                // Sets the copy's user_version explicitly, so the version check in
                // verifyEncryptedDatabase compares against the source value.
                plaintext.execSQL("PRAGMA encrypted.user_version = $version")
            } finally {
                // Detaching in finally releases the attached file even when the export throws,
                // before the source is closed.
                plaintext.execSQL("DETACH DATABASE encrypted")
            }
        } finally {
            // The nested finally zeroes the key copy even if close throws.
            try {
                plaintext.close()
            } finally {
                requestedKey.fill(0)
            }
        }

        verifyEncryptedDatabase(temporaryFile, databaseKey, version, counts, fingerprints)

        verifyNoPendingJournal(temporaryFile)
        // Syncing the file descriptor pushes the verified bytes to storage before the rename makes
        // the file visible under its final name.
        RandomAccessFile(temporaryFile, "rw").use { output ->
            output.fd.sync()
        }
        if (hasDatabaseArtifacts(encryptedFile)) {
            throw IllegalStateException("Encrypted destination appeared during migration.")
        }

        // renameTo returns false instead of throwing, so the result must be checked; only the main
        // file moves, which is why no sidecar files may exist.
        if (!temporaryFile.renameTo(encryptedFile)) {
            throw IllegalStateException("Unable to finalize encrypted database.")
        }

        // Re-open the activated file once more to verify it after the rename.
        verifyEncryptedDatabase(encryptedFile, databaseKey, version, counts, fingerprints)
        return encryptedFile
    }
}
