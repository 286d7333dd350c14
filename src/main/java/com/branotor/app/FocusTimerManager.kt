/*
 * Runs one countdown timer whose whole state lives in a private SharedPreferences file, so the
 * timer outlives the process, and restoreAfterBoot re-arms it after a reboot. start, pause, resume
 * and reset rewrite that state with a blocking commit, then arm or cancel a single broadcast alarm
 * aimed at FocusTimerReceiver for the deadline. Each start, resume and reset bumps a generation
 * counter that the alarm intent carries, and finishIfDue drops any alarm whose generation is
 * stale. snapshot is the read-only view and works out the remaining time from the deadline while
 * the timer runs.
 */
package com.branotor.app

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

object FocusTimerManager {
    private const val PREFS = "branotor_focus_timer"
    /**
     * The request code is fixed, so only one timer alarm PendingIntent exists, and cancelAlarm can
     * find it without knowing its generation.
     */
    private const val TIMER_REQUEST_CODE = 8091
    /**
     * Also reused as the request code of the notification's content PendingIntent.
     */
    private const val TIMER_NOTIFICATION_ID = 8092
    private const val TIMER_CHANNEL_ID = "branotor_focus_timer_v1"

    private const val PHASE = "phase"
    private const val DURATION = "duration_millis"
    private const val REMAINING = "remaining_millis"
    private const val DEADLINE = "deadline_epoch_millis"
    /**
     * This key is used both in preferences and as the extra name on the alarm intent.
     */
    private const val GENERATION = "generation"
    private const val LABEL = "label"
    /**
     * Records whether the last alarm scheduling succeeded. start and resume first write false and
     * set it only after the alarm call returns.
     */
    private const val ALARM_SCHEDULED = "alarm_scheduled"

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Only reads. A RUNNING timer whose deadline has passed is reported as FINISHED, while
     * preferences still say RUNNING until finishIfDue runs.
     */
    fun snapshot(context: Context, nowMillis: Long = System.currentTimeMillis()): FocusTimerSnapshot {
        val store = prefs(context)
        // Defaults to 1_500_000 ms (25 minutes) and is clamped to 1 s..86_399_000 ms (23:59:59),
        // the same range that start accepts.
        val duration = store.getLong(DURATION, 1_500_000L).coerceIn(1_000L, 86_399_000L)
        // An unknown or corrupt phase name makes valueOf throw, so the phase falls back to IDLE.
        val storedPhase = runCatching {
            FocusTimerPhase.valueOf(store.getString(PHASE, FocusTimerPhase.IDLE.name)!!)
        }.getOrDefault(FocusTimerPhase.IDLE)
        val remaining = if (storedPhase == FocusTimerPhase.RUNNING) {
            FocusTimerCalculations.remainingMillis(store.getLong(DEADLINE, 0L), nowMillis)
        } else {
            // Paused, idle and finished timers keep their remaining time in storage, clamped to
            // 0..duration. For example, a stored 2_000_000 with a duration of 1_500_000 reads as
            // 1_500_000.
            store.getLong(REMAINING, duration).coerceIn(0L, duration)
        }
        val phase = if (storedPhase == FocusTimerPhase.RUNNING && remaining == 0L) {
            FocusTimerPhase.FINISHED
        } else {
            storedPhase
        }
        return FocusTimerSnapshot(
            phase,
            duration,
            remaining,
            store.getString(LABEL, "Focus session").orEmpty(),
            store.getBoolean(ALARM_SCHEDULED, false),
        )
    }

    fun start(context: Context, durationMillis: Long, label: String): FocusTimerSnapshot {
        require(durationMillis in 1_000L..86_399_000L) {
            "Invalid timer duration"
        }
        // The old alarm and notification are cleared first, so a restart never leaves the previous
        // timer's alert pending.
        cancelAlarm(context)
        cancelNotification(context)
        val store = prefs(context)
        // A new generation makes any alarm broadcast still in flight for the old timer fail the
        // check in finishIfDue.
        val generation = store.getLong(GENERATION, 0L) + 1L
        val deadline = System.currentTimeMillis() + durationMillis
        // For example, "  Deep work  " becomes "Deep work", and a blank label falls back to the
        // default.
        val safeLabel = label.trim().take(60).ifBlank { "Focus session" }
        // commit blocks until the write is done, so the state is on disk before the alarm that
        // depends on it is armed.
        val committed = store.edit()
            .putLong(DURATION, durationMillis)
            .putLong(REMAINING, durationMillis)
            .putLong(DEADLINE, deadline)
            .putLong(GENERATION, generation)
            .putString(LABEL, safeLabel)
            .putString(PHASE, FocusTimerPhase.RUNNING.name)
            .putBoolean(ALARM_SCHEDULED, false)
            .commit()
        if (!committed) throw IllegalStateException("Could not save timer")
        val scheduled = scheduleAlarm(context, deadline, generation)
        // apply updates the in-memory preferences at once, so the snapshot below already sees the
        // flag.
        store.edit().putBoolean(ALARM_SCHEDULED, scheduled).apply()
        return snapshot(context)
    }

