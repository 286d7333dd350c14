// Stand-in, under the host only, for SQLCipher's net.zetetic.database.sqlcipher.SupportOpenHelperFactory,
// which Room takes through openHelperFactory(...). It opens the keyed database's data file (see
// CipherFiles) through the framework helper that Robolectric runs, checking the key at open.
package net.zetetic.database.sqlcipher

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SupportOpenHelperFactory(private val password: ByteArray) : SupportSQLiteOpenHelper.Factory {

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val name = configuration.name
        if (name == null || password.isEmpty()) return FrameworkSQLiteOpenHelperFactory().create(configuration)
        val file = configuration.context.getDatabasePath(name)
        val data = CipherFiles.dataFile(file)
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration(
                configuration.context,
                data.absolutePath,
                configuration.callback,
                configuration.useNoBackupDirectory,
                configuration.allowDataLossOnRecovery
            )
        )
        return KeyedOpenHelper(name, helper) { CipherFiles.unlock(file, password, data, create = true) }
    }

    /** Like SQLCipher's helper, the file is made and the key checked when the database is first opened. */
    private class KeyedOpenHelper(
        private val name: String,
        private val helper: SupportSQLiteOpenHelper,
        private val unlock: () -> Unit
    ) : SupportSQLiteOpenHelper by helper {
        override val databaseName: String get() = name
        override val writableDatabase: SupportSQLiteDatabase get() = unlock().let { helper.writableDatabase }
        override val readableDatabase: SupportSQLiteDatabase get() = unlock().let { helper.readableDatabase }
    }
}
