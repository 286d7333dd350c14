/*
 * Saves the given duty settings through the attendance DAO, then passes the database and the
 * current draft off-day value to CclAwardSync.reconcile, in that order.
 */
package com.branotor.app

import androidx.compose.runtime.MutableIntState

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.CclAwardSync
import com.branotor.app.data.DutySettings

internal suspend fun dutySettingsSaveAndReconcile(
    database: AppDatabase,
    settings: DutySettings,
    draftOffDelegate: MutableIntState
) {
    database.dutyAttendanceDao().saveDutySettings(settings)
    CclAwardSync.reconcile(database, draftOffDelegate.intValue)
}
