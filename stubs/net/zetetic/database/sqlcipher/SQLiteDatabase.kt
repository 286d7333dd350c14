// Stand-in, under the host only, for SQLCipher's net.zetetic.database.sqlcipher.SQLiteDatabase
// (net.zetetic:sqlcipher-android), whose native library is built for Android's C library and
// cannot run on the JVM. It runs the calls that DatabaseEncryptionMigration makes on the
// framework SQLite that Robolectric provides. It does not encrypt: a keyed database is a key file
// at its path (CipherFiles) over a plain SQLite file, and a wrong key is refused.
package net.zetetic.database.sqlcipher

import android.database.Cursor
import java.io.File

class SQLiteDatabase private constructor(private val db: android.database.sqlite.SQLiteDatabase) {

    /** Only named by openDatabase's signature; the program passes null. */
    interface CursorFactory

    fun rawQuery(sql: String, selectionArgs: Array<String>): Cursor {
        val export = EXPORT.find(sql) ?: return db.rawQuery(sql, selectionArgs)
        exportTo(export.groupValues[1])
        // sqlcipher_export returns one row holding NULL.
        return db.rawQuery("SELECT NULL", null)
    }

    fun execSQL(sql: String) = db.execSQL(sql)

    fun execSQL(sql: String, bindArgs: Array<Any>) {
        val attach = ATTACH_KEY.matchEntire(sql.trim())
        if (attach == null) {
            db.execSQL(sql, bindArgs)
            return
        }
        // ATTACH ? AS name KEY ?: an empty key attaches a plain file, as SQLCipher does.
        val file = File(bindArgs[0] as String)
        val key = bindArgs[1].let { if (it is String) it.toByteArray() else it as ByteArray }
        val target = if (key.isEmpty()) file else CipherFiles.dataFile(file).also {
            CipherFiles.unlock(file, key, it, create = true)
        }
        db.execSQL("ATTACH DATABASE ? AS ${attach.groupValues[1]}", arrayOf<Any>(target.absolutePath))
    }

    fun close() = db.close()

    /**
     * sqlcipher_export('name') copies the main schema and rows into the attached database: tables
     * and their rows first, then indexes, triggers and views, so no trigger fires on the copy.
     * Like SQLCipher's, it leaves user_version to the caller.
     */
    private fun exportTo(target: String) {
        val objects = mutableListOf<Triple<String, String, String>>()
        db.rawQuery(
            "SELECT type, name, sql FROM main.sqlite_master WHERE sql IS NOT NULL AND name NOT LIKE 'sqlite_%'",
            null
        ).use { cursor ->
            while (cursor.moveToNext()) objects += Triple(cursor.getString(0), cursor.getString(1), cursor.getString(2))
        }
        db.beginTransaction()
        try {
            for ((type, name, sql) in objects.sortedBy { it.first != "table" }) {
                db.execSQL(CREATE.replaceFirst(sql, "$0$target."))
                if (type == "table") {
                    val quoted = name.replace("\"", "\"\"")
                    db.execSQL("INSERT INTO $target.\"$quoted\" SELECT * FROM main.\"$quoted\"")
                }
            }
            val hasSequence = db.rawQuery("SELECT 1 FROM main.sqlite_master WHERE name = 'sqlite_sequence'", null)
                .use { it.moveToFirst() }
            if (hasSequence) {
                db.execSQL("DELETE FROM $target.sqlite_sequence")
                db.execSQL("INSERT INTO $target.sqlite_sequence SELECT * FROM main.sqlite_sequence")
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        const val OPEN_READWRITE = 0
        const val OPEN_READONLY = 1
        const val CREATE_IF_NECESSARY = 0x10000000

        private val EXPORT = Regex("sqlcipher_export\\('(\\w+)'\\)", RegexOption.IGNORE_CASE)
        private val ATTACH_KEY = Regex(
            "ATTACH\\s+(?:DATABASE\\s+)?\\?\\s+AS\\s+(\\w+)\\s+KEY\\s+\\?",
            setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)
        )
        private val CREATE = Regex(
            "^CREATE\\s+(?:UNIQUE\\s+)?(?:TABLE|INDEX|TRIGGER|VIEW)\\s+(?:IF\\s+NOT\\s+EXISTS\\s+)?",
            RegexOption.IGNORE_CASE
        )

        /** The flags are the framework's own values; an empty password opens a plain SQLite file. */
        @JvmStatic
        fun openDatabase(
            path: String,
            password: ByteArray,
            factory: CursorFactory?,
            flags: Int,
            hook: SQLiteDatabaseHook?
        ): SQLiteDatabase {
            val file = File(path)
            val target = if (password.isEmpty()) file else CipherFiles.dataFile(file).also {
                CipherFiles.unlock(file, password, it, create = flags and CREATE_IF_NECESSARY != 0)
            }
            return SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(target.path, null, flags))
        }
    }
}
