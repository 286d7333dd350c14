package com.branotor.app

import android.content.Context
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.DutyAttendance
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// Basic pay plus DA and special allowance (in basis points), spread over 26 days of 8 hours, at double rate.
fun monthlyOvertimeRatePaise(settings: OvertimeSalarySettings?, date: Long): Long {
    // A missing settings object or a non-positive basic salary gives a rate of zero.
    settings ?: return 0L
    if (settings.basicSalaryPaise <= 0) return 0L
    val multiplier = BigDecimal.valueOf(10_000L + settings.specialAllowanceBasisPoints + settings.daBasisPoints)
    // Example: basic 3,000,000 paise with DA 5000 bp gives 4,500,000 / 26 / 8 × 2 ≈ 43,269 paise
    // per hour. The clamp keeps longValueExact from throwing.
    return BigDecimal.valueOf(settings.basicSalaryPaise)
        .multiply(multiplier)
        .divide(BigDecimal.valueOf(10_000L), 12, RoundingMode.HALF_UP)
        .divide(BigDecimal.valueOf(26L), 12, RoundingMode.HALF_UP)
        .divide(BigDecimal.valueOf(8L), 12, RoundingMode.HALF_UP)
        .multiply(BigDecimal.valueOf(2L))
        .setScale(0, RoundingMode.HALF_UP)
        .coerceIn(BigDecimal.ZERO, BigDecimal.valueOf(100_000_000_000L))
        .longValueExact()
}

/**
 * Keeps the attendance day's overtime register row ("att:<attendanceDate>") in step with the record:
 * the approved early-arrival and late-departure minutes of the shift against the normal window, plus
 * approved weekly-off minutes. No minutes removes the row; otherwise it is created or updated and
 * priced at the salary rules' hourly rate (a payment already recorded stays).
 */
object AttendanceOvertimeSync {
    suspend fun sync(db: AppDatabase, record: DutyAttendance, normalStart: String, normalEnd: String, context: Context) {
        val dao = db.overtimeEntryDao()
        val key = "att:${record.attendanceDate}"
        val existing = dao.getBySourceKey(key)
        val breakdown = dutyTimeBreakdown(record.dutyStartTime.orEmpty(), record.dutyEndTime.orEmpty(), normalStart, normalEnd)
        val minutes = record.weeklyOffOvertimeMinutes + (breakdown?.let {
            (if (record.earlyArrivalOvertimeApproved) it.earlyArrivalMinutes else 0) +
                (if (record.lateDepartureOvertimeApproved) it.lateDepartureMinutes else 0)
        } ?: 0)
        if (minutes <= 0) {
            existing?.let { dao.deleteEntry(it) }
            return
        }
        val day = Calendar.getInstance().apply { timeInMillis = record.attendanceDate }
        val rate = monthlyOvertimeRatePaise(loadOvertimeSalarySettings(db), record.attendanceDate)
        val entry = OvertimeEntryEntity(
            id = existing?.id ?: 0,
            date = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(day.time),
            year = day.get(Calendar.YEAR),
            month = day.get(Calendar.MONTH) + 1,
            overtimeMinutes = minutes,
            hourlyRatePaise = if (rate > 0) rate else existing?.hourlyRatePaise ?: 0L,
            paidPaise = existing?.paidPaise ?: 0L,
            sourceKey = key,
            createdAt = existing?.createdAt ?: System.currentTimeMillis(),
            work = "Attendance · ${record.status}",
            duty = record.tourTitle,
            remarks = existing?.remarks?.ifBlank { null } ?: record.remarks
        )
        if (existing == null) dao.insertEntry(entry) else dao.updateEntry(entry)
    }
}
