/*
 * Holding securityMutex, this starts a device-credential authentication session. It returns null
 * when the credential option is off, the phone lock is unavailable, or a temporary lockout is
 * active.
 */
package com.branotor.app.data

import android.content.Context
import kotlinx.coroutines.sync.withLock

private suspend fun AppSecurityController.beginDeviceCredentialUnlockLocked(context: Context): Any? {
    return securityMutex.withLock {
        val applicationContext = context.applicationContext

        if (
            !AppSecuritySettings.isDeviceCredentialEnabled(applicationContext) ||
            !AppPhoneLockController.available(applicationContext) ||
            AppSecurityAttemptManager.isTemporarilyLocked(applicationContext)
        ) {
            return@withLock null
        }

        AppSecuritySessionManager.beginCredentialAuthentication(applicationContext)
    }
}
