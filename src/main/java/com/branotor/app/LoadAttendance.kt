/*
 * Returns all attendance records from the DAO, on the caller's dispatcher.
 */
package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.DutyAttendance

suspend fun loadAttendance(database: AppDatabase): List<DutyAttendance> {
    return database.dutyAttendanceDao().getAllAttendance()
}
