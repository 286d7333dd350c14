package com.branotor.app

/**
 * A worked shift against the normal duty window (dutyTimeBreakdown), in minutes: worked before
 * the normal start, after the normal end, and the normal parts missed at either end.
 */
data class DutyTimeBreakdown(
    val totalMinutes: Int,
    val earlyArrivalMinutes: Int,
    val lateDepartureMinutes: Int,
    val lateArrivalMinutes: Int,
    val earlyDepartureMinutes: Int
)
