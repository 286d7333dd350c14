/*
 * Runs a security operation while holding securityMutex and turns any ordinary exception into
 * SecurityResult.SecurityError.
 */
package com.branotor.app.data

import com.branotor.app.data.AppSecurityController.SecurityResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock

private suspend fun AppSecurityController.executeSecurelyLocked(operation: () -> SecurityResult): SecurityResult {
    return securityMutex.withLock {
        try {
            operation()
        } catch (e: CancellationException) {
            // Rethrowing lets coroutine cancellation propagate instead of being reported as a
            // security error.
            throw e
        } catch (e: Exception) {
            SecurityResult.SecurityError
        }
    }
}
