/*
 * Runs the entry's validate step, then stores it: an id of 0 is inserted as a new row, and any
 * other id updates the existing one.
 */
package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.TravelEntry

internal suspend fun saveTravelEntry (
    updated: TravelEntry,
    db: AppDatabase,
) {
    updated.validate()
    if (updated.id == 0) db.travelDao().insert(updated) else db.travelDao().update(updated)
}
