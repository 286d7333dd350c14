package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.BackupManager
import org.json.JSONObject

internal suspend fun restoreAndVerifyForeignKeys(database: AppDatabase, root: JSONObject) {
    // The caller runs this inside a database transaction, so failing the check below rolls back
    // the restore.
    BackupManager.restoreDatabase(database, root)
    // Any row returned by the pragma means a dangling foreign key after the restore
    database.openHelper.writableDatabase.query("PRAGMA foreign_key_check").use { cursor ->
        if (cursor.moveToFirst()) error("Foreign key verification failed")
    }
}
