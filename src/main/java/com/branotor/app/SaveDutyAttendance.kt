/*
 * Builds a DutyAttendance row for the selected date from the attendance dialog's Compose state,
 * saves it through saveAttendanceRecord on the IO dispatcher, and reports the outcome through the
 * same state holders. Fields that do not apply to the chosen status are blanked, nulled or set
 * false, so a row saved under a new status keeps none of the old status's details. On success the
 * message is set, refreshTrigger is bumped and the dialog closes. On failure only the message
 * changes. savingAttendance is reset to false on every exit path.
 */
package com.branotor.app

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.DutyAttendance
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The potential overtime minutes arrive already computed. Most state holders are only read;
 * message, refreshTrigger, showAttendanceDialog and savingAttendance are written as results.
 * normalDutyStartTime, normalDutyEndTime and weeklyOffDay are only passed through.
 */
suspend fun saveDutyAttendance(
    potentialEarlyArrivalMinutes: Int,
    potentialLateDepartureMinutes: Int,
    potentialWeeklyOffMinutes: Int,
    monthRecords: MutableState<List<DutyAttendance>>,
    selectedDate: MutableLongState,
    status: MutableState<String>,
    leaveType: MutableState<String>,
    otherLeaveText: MutableState<String>,
    remarks: MutableState<String>,
    halfDayPart: MutableState<String>,
    tourTitle: MutableState<String>,
    tourStartPlace: MutableState<String>,
    tourEndPlace: MutableState<String>,
    tourVehicleNumber: MutableState<String>,
    tourDriverName: MutableState<String>,
    tourRemarks: MutableState<String>,
    startTime: MutableState<String>,
    endTime: MutableState<String>,
    earlyArrivalReason: MutableState<String>,
    lateArrivalReason: MutableState<String>,
    earlyDepartureReason: MutableState<String>,
    lateDepartureReason: MutableState<String>,
    earlyArrivalOvertimeApproved: MutableState<Boolean>,
    lateDepartureOvertimeApproved: MutableState<Boolean>,
    weeklyOffOvertimeApproved: MutableState<Boolean>,
    database: AppDatabase,
    context: Context,
    normalDutyStartTime: MutableState<String>,

    normalDutyEndTime: MutableState<String>,
    weeklyOffDay: MutableIntState,
    message: MutableState<String>,
    refreshTrigger: MutableIntState,
    showAttendanceDialog: MutableState<Boolean>,
    savingAttendance: MutableState<Boolean>
) {
    // A failure in the lookup or in building the row is caught by the same handlers as a failed
    // save.
    try {
            // Reusing the id of the stored record for this date keeps one row per date; 0 is used
            // when neither monthRecords nor the database has one.
            val existing = monthRecords.value.firstOrNull { it.attendanceDate == selectedDate.longValue }
                ?: database.dutyAttendanceDao().getAttendanceByDate(selectedDate.longValue)
            // Overtime counts only for Present or Tour with approval, e.g. approved 30 early and
            // 45 late with unapproved weekly off gives totalOvertimeMinutes 75.
            val early = if (listOf("Present", "Tour").contains(status.value) && earlyArrivalOvertimeApproved.value) potentialEarlyArrivalMinutes else 0
            // An unapproved value stays 0 even when the potential is positive, e.g. potential 45
            // without approval stores 0.
            val lateDep = if (listOf("Present", "Tour").contains(status.value) && lateDepartureOvertimeApproved.value) potentialLateDepartureMinutes else 0
            // A status of "Weekly Off" gives 0 here, because only Present and Tour qualify.
            val weeklyOff = if (listOf("Present", "Tour").contains(status.value) && weeklyOffOvertimeApproved.value) potentialWeeklyOffMinutes else 0
            // leaveType is kept only for Leave, and "Other" becomes e.g. "Other: Marriage" from
            // the trimmed text. Times are kept for Present, Half Day, Tour, Weekly Off, or a Leave
            // whose type contains "Half" in any case, and a blank time becomes null. Reasons and
            // approval flags apply only to Present or Tour. halfDayPart applies only to Half Day
            // or half leave, and the tour fields only to Tour.
            val item = DutyAttendance(
                id = existing?.id ?: 0,
                attendanceDate = selectedDate.longValue,
                status = status.value,
                leaveType = if (status.value == "Leave") if (leaveType.value == "Other") "Other: ${otherLeaveText.value.trim()}" else leaveType.value else null,
                remarks = remarks.value.trim(),
                dutyStartTime = if (status.value in listOf("Present", "Half Day", "Tour", "Weekly Off") || (status.value == "Leave" && leaveType.value.contains("Half", true))) startTime.value.ifBlank { null } else null,
                dutyEndTime = if (status.value in listOf("Present", "Half Day", "Tour", "Weekly Off") || (status.value == "Leave" && leaveType.value.contains("Half", true))) endTime.value.ifBlank { null } else null,
                earlyArrivalReason = if (status.value in listOf("Present", "Tour")) earlyArrivalReason.value.trim() else "",
                lateArrivalReason = if (status.value in listOf("Present", "Tour")) lateArrivalReason.value.trim() else "",
                earlyDepartureReason = if (status.value in listOf("Present", "Tour")) earlyDepartureReason.value.trim() else "",
                lateDepartureReason = if (status.value in listOf("Present", "Tour")) lateDepartureReason.value.trim() else "",
                earlyArrivalOvertimeApproved = status.value in listOf("Present", "Tour") && earlyArrivalOvertimeApproved.value,
                lateDepartureOvertimeApproved = status.value in listOf("Present", "Tour") && lateDepartureOvertimeApproved.value,
                weeklyOffOvertimeApproved = status.value in listOf("Present", "Tour") && weeklyOffOvertimeApproved.value,
                earlyArrivalOvertimeMinutes = early,
                lateDepartureOvertimeMinutes = lateDep,
                weeklyOffOvertimeMinutes = weeklyOff,
                totalOvertimeMinutes = early + lateDep + weeklyOff,
                halfDayPart = if (status.value == "Half Day" || (status.value == "Leave" && leaveType.value.contains("Half", true))) halfDayPart.value else "",
                tourTitle = if (status.value == "Tour") tourTitle.value.trim() else "",
                tourStartPlace = if (status.value == "Tour") tourStartPlace.value.trim() else "",
                tourEndPlace = if (status.value == "Tour") tourEndPlace.value.trim() else "",
                tourVehicleNumber = if (status.value == "Tour") tourVehicleNumber.value.trim() else "",
                tourDriverName = if (status.value == "Tour") tourDriverName.value.trim() else "",
                tourRemarks = if (status.value == "Tour") tourRemarks.value.trim() else ""
            )
        // Only the save itself runs on Dispatchers.IO; the state updates after it run back on the
        // caller's context.
        withContext(Dispatchers.IO) {
            saveAttendanceRecord(
                database = database,
                item = item,
                context = context,
                normalDutyStartTime = normalDutyStartTime,
                normalDutyEndTime = normalDutyEndTime,
                weeklyOffDay = weeklyOffDay
            )
        }
        // This and the next two lines are reached only if saveAttendanceRecord returned without
        // throwing.
        message.value = "Attendance सुरक्षित हो गई।"
        // Incrementing the counter changes its value, so any code that reads refreshTrigger sees a
        // new number after each successful save.
        refreshTrigger.intValue += 1
        // The dialog closes only on success, so on failure the entered values remain for a retry.
        showAttendanceDialog.value = false
    } catch (e: CancellationException) {
        // Rethrowing lets coroutine cancellation propagate instead of being reported as a save
        // error; this handler must come before the Exception handler, which would otherwise catch
        // it.
        throw e
    } catch (e: Exception) {
        // The dialog stays open and refreshTrigger is unchanged on this path.
        message.value = "Unable to save attendance. Please retry."
    } finally {
        // Runs after success, a reported failure or cancellation alike.
        savingAttendance.value = false
    }
}
