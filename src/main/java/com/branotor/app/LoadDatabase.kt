/*
 * Returns the app database, delegating wholly to AppDatabaseProvider.getDatabase with the context.
 */
package com.branotor.app

import android.content.Context
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.AppDatabaseProvider

fun loadDatabase(context: Context): AppDatabase = AppDatabaseProvider.getDatabase(context)