    fun pause(context: Context): FocusTimerSnapshot {
        val current = snapshot(context)
        // snapshot reports an overdue run as FINISHED, so pausing after the deadline changes
        // nothing.
        if (current.phase != FocusTimerPhase.RUNNING) return current
        cancelAlarm(context)
        // Remaining time is frozen from the snapshot and the deadline is cleared. The generation
        // stays, since the alarm is cancelled and finishIfDue ignores any phase other than
        // RUNNING.
        prefs(context).edit()
            .putString(PHASE, FocusTimerPhase.PAUSED.name)
            .putLong(REMAINING, current.remainingMillis)
            .putLong(DEADLINE, 0L)
            .putBoolean(ALARM_SCHEDULED, false)
            .commit()
        return snapshot(context)
    }

    fun resume(context: Context): FocusTimerSnapshot {
        val current = snapshot(context)
        // Only a paused timer with time left resumes; any other state is returned unchanged.
        if (current.phase != FocusTimerPhase.PAUSED || current.remainingMillis <= 0L) return current
        val store = prefs(context)
        // For example, 600_000 ms left and resumed at time T gives a deadline of T + 600_000. The
        // fresh generation rejects any alarm from before the pause.
        val deadline = System.currentTimeMillis() + current.remainingMillis
        val generation = store.getLong(GENERATION, 0L) + 1L
        val committed = store.edit()
            .putString(PHASE, FocusTimerPhase.RUNNING.name)
            .putLong(DEADLINE, deadline)
            .putLong(GENERATION, generation)
            .putBoolean(ALARM_SCHEDULED, false)
            .commit()
        if (!committed) throw IllegalStateException("Could not save timer")
        // FLAG_UPDATE_CURRENT in pendingIntent replaces the extras of the existing alarm intent,
        // and setting the same PendingIntent again replaces its alarm.
        val scheduled = scheduleAlarm(context, deadline, generation)
        store.edit().putBoolean(ALARM_SCHEDULED, scheduled).apply()
        return snapshot(context)
    }

    fun reset(context: Context): FocusTimerSnapshot {
        cancelAlarm(context)
        cancelNotification(context)
        val store = prefs(context)
        // Returns to idle with the full last duration, so the timer shows as ready to start again.
        val duration = store.getLong(DURATION, 1_500_000L)
        store.edit()
            .putString(PHASE, FocusTimerPhase.IDLE.name)
            .putLong(REMAINING, duration)
            .putLong(DEADLINE, 0L)
            .putLong(GENERATION, store.getLong(GENERATION, 0L) + 1L)
            .putBoolean(ALARM_SCHEDULED, false)
            .commit()
        return snapshot(context)
    }

    /**
     * Leaving the finished state is the same full reset, which also removes the notification.
     */
    fun dismissFinished(context: Context): FocusTimerSnapshot = reset(context)

    // An alarm carrying an outdated generation belongs to a timer that was restarted or reset and is ignored.
    fun finishIfDue(context: Context, expectedGeneration: Long? = null, notify: Boolean): Boolean {
        // Returns true only when this call moved the timer to FINISHED. expectedGeneration is null
        // for callers such as restoreAfterBoot, which skip the generation check.
        val store = prefs(context)
        if (store.getString(PHASE, "") != FocusTimerPhase.RUNNING.name) return false
        val generation = store.getLong(GENERATION, 0L)
        if (expectedGeneration != null && generation != expectedGeneration) return false
        val deadline = store.getLong(DEADLINE, 0L)
        // An alarm that arrives before the deadline is re-armed for the same deadline and
        // generation. Calls without a generation just report that the timer is not yet due.
        if (deadline > System.currentTimeMillis()) {
            if (expectedGeneration != null) scheduleAlarm(context, deadline, generation)
            return false
        }
        // Only phase, remaining and the alarm flag change; the deadline and generation keep their
        // values.
        val committed = store.edit()
            .putString(PHASE, FocusTimerPhase.FINISHED.name)
            .putLong(REMAINING, 0L)
            .putBoolean(ALARM_SCHEDULED, false)
            .commit()
        // A failed commit neither notifies nor reports success.
        if (committed && notify) notifyFinished(context)
        return committed
    }

