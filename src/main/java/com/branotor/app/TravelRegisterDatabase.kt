package com.branotor.app

import android.content.Context

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.AppDatabaseProvider

/** Returns the app database for the given context. */
internal suspend fun loadTravelDatabase(context: Context): AppDatabase =
    AppDatabaseProvider.getDatabase(context)
