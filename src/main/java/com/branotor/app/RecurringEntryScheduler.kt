package com.branotor.app

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.room.withTransaction
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Transaction
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * One alarm per recurring entry (request code = entry id). When it fires, [RecurringEntryReceiver]
 * posts every entry that is due, so a missed alarm is caught up by the next one.
 */
object RecurringEntryScheduler {
    private const val ACTION = "com.branotor.app.RECURRING_ENTRY_DUE"
    private const val EXTRA_ENTRY_ID = "entryId"
    private val postLock = Mutex()

    fun schedule(context: Context, entryId: Int, at: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pending = pendingIntent(context, entryId, PendingIntent.FLAG_UPDATE_CURRENT) ?: return
        // A late alarm still posts the entry with its own due date.
        alarmManager.setWakeUpAlarm(at, pending)
    }

    fun cancel(context: Context, entryId: Int) {
        val pending = pendingIntent(context, entryId, PendingIntent.FLAG_NO_CREATE) ?: return
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pending)
        pending.cancel()
    }

    private fun pendingIntent(context: Context, entryId: Int, flag: Int): PendingIntent? =
        PendingIntent.getBroadcast(
            context,
            entryId,
            Intent(context, RecurringEntryReceiver::class.java).setAction(ACTION).putExtra(EXTRA_ENTRY_ID, entryId),
            flag or PendingIntent.FLAG_IMMUTABLE
        )

    /**
     * Turns every due entry into transactions, one per missed date up to [now] and not past its
     * end date, through the balance-keeping save; then moves nextRunAt on and sets the next alarm.
     */
    suspend fun postDueEntries(context: Context, now: Long = System.currentTimeMillis()) = postLock.withLock {
        val database = AppDatabase.get(context)
        for (entry in database.recurringEntryDao().getDueEntries(now)) {
            var next = entry.nextRunAt
            val posted = mutableListOf<Transaction>()
            while (next <= now && (entry.endDate == null || next <= entry.endDate)) {
                posted += Transaction(0, entry.accountId, entry.type, entry.amount, entry.category, next, entry.paymentMethod, entry.note)
                next = advance(next, entry.frequency, entry.startDate)
            }
            // An entry past its end date posts nothing; its date still moves on so it is not due again.
            if (next == entry.nextRunAt) next = advance(next, entry.frequency, entry.startDate)
            val updated = entry.copy(nextRunAt = next, lastGeneratedAt = if (posted.isEmpty()) entry.lastGeneratedAt else now)
            // Posting and the new date are one write, so an entry never posts twice for a date.
            database.withTransaction {
                if (posted.isNotEmpty()) database.accountDao().saveTransactionsAndAdjustBalance(posted)
                database.recurringEntryDao().update(updated)
            }
            if (updated.endDate == null || next <= updated.endDate) schedule(context, entry.id, next)
        }
    }

    private fun advance(from: Long, frequency: String, startDate: Long): Long {
        val calendar = Calendar.getInstance().apply { timeInMillis = from }
        when (frequency) {
            "DAILY" -> calendar.add(Calendar.DAY_OF_MONTH, 1)
            "WEEKLY" -> calendar.add(Calendar.WEEK_OF_YEAR, 1)
            "YEARLY" -> calendar.add(Calendar.YEAR, 1)
            else -> calendar.add(Calendar.MONTH, 1)
        }
        // A month or year step returns to the start date's day where the month has it, so a 31st
        // cut to the 28th in February is the 31st again in March.
        if (frequency != "DAILY" && frequency != "WEEKLY") {
            val day = Calendar.getInstance().apply { timeInMillis = startDate }.get(Calendar.DAY_OF_MONTH)
            calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
        }
        return calendar.timeInMillis
    }
}

/** Named in the manifest; the alarm of [RecurringEntryScheduler] starts it. */
class RecurringEntryReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val result = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                RecurringEntryScheduler.postDueEntries(context.applicationContext)
            } finally {
                result?.finish()
            }
        }
    }
}
