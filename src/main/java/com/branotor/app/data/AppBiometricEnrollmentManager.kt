/*
 * Keeps track of at most one biometric enrollment in progress, using an opaque token object that
 * is compared by identity. prepareEnrollment checks its preconditions, recreates the biometric key
 * and hands out the token. cancelEnrollment turns the biometric setting off and deletes the key,
 * but only for the matching token. Every method is synchronized on this object.
 */
package com.branotor.app.data

import android.content.Context

internal object AppBiometricEnrollmentManager {
    // Token identifying the enrollment currently in progress, if any.
    private var pendingEnrollment: Any? = null

    @Synchronized
    internal fun prepareEnrollment(context: Context): Any {
        // Each check throws IllegalStateException with its message, and the key is left untouched
        // when one fails.
        check(AppSecurityManager.isPinEnabled(context)) {
            "Configure security PIN first."
        }
        check(!AppSecurityAttemptManager.isTemporarilyLocked(context)) {
            "Security is temporarily locked."
        }
        check(AppBiometricController.isBiometricAvailable(context)) {
            "Strong biometric is unavailable."
        }
        check(pendingEnrollment == null) {
            "Enrollment is already in progress."
        }
        check(!AppSecuritySettings.isBiometricEnabled(context)) {
            "Biometric security is already enabled."
        }

        // Deleting first means the new key replaces any key left over from earlier.
        AppBiometricKeyManager.deleteBiometricKey()
        AppBiometricKeyManager.createBiometricKey()

        return Any().also {
            pendingEnrollment = it
        }
    }

    @Synchronized
    internal fun cancelEnrollment(
        context: Context,
        token: Any
    ) {
        // A stale or foreign token returns without touching settings or the key.
        if (pendingEnrollment !== token) return
        pendingEnrollment = null
        try {
            // If setBiometricEnabled reports false, check throws, but the finally block still
            // deletes the key.
            check(
                AppSecuritySettings.setBiometricEnabled(
                    context,
                    false
                )
            )
        } finally {
            AppBiometricKeyManager.deleteBiometricKey()
        }
    }

    @Synchronized
    internal fun isEnrollmentPending(
        token: Any
    ): Boolean = pendingEnrollment === token

    @Synchronized
    internal fun invalidatePendingEnrollment() {
        // This drops the token without deleting the key or changing settings. Afterwards, calls
        // made with the old token find nothing pending.
        pendingEnrollment = null
    }
}
