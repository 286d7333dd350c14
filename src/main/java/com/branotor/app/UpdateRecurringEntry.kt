/*
 * Writes an edited recurring entry back through the DAO's update, without rescheduling it.
 */
package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.RecurringEntry

suspend fun updateRecurringEntry(
    database: AppDatabase,
    updated: RecurringEntry
) {

    database.recurringEntryDao()
        .update(updated)
}
