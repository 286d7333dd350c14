package com.branotor.app.data

import android.content.Context
import androidx.room.Room
import com.branotor.app.ScheduledBackup
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

object AppDatabaseProvider {
    @Volatile
    private var instance: AppDatabase? = null

    /**
     * Opens the SQLCipher database once per process with the key from DatabaseKeyManager. An
     * old plaintext branotor_database is first copied into branotor_secure_database; the
     * plaintext file is left in place, so the copy is made only while the encrypted file is
     * absent. Blocks, so call it off the main thread.
     */
    fun getDatabase(context: Context): AppDatabase =
        instance ?: synchronized(this) { instance ?: open(context.applicationContext).also { instance = it } }

    private fun open(context: Context): AppDatabase {
        DatabaseEncryptionMigration.loadEncryptionLibrary()
        val key = DatabaseKeyManager.getDatabaseKey(context)
        if (DatabaseEncryptionMigration.detectDatabaseState(context) == DatabaseEncryptionMigration.DatabaseState.PLAINTEXT &&
            !DatabaseEncryptionMigration.getEncryptedDatabaseFile(context).exists()
        ) {
            DatabaseEncryptionMigration.createEncryptedCopy(context, key)
        }
        return Room.databaseBuilder(context, AppDatabase::class.java, DatabaseEncryptionMigration.ENCRYPTED_DATABASE_NAME)
            .openHelperFactory(SupportOpenHelperFactory(key))
            .build()
            .also { ScheduledBackup.watch(context, it) }
    }

    /** Gives a new database its accounts; a database that has any keeps them as they are. */
    suspend fun initializeAccounts(db: AppDatabase) {
        val dao = db.accountDao()
        if (dao.getAccountCount() == 0) dao.insertAccounts(DEFAULT_ACCOUNTS.map { Account(name = it) })
    }

    // The account names the dashboard draws specially (RoyalDashboardReference.kt).
    private val DEFAULT_ACCOUNTS = listOf("Saving", "Sports & Recreation")
}
