/*
 * Checks DatabaseKeyManager and DatabaseEncryptionMigration against the Robolectric application
 * context. A plaintext database written with the platform SQLite is copied into an SQLCipher file
 * under the app's key, and the copy is opened to compare its rows and user_version. A source with
 * an unsupported version is refused and leaves no files behind. The key is the same across calls,
 * but it fails with a recovery message once part of its stored form is removed. Each test writes
 * its own fixture.
 */
package com.branotor.app.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import net.zetetic.database.sqlcipher.SQLiteDatabase
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The database key and the move of an old plaintext database into the encrypted one. */
@RunWith(RobolectricTestRunner::class)
class DatabaseEncryptionTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun writePlaintextDatabase(version: Int) {
        val file = DatabaseEncryptionMigration.getDatabaseFile(context)
        file.parentFile!!.mkdirs()
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE accounts (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, balance REAL NOT NULL)")
            // The negative balance checks that signed values survive the copy.
            db.execSQL("INSERT INTO accounts (name, balance) VALUES (?, ?), (?, ?)", arrayOf("Cash", 1500.5, "Bank", -20.0))
            db.version = version
        }
    }

    @Test
    fun plaintextDatabaseMovesIntoTheEncryptedOneWithItsRows() {
        writePlaintextDatabase(version = 17)
        // The same key opens the copy below.
        val key = DatabaseKeyManager.getDatabaseKey(context)

        val moved = DatabaseEncryptionMigration.createEncryptedCopy(context, key)

        assertEquals(DatabaseEncryptionMigration.getEncryptedDatabaseFile(context), moved)
        // Opening the copy with this key, read-only so the check changes nothing, shows that it
        // was written under that key.
        val db = SQLiteDatabase.openDatabase(moved.path, key, null, SQLiteDatabase.OPEN_READONLY, null)
        try {
            val rows = db.rawQuery("SELECT name, balance FROM accounts ORDER BY id", emptyArray()).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) to c.getDouble(1) else null }.toList()
            }
            assertEquals(listOf("Cash" to 1500.5, "Bank" to -20.0), rows)
            // The source's user_version of 17 is carried into the copy.
            assertEquals(17, db.rawQuery("PRAGMA user_version", emptyArray()).use { it.moveToFirst(); it.getInt(0) })
        } finally {
            db.close()
        }
        // The plaintext source stays where it was.
        assertTrue(DatabaseEncryptionMigration.getDatabaseFile(context).exists())
    }

    @Test
    fun unknownSourceVersionIsRefusedAndLeavesNoCopy() {
        // Version 18 is one the migration does not accept.
        writePlaintextDatabase(version = 18)

        val error = assertThrows(IllegalStateException::class.java) {
            DatabaseEncryptionMigration.createEncryptedCopy(context, ByteArray(32) { 7 })
        }

        assertEquals("Unsupported source database version.", error.message)
        val encrypted = DatabaseEncryptionMigration.getEncryptedDatabaseFile(context)
        assertFalse(encrypted.exists())
        // Neither the target file nor its .tmp working file is left behind.
        assertFalse(File("${encrypted.path}.tmp").exists())
    }

    @Test
    fun databaseKeyIsStableAndAPartlyStoredKeyNeedsRecovery() {
        val first = DatabaseKeyManager.getDatabaseKey(context)
        // 32 bytes, which is a 256-bit key.
        assertEquals(32, first.size)
        // A second call returns the same bytes instead of a newly generated key.
        assertArrayEquals(first, DatabaseKeyManager.getDatabaseKey(context))

        // Removes only the stored IV, leaving the saved key incomplete; commit writes the change
        // at once.
        context.getSharedPreferences("branotor_database_security", Context.MODE_PRIVATE)
            .edit().remove("database_key_iv").commit()

        val error = assertThrows(IllegalStateException::class.java) { DatabaseKeyManager.getDatabaseKey(context) }
        assertTrue(error.message!!.endsWith("Recovery is required."))
    }
}
