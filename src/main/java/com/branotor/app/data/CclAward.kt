package com.branotor.app.data

import com.branotor.app.registerIntervalMinutes
import java.util.Calendar

/**
 * Duty minutes qualifying for CCL (duty of at least 4 hours falling on a
 * weekly-off), or null when [record] doesn't qualify. [weeklyOffDay] is a
 * Calendar DAY_OF_WEEK constant (SUNDAY=1..SATURDAY=7); anything else → result is null.
 */
fun cclDutyMinutes(record: DutyAttendance, weeklyOffDay: Int): Int? {
    if (record.status !in listOf("Present", "Tour", "Weekly Off")) return null
    if (weeklyOffDay !in 1..7) return null

    // Calendar.getInstance uses the device's default time zone, so the same timestamp can fall on
    // a different weekday elsewhere.
    val dayOfWeek = Calendar.getInstance().apply {
        timeInMillis = record.attendanceDate
    }.get(Calendar.DAY_OF_WEEK)
    if (dayOfWeek != weeklyOffDay) return null

    // 240 minutes is the 4-hour floor. A null interval also gives null.
    val duty = registerIntervalMinutes(record.dutyStartTime.orEmpty(), record.dutyEndTime.orEmpty())
    return if (duty != null && duty >= 240) duty else null
}
