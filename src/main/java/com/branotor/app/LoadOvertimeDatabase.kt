/*
 * Obtains the app database through the shared provider for the given context.
 */
package com.branotor.app

import android.content.Context
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.AppDatabaseProvider

internal suspend fun loadOvertimeDatabase(context: Context): AppDatabase =
    AppDatabaseProvider.getDatabase(context)
