/*
 * Reads the current weekly off day from Compose state and passes it with the database to
 * CclAwardSync.reconcile.
 */
package com.branotor.app

import androidx.compose.runtime.MutableIntState
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.CclAwardSync

internal suspend fun reconcileCclAwards(database: AppDatabase, weeklyOffDay: MutableIntState) {
    CclAwardSync.reconcile(database, weeklyOffDay.intValue)
}
