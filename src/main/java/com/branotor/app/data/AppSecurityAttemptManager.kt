package com.branotor.app.data

import android.content.Context

/**
 * Counts wrong PINs and, after MAX_ATTEMPTS of them in a row, refuses every PIN for LOCK_MILLIS.
 * Both are stored, so closing the app does not reset them.
 */
object AppSecurityAttemptManager {
    private const val PREFS_NAME = "branotor_app_security_attempts"
    private const val FAILED = "failed_attempts"
    private const val LOCKED_UNTIL = "locked_until"
    private const val MAX_ATTEMPTS = 5
    private const val LOCK_MILLIS = 30_000L

    private fun preferences(context: Context) =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Capped at LOCK_MILLIS, so setting the clock back cannot stretch a lock. */
    @Synchronized
    fun getRemainingLockMillis(context: Context): Long {
        val lockedUntil = preferences(context).getLong(LOCKED_UNTIL, 0L)
        return (lockedUntil - System.currentTimeMillis()).coerceIn(0L, LOCK_MILLIS)
    }

    fun isTemporarilyLocked(context: Context): Boolean = getRemainingLockMillis(context) > 0L

    /** Tries left before the next wrong PIN starts a lock. */
    @Synchronized
    fun getRemainingAttempts(context: Context): Int =
        (MAX_ATTEMPTS - preferences(context).getInt(FAILED, 0)).coerceAtLeast(0)

    /**
     * Returns the length of the lock this failure started, or 0 when it started none. The count
     * starts again after a lock, so each further run of MAX_ATTEMPTS wrong PINs locks again.
     */
    @Synchronized
    fun recordFailedAttempt(context: Context): Long {
        val failed = preferences(context).getInt(FAILED, 0) + 1
        val editor = preferences(context).edit()
        val lockMillis = if (failed >= MAX_ATTEMPTS) LOCK_MILLIS else 0L
        if (lockMillis > 0L) {
            editor.putInt(FAILED, 0).putLong(LOCKED_UNTIL, System.currentTimeMillis() + lockMillis)
        } else {
            editor.putInt(FAILED, failed)
        }
        editor.commit()
        return lockMillis
    }

    @Synchronized
    fun resetFailedAttempts(context: Context) {
        preferences(context).edit().remove(FAILED).remove(LOCKED_UNTIL).commit()
    }
}
