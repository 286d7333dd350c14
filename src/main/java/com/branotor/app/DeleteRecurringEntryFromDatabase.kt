/*
 * Suspends while the recurring entry DAO deletes the given entry from the database.
 */
package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.RecurringEntry

suspend fun deleteRecurringEntryFromDatabase(
    database: AppDatabase,
    pending: RecurringEntry
) {
    database.recurringEntryDao().delete(pending)
}
