package com.branotor.app

/** Where a focus timer stands; FocusTimerManager stores it under its name. */
enum class FocusTimerPhase { IDLE, RUNNING, PAUSED, FINISHED }

/** One reading of the stored focus timer, as FocusTimerManager.snapshot gives it. */
data class FocusTimerSnapshot(
    val phase: FocusTimerPhase,
    val durationMillis: Long,
    val remainingMillis: Long,
    val label: String,
    val alarmScheduled: Boolean,
)

object FocusTimerCalculations {
    // A deadline already passed leaves nothing, never a negative time.
    fun remainingMillis(deadline: Long, now: Long): Long = (deadline - now).coerceAtLeast(0L)
}
