/*
 * Runs a suspending change against the given database, returning when it finishes.
 */
package com.branotor.app

import com.branotor.app.data.AppDatabase

suspend fun writeDatabase(change: suspend (AppDatabase) -> Unit, db: AppDatabase) {
    change(db)
}
