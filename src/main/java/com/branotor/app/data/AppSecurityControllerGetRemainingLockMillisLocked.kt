/*
 * Reads the remaining lockout time in milliseconds under securityMutex, using the application
 * context.
 */
package com.branotor.app.data

import android.content.Context
import kotlinx.coroutines.sync.withLock

private suspend fun AppSecurityController.getRemainingLockMillisLocked(context: Context): Long = securityMutex.withLock {
    AppSecurityAttemptManager.getRemainingLockMillis(context.applicationContext)
}
