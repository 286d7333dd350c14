/*
 * Gives callers the app's database for a context by delegating to AppDatabaseProvider.
 */
package com.branotor.app

import android.content.Context
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.AppDatabaseProvider

fun loadAppDatabase(context: Context): AppDatabase = AppDatabaseProvider.getDatabase(context)
