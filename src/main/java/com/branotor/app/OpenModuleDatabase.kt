package com.branotor.app

import android.content.Context
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.AppDatabaseProvider

/** The diary and the vehicle register open the app's one database; both block, so call off the main thread. */
fun openDiary(context: Context): AppDatabase = AppDatabaseProvider.getDatabase(context)

fun openVehicleDatabase(context: Context): AppDatabase = AppDatabaseProvider.getDatabase(context)
