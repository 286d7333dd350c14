/*
 * Deletes the given vehicle through the database's vehicle DAO.
 */
package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Vehicle

suspend fun deleteVehicle(db: AppDatabase, v: Vehicle) {
    db.vehicleDao().delete(v)
}
