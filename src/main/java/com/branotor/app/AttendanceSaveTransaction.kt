/*
 * Saves one day's attendance record and then runs the overtime, tour and CCL award syncs for it
 * inside a single Room transaction. The entry function wraps its arguments in the private
 * transaction class and calls run once. The Compose state holders are read only when each sync is
 * called, so the syncs use the values those holders have at that moment.
 */
package com.branotor.app

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.room.withTransaction
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.CclAwardSync
import com.branotor.app.data.DutyAttendance

private class AttendanceSaveTransaction(
    private val database: AppDatabase,
    private val record: DutyAttendance,
    private val normalDutyStartTime: MutableState<String>,
    private val normalDutyEndTime: MutableState<String>,
    private val weeklyOffDay: MutableIntState,
    private val context: Context
) {
    suspend fun run() {
        // Attendance and all dependent syncs are committed together.
        database.withTransaction {
            val attendanceDao = database.dutyAttendanceDao()
            // The record is written before any sync runs. If a later sync throws, withTransaction
            // rolls this save back too.
            attendanceDao.saveAttendance(record)
            AttendanceOvertimeSync.sync(
                database,
                record,
                normalDutyStartTime.value,
                normalDutyEndTime.value,
                context
            )
            AttendanceTourSync.sync(database, record)
            CclAwardSync.sync(
                database,
                record,
                weeklyOffDay.intValue
            )
        }
    }
}

/** The single save of one day (saveDutyAttendance): the record and its syncs in one transaction. */
internal suspend fun saveAttendanceRecord(
    database: AppDatabase,
    item: DutyAttendance,
    context: Context,
    normalDutyStartTime: MutableState<String>,
    normalDutyEndTime: MutableState<String>,
    weeklyOffDay: MutableIntState
) = AttendanceSaveTransaction(database, item, normalDutyStartTime, normalDutyEndTime, weeklyOffDay, context).run()
