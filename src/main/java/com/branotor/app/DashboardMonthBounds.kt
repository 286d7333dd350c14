package com.branotor.app

import java.util.Calendar

/**
 * The dashboard's month: local midnight on the 1st of this month and of the next, as epoch
 * milliseconds. Callers keep dates with start <= date < end.
 */
fun dashboardMonthBounds(): Pair<Long, Long> {
    val start = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val end = (start.clone() as Calendar).apply { add(Calendar.MONTH, 1) }
    return start.timeInMillis to end.timeInMillis
}
