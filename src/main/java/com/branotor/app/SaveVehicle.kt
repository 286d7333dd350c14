/*
 * Saves a vehicle by inserting it when the adding flag is set, and otherwise by updating it.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Vehicle

internal suspend fun saveVehicle(
        db: AppDatabase,
        updated: Vehicle,
        adding: MutableState<Boolean>,
    ) {
        if (adding.value) db.vehicleDao().insert(updated) else db.vehicleDao().update(updated)
    }
