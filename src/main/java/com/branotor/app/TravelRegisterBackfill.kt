package com.branotor.app

import com.branotor.app.data.AppDatabase

/** Backfills missing tours in the given database. */
internal suspend fun backfillTravelTours(database: AppDatabase) {
    // Suspends until AttendanceTourSync has finished backfilling missing tours in this database.
    AttendanceTourSync.backfillMissingTours(database)
}
