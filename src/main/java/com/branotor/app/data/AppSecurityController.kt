/*
 * Coordinates the app's PIN lock: setting up, changing and disabling the PIN, unlocking by PIN,
 * biometrics or device credential, and enrolling biometric unlock. The PIN and settings changes
 * and each finish step run their body through executeSecurely, which moves to the IO dispatcher
 * and holds securityMutex, so PIN checks, attempt counting and session changes never interleave.
 * Every incoming PIN array is copied on entry and the copy is zeroed in a finally block, leaving
 * the caller's array untouched. Unlocks follow a begin/finish order: a begin call obtains a
 * session token from AppSecuritySessionManager, the finish call marks it authenticated only if the
 * checks still pass, and the token is cancelled in finally whatever the outcome.
 */
package com.branotor.app.data

import android.content.Context
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object AppSecurityController {

    /**
     * Result of every operation here. IncorrectPin carries the attempts left, read after the
     * failure was recorded. TemporarilyLocked carries milliseconds until the lock ends, either the
     * remaining time of an existing lock or the length of a lock just triggered.
     */
    sealed class SecurityResult {
        object Success : SecurityResult()
        object PinAlreadyEnabled : SecurityResult()
        object PinNotEnabled : SecurityResult()
        object InvalidPin : SecurityResult()
        object InvalidPinFormat : SecurityResult()
        object SecurityError : SecurityResult()
        data class IncorrectPin(val remainingAttempts: Int) : SecurityResult()
        data class TemporarilyLocked(val remainingMillis: Long) : SecurityResult()
    }

    /**
     * Pairs the preparation result with the enrollment token; token stays null unless PIN
     * authentication succeeded.
     */
    @Suppress("unused")
    internal data class EnrollmentPreparation(
        val result: SecurityResult,
        val token: Any? = null
    )

    /**
     * Internal so other code in the module can serialize against the same lock; kotlinx Mutex is
     * not reentrant, so code already holding it must not try to lock it again.
     */
    internal val securityMutex = Mutex()

    /**
     * First half of biometric enrollment: verifies the current PIN, then asks
     * AppBiometricEnrollmentManager for a token that the caller later hands to
     * finishBiometricEnrollment or cancelBiometricEnrollment.
     */
    internal suspend fun prepareBiometricEnrollment(
        context: Context,
        currentPin: CharArray
    ): EnrollmentPreparation {
        val appContext = context.applicationContext
        val safePin = currentPin.copyOf()
        /**
         * Declared outside the lambda so the catch block can still reach a token prepared just
         * before cancellation arrived.
         */
        var token: Any? = null

        return try {
            val result = executeSecurely {
                val authentication = authenticatePin(appContext, safePin)

                if (authentication != SecurityResult.Success) {
                    // An authentication failure returns here with token still null, so no
                    // enrollment is left to clean up.
                    return@executeSecurely authentication
                }

                token = AppBiometricEnrollmentManager.prepareEnrollment(appContext)

                SecurityResult.Success
            }

            EnrollmentPreparation(
                result = result,
                token = token
            )
        } catch (cancellationException: CancellationException) {
            // Copied into a val because a var captured and assigned inside a lambda cannot be
            // smart-cast to non-null.
            val pendingToken = token

            // A prepared enrollment must not stay pending when the caller is cancelled.
            if (pendingToken != null) {
                // NonCancellable lets this cleanup suspend even though the coroutine is already
                // cancelled; without it withContext would throw at once. kotlinx's
                // CancellationException is an alias of the caught class on the JVM, so coroutine
                // cancellation lands here.
                withContext(NonCancellable + Dispatchers.IO) {
                    AppBiometricEnrollmentManager.cancelEnrollment(
                        context = appContext,
                        token = pendingToken
                    )
                }
            }

            // Rethrown so cancellation keeps propagating to the caller instead of becoming a
            // result.
            throw cancellationException
        } finally {
            safePin.fill('\u0000')
        }
    }

    /**
     * Second half of enrollment, called with the biometric prompt's outcome; everything is
     * re-checked because PIN, key or lock state can change between prepare and finish.
     */
    internal suspend fun finishBiometricEnrollment(
        context: Context,
        token: Any,
        result: AppBiometricController.AuthenticationResult
    ): SecurityResult = executeSecurely {
        val appContext = context.applicationContext

        // A token that is no longer pending, for example after setupPin, changePin or disablePin
        // invalidated it, fails here without calling cancelEnrollment.
        if (!AppBiometricEnrollmentManager.isEnrollmentPending(token)) {
            return@executeSecurely SecurityResult.SecurityError
        }

        // Any failed condition cancels the enrollment and reports only SecurityError, not which
        // check failed.
        if (
            result != AppBiometricController.AuthenticationResult.Success ||
            !AppSecurityManager.isPinEnabled(appContext) ||
            !AppBiometricKeyManager.hasBiometricKey() ||
            AppSecurityAttemptManager.isTemporarilyLocked(appContext)
        ) {
            AppBiometricEnrollmentManager.cancelEnrollment(
                context = appContext,
                token = token
            )

            return@executeSecurely SecurityResult.SecurityError
        }

        // If the setting cannot be stored, the enrollment is cancelled so it does not stay
        // pending.
        if (!AppSecuritySettings.setBiometricEnabled(
                context = appContext,
                enabled = true
            )
        ) {
            AppBiometricEnrollmentManager.cancelEnrollment(
                context = appContext,
                token = token
            )

            return@executeSecurely SecurityResult.SecurityError
        }

        // Success clears the pending state with invalidatePendingEnrollment, whereas the failure
        // branches use cancelEnrollment.
        AppBiometricEnrollmentManager.invalidatePendingEnrollment()

        SecurityResult.Success
    }

    /**
     * Runs under the mutex so it cannot interleave with finishBiometricEnrollment; it returns
     * Success whatever cancelEnrollment does.
     */
    internal suspend fun cancelBiometricEnrollment(
        context: Context,
        token: Any
    ): SecurityResult = executeSecurely {
        AppBiometricEnrollmentManager.cancelEnrollment(
            context = context.applicationContext,
            token = token
        )

        SecurityResult.Success
    }

    // Runs security operations one at a time, off the caller's thread.
    private suspend fun executeSecurely(operation: () -> SecurityResult): SecurityResult {
        return withContext(Dispatchers.IO) {
            securityMutex.withLock {
                operation()
            }
        }
    }

    /**
     * Format is checked before the enabled flag, so a malformed PIN gets InvalidPinFormat even
     * when a PIN already exists.
     */
    suspend fun setupPin(context: Context, pin: CharArray): SecurityResult {
        val appContext = context.applicationContext
        val safePin = pin.copyOf()

        return try {
            executeSecurely {
                if (!AppSecurityManager.isValidPin(safePin)) {
                    return@executeSecurely SecurityResult.InvalidPinFormat
                }

                if (AppSecurityManager.isPinEnabled(appContext)) {
                    return@executeSecurely SecurityResult.PinAlreadyEnabled
                }

                // Pending enrollment and the session are reset before writing, so they stay reset
                // even if AppSecurityManager.setupPin returns false.
                AppBiometricEnrollmentManager.invalidatePendingEnrollment()
                AppSecuritySessionManager.lockNow(appContext)

                if (AppSecurityManager.setupPin(appContext, safePin)) {
                    AppSecuritySessionManager.onPinConfigurationChanged(appContext)
                    // A new PIN starts with a cleared failure counter.
                    AppSecurityAttemptManager.resetFailedAttempts(appContext)

                    SecurityResult.Success
                } else {
                    SecurityResult.SecurityError
                }
            }
        } finally {
            safePin.fill('\u0000')
        }
    }

    /**
     * Returns null whenever the remaining time is zero or less; for 30000 it returns
     * TemporarilyLocked(30000).
     */
    private fun checkTemporaryLock(context: Context): SecurityResult.TemporarilyLocked? {
        val remaining = AppSecurityAttemptManager.getRemainingLockMillis(context)

        return if (remaining > 0L) {
            SecurityResult.TemporarilyLocked(remaining)
        } else {
            null
        }
    }

    /**
     * recordFailedAttempt returns a lock length; a value above zero means this failure started a
     * lock, otherwise the caller learns how many attempts remain.
     */
    private fun handleIncorrectPin(context: Context): SecurityResult {
        val lockMillis = AppSecurityAttemptManager.recordFailedAttempt(context)

        return if (lockMillis > 0L) {
            SecurityResult.TemporarilyLocked(lockMillis)
        } else {
            SecurityResult.IncorrectPin(
                AppSecurityAttemptManager.getRemainingAttempts(context)
            )
        }
    }

    /**
     * Shared PIN check, called only inside executeSecurely. The lock is checked before the format,
     * so a locked user gets TemporarilyLocked even for a malformed PIN, and a malformed PIN
     * returns before verifyPin and so never counts as a failed attempt.
     */
    private fun authenticatePin(context: Context, pin: CharArray): SecurityResult {
        if (!AppSecurityManager.isPinEnabled(context)) {
            return SecurityResult.PinNotEnabled
        }

        checkTemporaryLock(context)?.let { return it }

        if (!AppSecurityManager.isValidPin(pin)) {
            return SecurityResult.InvalidPinFormat
        }

        return if (AppSecurityManager.verifyPin(context, pin)) {
            AppSecurityAttemptManager.resetFailedAttempts(context)
            SecurityResult.Success
        } else {
            handleIncorrectPin(context)
        }
    }

    suspend fun unlockWithPin(context: Context, pin: CharArray): SecurityResult {
        val appContext = context.applicationContext
        // The token is requested before the PIN is copied, so this early return leaves nothing to
        // zero.
        val token = AppSecuritySessionManager.beginAuthentication(appContext)
            ?: return SecurityResult.SecurityError
        val safePin = pin.copyOf()

        return try {
            executeSecurely {
                // Re-checked under the lock because the token may have been cancelled while this
                // call waited for the mutex.
                if (!AppSecuritySessionManager.isAuthenticationPending(token)) {
                    return@executeSecurely SecurityResult.SecurityError
                }

                val authentication = authenticatePin(appContext, safePin)

                if (authentication != SecurityResult.Success) {
                    return@executeSecurely authentication
                }

                // Even after a correct PIN, the session manager can still refuse the token.
                if (AppSecuritySessionManager.markAuthenticated(appContext, token)) {
                    SecurityResult.Success
                } else {
                    SecurityResult.SecurityError
                }
            }
        } finally {
            safePin.fill('\u0000')
            // The token is cancelled on every path, after success as well.
            AppSecuritySessionManager.cancelAuthentication(token)
        }
    }

    /**
     * Runs on IO without the mutex; returns a session token when biometric unlock is usable right
     * now, otherwise null.
     */
    internal suspend fun beginBiometricUnlock(context: Context): Any? = withContext(Dispatchers.IO) {
        val appContext = context.applicationContext

        if (
            AppSecuritySettings.isBiometricEnabled(appContext) &&
            AppSecurityManager.isPinEnabled(appContext) &&
            AppBiometricKeyManager.hasBiometricKey() &&
            !AppSecurityAttemptManager.isTemporarilyLocked(appContext)
        ) {
            AppSecuritySessionManager.beginAuthentication(appContext)
        } else {
            null
        }
    }

    /**
     * token may be null and is passed on as is. The lock is checked first, so a lock that began
     * after beginBiometricUnlock returns TemporarilyLocked rather than unlocking.
     */
    internal suspend fun finishBiometricUnlock(
        context: Context,
        token: Any?,
        result: AppBiometricController.AuthenticationResult
    ): SecurityResult {
        return try {
            executeSecurely {
                val appContext = context.applicationContext

                checkTemporaryLock(appContext)?.let { return@executeSecurely it }

                if (
                    result == AppBiometricController.AuthenticationResult.Success &&
                    AppSecuritySettings.isBiometricEnabled(appContext) &&
                    AppBiometricKeyManager.hasBiometricKey()
                ) {
                    if (AppSecuritySessionManager.markAuthenticated(appContext, token)) {
                        SecurityResult.Success
                    } else {
                        SecurityResult.SecurityError
                    }
                } else {
                    SecurityResult.SecurityError
                }
            }
        } finally {
            AppSecuritySessionManager.cancelAuthentication(token)
        }
    }

    /**
     * The PIN is required both to enable and to disable; availability of the phone lock is checked
     * only when enabling, so disabling still works after the device lock is removed.
     */
    suspend fun setDeviceCredentialUnlock(
        context: Context,
        currentPin: CharArray,
        enabled: Boolean
    ): SecurityResult {
        val appContext = context.applicationContext
        val safePin = currentPin.copyOf()

        return try {
            executeSecurely {
                val authentication = authenticatePin(appContext, safePin)
                if (authentication != SecurityResult.Success) return@executeSecurely authentication

                if (enabled && !AppPhoneLockController.available(appContext)) {
                    return@executeSecurely SecurityResult.SecurityError
                }

                if (AppSecuritySettings.setDeviceCredentialEnabled(appContext, enabled)) {
                    SecurityResult.Success
                } else {
                    SecurityResult.SecurityError
                }
            }
        } finally {
            safePin.fill('\u0000')
        }
    }

    /**
     * Same pattern as beginBiometricUnlock, gated on the device credential setting and phone lock
     * availability.
     */
    internal suspend fun beginDeviceCredentialUnlock(context: Context): Any? = withContext(Dispatchers.IO) {
        val appContext = context.applicationContext
        if (
            AppSecuritySettings.isDeviceCredentialEnabled(appContext) &&
            AppSecurityManager.isPinEnabled(appContext) &&
            AppPhoneLockController.available(appContext) &&
            !AppSecurityAttemptManager.isTemporarilyLocked(appContext)
        ) {
            AppSecuritySessionManager.beginAuthentication(appContext)
        } else {
            null
        }
    }

    /**
     * success is the device credential prompt's outcome; the same lock-first and re-check order as
     * finishBiometricUnlock applies.
     */
    internal suspend fun finishDeviceCredentialUnlock(
        context: Context,
        token: Any?,
        success: Boolean
    ): SecurityResult {
        return try {
            executeSecurely {
                val appContext = context.applicationContext
                checkTemporaryLock(appContext)?.let { return@executeSecurely it }

                if (
                    success &&
                    AppSecuritySettings.isDeviceCredentialEnabled(appContext) &&
                    AppPhoneLockController.available(appContext)
                ) {
                    if (AppSecuritySessionManager.markAuthenticated(appContext, token)) {
                        SecurityResult.Success
                    } else {
                        SecurityResult.SecurityError
                    }
                } else {
                    SecurityResult.SecurityError
                }
            }
        } finally {
            AppSecuritySessionManager.cancelAuthentication(token)
        }
    }

    /**
     * The new PIN's format is validated before the current PIN is checked, so a malformed new PIN
     * returns InvalidPinFormat without verifying the current one or using up an attempt.
     */
    suspend fun changePin(
        context: Context,
        currentPin: CharArray,
        newPin: CharArray
    ): SecurityResult {
        val appContext = context.applicationContext
        val safeCurrentPin = currentPin.copyOf()
        val safeNewPin = newPin.copyOf()

        return try {
            executeSecurely {
                if (!AppSecurityManager.isValidPin(safeNewPin)) {
                    return@executeSecurely SecurityResult.InvalidPinFormat
                }

                val authentication = authenticatePin(appContext, safeCurrentPin)

                if (authentication != SecurityResult.Success) {
                    return@executeSecurely authentication
                }

                AppBiometricEnrollmentManager.invalidatePendingEnrollment()
                AppSecuritySessionManager.lockNow(appContext)

                if (AppSecurityManager.changePin(appContext, safeCurrentPin, safeNewPin)) {
                    // After a successful change, device credential unlock is switched off; the
                    // boolean this returns is ignored.
                    AppSecuritySettings.setDeviceCredentialEnabled(appContext, false)
                    AppSecuritySessionManager.onPinConfigurationChanged(appContext)

                    SecurityResult.Success
                } else {
                    SecurityResult.SecurityError
                }
            }
        } finally {
            safeCurrentPin.fill('\u0000')
            safeNewPin.fill('\u0000')
        }
    }

    /**
     * Same sequence as changePin: authenticate, reset enrollment and session, then disable and
     * switch off device credential unlock.
     */
    suspend fun disablePin(context: Context, currentPin: CharArray): SecurityResult {
        val appContext = context.applicationContext
        val safePin = currentPin.copyOf()

        return try {
            executeSecurely {
                val authentication = authenticatePin(appContext, safePin)

                if (authentication != SecurityResult.Success) {
                    return@executeSecurely authentication
                }

                AppBiometricEnrollmentManager.invalidatePendingEnrollment()
                AppSecuritySessionManager.lockNow(appContext)

                if (AppSecurityManager.disablePin(appContext, safePin)) {
                    AppSecuritySettings.setDeviceCredentialEnabled(appContext, false)
                    AppSecuritySessionManager.onPinConfigurationChanged(appContext)

                    SecurityResult.Success
                } else {
                    SecurityResult.SecurityError
                }
            }
        } finally {
            safePin.fill('\u0000')
        }
    }

    /**
     * Reads on IO without taking the mutex, so the value can be outdated by the time the caller
     * uses it.
     */
    @Suppress("unused")
    suspend fun getRemainingLockMillis(context: Context): Long = withContext(Dispatchers.IO) {
        AppSecurityAttemptManager.getRemainingLockMillis(context)
    }
}
