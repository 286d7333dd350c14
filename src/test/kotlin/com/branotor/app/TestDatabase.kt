package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.AppDatabaseProvider

/** Closes and forgets the process-wide database, so the next test (on a fresh file system) opens its own. */
fun dropDatabaseInstance() {
    val field = AppDatabaseProvider::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as AppDatabase?)?.close()
    field.set(null, null)
}
