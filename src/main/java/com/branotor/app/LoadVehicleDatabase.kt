/*
 * Gets the shared AppDatabase for a context by delegating to AppDatabaseProvider.
 */
package com.branotor.app

import android.content.Context
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.AppDatabaseProvider

internal fun loadVehicleDatabase(context: Context): AppDatabase = AppDatabaseProvider.getDatabase(context)