    /**
     * AlarmManager alarms do not survive a reboot, so a timer still running is re-armed with its
     * stored generation. A timer that expired while the device was off finishes without a
     * notification.
     */
    fun restoreAfterBoot(context: Context) {
        val store = prefs(context)
        if (store.getString(PHASE, "") != FocusTimerPhase.RUNNING.name) return
        val deadline = store.getLong(DEADLINE, 0L)
        if (deadline <= System.currentTimeMillis()) {
            finishIfDue(context, notify = false)
        } else {
            val scheduled = scheduleAlarm(context, deadline, store.getLong(GENERATION, 0L))
            store.edit().putBoolean(ALARM_SCHEDULED, scheduled).apply()
        }
    }

    /**
     * PendingIntents match on component, action and request code but not on extras, so every
     * generation maps to the same PendingIntent. With FLAG_NO_CREATE the call returns null when
     * none exists.
     */
    private fun pendingIntent(context: Context, generation: Long, flags: Int): PendingIntent? {
        val intent = Intent(context, FocusTimerReceiver::class.java).apply {
            action = "${context.packageName}.FOCUS_TIMER_FINISHED"
            putExtra(GENERATION, generation)
        }
        return PendingIntent.getBroadcast(
            context,
            TIMER_REQUEST_CODE,
            intent,
            flags or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    private fun cancelAlarm(context: Context) {
        // Generation 0 has no effect on the lookup because extras don't affect matching; null
        // means no alarm is pending.
        val pending = pendingIntent(context, 0L, PendingIntent.FLAG_NO_CREATE) ?: return
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pending)
        // Cancelling the PendingIntent itself as well lets a later FLAG_NO_CREATE lookup see that
        // nothing is pending.
        pending.cancel()
    }

    private fun scheduleAlarm(context: Context, deadline: Long, generation: Long): Boolean {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pending = pendingIntent(context, generation, PendingIntent.FLAG_UPDATE_CURRENT) ?: return false
        // If setWakeUpAlarm throws SecurityException, the inexact setAndAllowWhileIdle with
        // RTC_WAKEUP is tried. Any other failure returns false, which callers store in
        // ALARM_SCHEDULED.
        return try {
            alarmManager.setWakeUpAlarm(deadline, pending)
            true
        } catch (_: SecurityException) {
            try {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, deadline, pending)
                true
            } catch (_: Exception) {
                false
            }
        } catch (_: Exception) {
            false
        }
    }

    private fun cancelNotification(context: Context) {
        // Failures are swallowed, so a failed cancel never stops start or reset.
        runCatching { NotificationManagerCompat.from(context).cancel(TIMER_NOTIFICATION_ID) }
    }

    private fun notifyFinished(context: Context) {
        // From Android 13, posting needs the POST_NOTIFICATIONS runtime permission. Without it the
        // timer still finishes, but silently.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                TIMER_CHANNEL_ID,
                "BranoTor Focus Timer",
                NotificationManager.IMPORTANCE_HIGH,
            ).apply {
                description = "Alert when a focus timer finishes"
                enableVibration(true)
            }
            // Creating a channel whose ID already exists does not reset the user's settings for
            // it, so this can run on every finish.
            manager.createNotificationChannel(channel)
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // Tapping opens the app's launcher activity; if there is no launch intent, the
        // notification has no tap action.
        val contentIntent = launch?.let {
            PendingIntent.getActivity(
                context,
                TIMER_NOTIFICATION_ID,
                it,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        }
        val notification = NotificationCompat.Builder(context, TIMER_CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
            .setContentTitle("BranoTor Timer")
            .setContentText("Your scheduled focus time is complete.")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()
        // Any failure to post is ignored, because the timer state is already FINISHED.
        try {
            NotificationManagerCompat.from(context).notify(TIMER_NOTIFICATION_ID, notification)
        } catch (_: Exception) {
        }
    }
}
