/*
 * Prepares a token from the secret, then prompts for biometrics and finishes enrollment with the
 * prompt's result.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.branotor.app.data.AppBiometricController
import com.branotor.app.data.AppSecurityController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun prepareBiometricEnrollment(activity: FragmentActivity, secret: CharArray, message: MutableState<String>, enabled: MutableState<Boolean>, biometric: MutableState<Boolean>, deviceCredential: MutableState<Boolean>, busy: MutableState<Boolean>, scope: CoroutineScope) {
    val preparation = try {
        AppSecurityController.prepareBiometricEnrollment(activity, secret)
    } finally {
        // Zeroed in finally so the secret is cleared even if preparation throws.
        secret.fill('\u0000')
    }
    val token = preparation.token
    // A null token means preparation ended without a prompt, so its result is reported directly.
    if (token == null) {
        report(activity, message, enabled, biometric, deviceCredential, busy, preparation.result)
    } else {
        // The prompt's result is finished in a new coroutine on scope, reusing the same token.
        AppBiometricController.authenticateEnrollment(activity, token) { result -> scope.launch { finishBiometricEnrollment(activity, token, result, message, enabled, biometric, deviceCredential, busy) } }
    }
}
