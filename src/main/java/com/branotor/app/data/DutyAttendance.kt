package com.branotor.app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One day of the duty register. status is "Present", "Leave", "Half Day", "Tour", "Weekly Off",
 * ...; times are HH:mm; overtime minutes count only when approved.
 */
@Entity(tableName = "duty_attendance")
data class DutyAttendance(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    // DutyAttendanceDao's SQL reads this column as "dateTimestamp".
    @ColumnInfo(name = "dateTimestamp") val attendanceDate: Long,
    val status: String,
    val leaveType: String? = null,
    val remarks: String = "",
    val dutyStartTime: String? = null,
    val dutyEndTime: String? = null,
    val earlyArrivalReason: String = "",
    val lateArrivalReason: String = "",
    val earlyDepartureReason: String = "",
    val lateDepartureReason: String = "",
    val earlyArrivalOvertimeApproved: Boolean = false,
    val lateDepartureOvertimeApproved: Boolean = false,
    val weeklyOffOvertimeApproved: Boolean = false,
    val earlyArrivalOvertimeMinutes: Int = 0,
    val lateDepartureOvertimeMinutes: Int = 0,
    val weeklyOffOvertimeMinutes: Int = 0,
    val totalOvertimeMinutes: Int = 0,
    val halfDayPart: String = "",
    val tourTitle: String = "",
    val tourStartPlace: String = "",
    val tourEndPlace: String = "",
    val tourVehicleNumber: String = "",
    val tourDriverName: String = "",
    val tourRemarks: String = ""
)
