/*
 * Starts a biometric unlock. It gets a token from the security controller, shows the biometric
 * prompt with it, and passes the prompt's result to the finishing step together with the same
 * Compose states.
 */
package com.branotor.app

import androidx.fragment.app.FragmentActivity
import com.branotor.app.data.AppBiometricController
import com.branotor.app.data.AppSecurityController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun androidx.compose.runtime.MutableState<Boolean>.biometricUnlock(
    activity: FragmentActivity,
    message: androidx.compose.runtime.MutableState<String>,
    scope: CoroutineScope,
    enabled: androidx.compose.runtime.MutableState<Boolean>,
    biometric: androidx.compose.runtime.MutableState<Boolean>,
    deviceCredential: androidx.compose.runtime.MutableState<Boolean>,
) {
    val token = AppSecurityController.beginBiometricUnlock(activity)
    // With no token, no prompt is shown. The receiver state is reset to false and the message says
    // why.
    if (token == null) {
        value = false
        message.value = "Biometric unavailable"
    } else {
        AppBiometricController.authenticate(activity, token) { result ->
            scope.launch {
                finishBiometricUnlockAndReport(
                    activity = activity,
                    token = token,
                    result = result,
                    message = message,
                    enabled = enabled,
                    biometric = biometric,
                    deviceCredential = deviceCredential,
                )
            }
        }
    }
}
