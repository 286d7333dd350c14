package com.branotor.app

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Sets a wake-up alarm at [at]: exact, or from Android 12 without the exact-alarm permission an
 * inexact one, which may come a little late.
 */
internal fun AlarmManager.setWakeUpAlarm(at: Long, pending: PendingIntent) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !canScheduleExactAlarms()) {
        setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, pending)
    } else {
        setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, pending)
    }
}

/** A note's reminder: an exact alarm per note id whose receiver posts the note's notification. */
object ReminderScheduler {
    private const val CHANNEL_ID = "branotor_note_reminders_v1"
    private const val EXTRA_NOTE_ID = "noteId"
    private const val EXTRA_TITLE = "title"
    private const val EXTRA_DETAILS = "details"

    private fun action(context: Context) = "${context.packageName}.NOTE_REMINDER"

    // The note id is the request code, so each note has one alarm and a new time replaces the old.
    private fun pendingIntent(context: Context, noteId: Int, flags: Int, title: String = "", details: String = ""): PendingIntent? =
        PendingIntent.getBroadcast(
            context,
            noteId,
            Intent(context, ReminderReceiver::class.java).setAction(action(context))
                .putExtra(EXTRA_NOTE_ID, noteId)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_DETAILS, details),
            flags or PendingIntent.FLAG_IMMUTABLE,
        )

    fun scheduleReminder(context: Context, noteId: Int, title: String, details: String, at: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pending = pendingIntent(context, noteId, PendingIntent.FLAG_UPDATE_CURRENT, title, details) ?: return
        alarmManager.setWakeUpAlarm(at, pending)
    }

    fun cancelReminder(context: Context, noteId: Int) {
        val pending = pendingIntent(context, noteId, PendingIntent.FLAG_NO_CREATE) ?: return
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pending)
        pending.cancel()
    }

    internal fun notify(context: Context, intent: Intent) {
        // Android 13+ posts nothing without the permission; the note itself is unaffected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) return
        val noteId = intent.getIntExtra(EXTRA_NOTE_ID, 0)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "BranoTor Note Reminders", NotificationManager.IMPORTANCE_HIGH))
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            PendingIntent.getActivity(context, noteId, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val details = intent.getStringExtra(EXTRA_DETAILS).orEmpty()
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(intent.getStringExtra(EXTRA_TITLE).orEmpty().ifBlank { "Note reminder" })
            .setContentText(details)
            .setStyle(NotificationCompat.BigTextStyle().bigText(details))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)
            .setAutoCancel(true)
            .setContentIntent(launch)
            .build()
        NotificationManagerCompat.from(context).notify(noteId, notification)
    }
}

/** Receives a note's reminder alarm and posts its notification. */
class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "${context.packageName}.NOTE_REMINDER") ReminderScheduler.notify(context, intent)
    }
}
