/*
 * Removes the given travel entry through the database's travel DAO.
 */
package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.TravelEntry

internal suspend fun deleteTravelEntry (
    db: AppDatabase,
    record: TravelEntry,
) {
    db.travelDao().delete(record)
}
