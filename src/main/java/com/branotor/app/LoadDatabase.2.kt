/*
 * Returns the app database from AppDatabaseProvider for the given context.
 */
package com.branotor.app

import android.content.Context
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.AppDatabaseProvider

fun loadDatabase(context: Context): AppDatabase = AppDatabaseProvider.getDatabase(context)
