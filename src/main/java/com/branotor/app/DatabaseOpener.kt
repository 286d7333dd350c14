/*
 * Gets the database from AppDatabaseProvider with the application context, then runs account
 * initialization on it before returning it.
 */
package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.AppDatabaseProvider

internal suspend fun MainActivity.openDatabase(): AppDatabase {
    val db = AppDatabaseProvider.getDatabase(applicationContext)
    AppDatabaseProvider.initializeAccounts(db)
    return db
}
