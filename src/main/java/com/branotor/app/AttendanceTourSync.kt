/*
 * Mirrors attendance days marked "Tour" into the travel log, linking each travel entry to its day
 * through the attendance date. sync creates or refreshes that linked entry from the attendance's
 * tour fields. When a day stops being a tour, sync keeps the entry and tags its particular.
 * backfillMissingTours runs sync for tour days that have no linked entry, inside one Room
 * transaction.
 */
package com.branotor.app

import androidx.room.withTransaction
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.DutyAttendance
import com.branotor.app.data.TravelEntry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AttendanceTourSync {

    suspend fun backfillMissingTours(database: AppDatabase) {
        database.withTransaction {
            val linked = database.travelDao().all().mapNotNull { it.sourceAttendanceDate }.toHashSet()
            database.dutyAttendanceDao().getAllAttendance()
                .filter { it.status == "Tour" && it.attendanceDate !in linked }
                .forEach {
                    sync(database, it)
                    linked += it.attendanceDate
                }
        }
    }

    suspend fun sync(database: AppDatabase, attendance: DutyAttendance) {
        val travel = database.travelDao()
        val link = travel.linkedAttendance(attendance.attendanceDate)
        if (attendance.status != "Tour") {
            link?.let {
                travel.update(
                    it.copy(particular = it.particular + " [Attendance link ended]")
                )
            }
            return
        }
        // The millisecond date is formatted in the device's default time zone.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(attendance.attendanceDate))
        val remark = buildString {
            append("From Attendance • ")
            append(attendance.tourRemarks)
            if (attendance.remarks.isNotBlank()) append(" • ").append(attendance.remarks)
        }
        // Id 0 lets insert assign a new row, and the km values carry over from the existing link
        // so a re-sync keeps recorded odometer readings.
        val entry = TravelEntry(
            link?.id ?: 0,
            date,
            attendance.tourTitle.ifBlank { "Office tour" },
            remark,
            attendance.tourStartPlace,
            attendance.tourEndPlace,
            attendance.tourVehicleNumber.ifBlank { "NOT RECORDED" },
            attendance.tourDriverName,
            link?.startKm ?: 0L,
            link?.endKm ?: 0L,
            attendance.attendanceDate
        )
        if (link == null) travel.insert(entry)
        else travel.update(entry)
    }
}
