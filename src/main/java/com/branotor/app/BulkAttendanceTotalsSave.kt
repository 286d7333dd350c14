/*
 * Runs the same per-day attendance write and sync loop as bulkAttendanceTotals, but opens no
 * transaction and reports through two caller-owned Ref.IntRef counters instead of a return value.
 */
package com.branotor.app

import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.CclAwardSync
import com.branotor.app.data.DutyAttendance
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * saved and skipped are only incremented, never reset, so the caller must zero them first to get
 * counts for this range alone.
 */
private suspend fun bulkAttendanceTotalsSave(database: AppDatabase, skipped: Ref.IntRef, normalStart: String, normalEnd: String, context: Context, weeklyOffDay: Int, saved: Ref.IntRef, from: MutableLongState, to: MutableLongState, replaceExisting: MutableState<Boolean>, kind: MutableState<String>, selectedLeave: MutableState<String>) {
    val cursor = Calendar.getInstance().apply { timeInMillis = from.longValue }
    val finish = Calendar.getInstance().apply { timeInMillis = to.longValue }

    // The range is walked one calendar day at a time with to inclusive, so a from after to changes
    // nothing.
    while (!cursor.after(finish)) {
        val date = cursor.timeInMillis
        val existing = database.dutyAttendanceDao().getAttendanceByDate(date)
        // Recorded days are left untouched and counted as skipped unless replaceExisting is set.
        if (existing == null || replaceExisting.value) {
            val effectiveKind = if (
                kind.value == "Leave" &&
                selectedLeave.value.equals("Half Day", ignoreCase = true)
            ) {
                "Half Day"
            } else {
                kind.value
            }

            val record = DutyAttendance(
                id = existing?.id ?: 0,
                attendanceDate = date,
                status = effectiveKind,
                leaveType = if (effectiveKind == "Leave") selectedLeave.value else null,
                remarks = "Bulk attendance entry",
                halfDayPart = if (effectiveKind == "Half Day") "First Half" else ""
            )

            // With no transaction opened here, a failure on one day leaves the earlier days saved
            // unless the caller wraps this call in one.
            database.dutyAttendanceDao().saveAttendance(record)
            AttendanceOvertimeSync.sync(database, record, normalStart, normalEnd, context)
            AttendanceTourSync.sync(database, record)
            CclAwardSync.sync(database, record, weeklyOffDay)
            saved.element++
        } else {
            skipped.element++
        }

        cursor.add(Calendar.DAY_OF_MONTH, 1)
    }
}
