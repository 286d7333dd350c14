/*
 * Holding securityMutex, this starts a biometric authentication session only when biometric is
 * enabled and no temporary lockout is active. Otherwise it returns null.
 */
package com.branotor.app.data

import android.content.Context
import kotlinx.coroutines.sync.withLock

private suspend fun AppSecurityController.beginBiometricUnlockLocked(context: Context): Any? = securityMutex.withLock {
    val applicationContext = context.applicationContext

    if (
        !AppSecuritySettings.isBiometricEnabled(applicationContext) ||
        AppSecurityAttemptManager.isTemporarilyLocked(applicationContext)
    ) {
        return@withLock null
    }

    AppSecuritySessionManager.beginAuthentication(applicationContext)
}
