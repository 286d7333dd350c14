/*
 * Writes one attendance record per day across a date range and runs the overtime, tour and CCL
 * award syncs on each, all in one Room transaction, returning the written and skipped day counts.
 */
package com.branotor.app

import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.room.withTransaction
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.CclAwardSync
import com.branotor.app.data.DutyAttendance
import java.util.Calendar

private suspend fun bulkAttendanceTotals(
    database: AppDatabase,
    normalStart: String,
    normalEnd: String,
    context: Context,
    weeklyOffDay: Int,
    from: MutableLongState,
    to: MutableLongState,
    replaceExisting: MutableState<Boolean>,
    kind: MutableState<String>,
    selectedLeave: MutableState<String>
): Pair<Int, Int> {
    var saved = 0
    var skipped = 0

    // Every day's save and sync share this transaction, so an exception on any day propagates out
    // and rolls back the writes of earlier days.
    database.withTransaction {
        val cursor = Calendar.getInstance().apply { timeInMillis = from.longValue }
        val finish = Calendar.getInstance().apply { timeInMillis = to.longValue }

        // The end is inclusive and each step keeps the time of day of from; if from lies after to,
        // the loop never runs and 0 to 0 comes back.
        while (!cursor.after(finish)) {
            val date = cursor.timeInMillis
            val existing = database.dutyAttendanceDao().getAttendanceByDate(date)

            // Recorded days are kept unless replaceExisting is set; three days with one already
            // recorded and the flag off give 2 to 1.
            if (existing == null || replaceExisting.value) {
                // A Leave with a Half Day selection, in any letter case, is stored as its own Half
                // Day status.
                val effectiveKind = if (
                    kind.value == "Leave" &&
                    selectedLeave.value.equals("Half Day", ignoreCase = true)
                ) {
                    "Half Day"
                } else {
                    kind.value
                }

                // Reusing the existing id makes the save overwrite that day's row; a Half Day
                // status gets no leaveType and is marked First Half.
                val record = DutyAttendance(
                    id = existing?.id ?: 0,
                    attendanceDate = date,
                    status = effectiveKind,
                    leaveType = if (effectiveKind == "Leave") selectedLeave.value else null,
                    remarks = "Bulk attendance entry",
                    halfDayPart = if (effectiveKind == "Half Day") "First Half" else ""
                )

                database.dutyAttendanceDao().saveAttendance(record)
                AttendanceOvertimeSync.sync(database, record, normalStart, normalEnd, context)
                AttendanceTourSync.sync(database, record)
                CclAwardSync.sync(database, record, weeklyOffDay)
                saved++
            } else {
                skipped++
            }

            cursor.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    return saved to skipped
}

/** BulkAttendanceSave's name for bulkAttendanceTotals, in the order it passes the arguments. */
internal suspend fun calculateTotals(
    database: AppDatabase,
    from: MutableLongState,
    to: MutableLongState,
    kind: MutableState<String>,
    selectedLeave: MutableState<String>,
    replaceExisting: MutableState<Boolean>,
    weeklyOffDay: Int,
    normalStart: String,
    normalEnd: String,
    context: Context
): Pair<Int, Int> = bulkAttendanceTotals(
    database, normalStart, normalEnd, context, weeklyOffDay, from, to, replaceExisting, kind, selectedLeave
)
