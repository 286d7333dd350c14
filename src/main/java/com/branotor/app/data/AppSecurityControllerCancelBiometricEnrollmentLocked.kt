/*
 * Cancels a pending biometric enrollment under securityMutex, which serializes it with the other
 * locked security operations. A stale token changes nothing.
 */
package com.branotor.app.data

import android.content.Context
import kotlinx.coroutines.sync.withLock

private suspend fun AppSecurityController.cancelBiometricEnrollmentLocked(
    appContext: Context,
    pending: Any
) {
    securityMutex.withLock {
        AppBiometricEnrollmentManager.cancelEnrollment(
            context = appContext,
            token = pending
        )
    }
}
