/*
 * Wraps the settings save and the CCL award reconcile in one Room transaction.
 */
package com.branotor.app

import androidx.compose.runtime.MutableIntState
import androidx.room.withTransaction

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.DutySettings

internal suspend fun dutySettingsSaveInTransaction(
    database: AppDatabase,
    settings: DutySettings,
    draftOffDelegate: MutableIntState
) {
    // The settings write and the reconcile commit together or roll back together.
    database.withTransaction {
        dutySettingsSaveAndReconcile(database, settings, draftOffDelegate)
    }
}
