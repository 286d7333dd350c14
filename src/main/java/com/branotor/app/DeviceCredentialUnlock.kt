/*
 * Starts an unlock through the phone's screen lock. It gets a token from the security controller,
 * then passes the prompt result, the token and the Compose states to the result handler.
 */
package com.branotor.app

import androidx.fragment.app.FragmentActivity
import com.branotor.app.data.AppPhoneLockController
import com.branotor.app.data.AppSecurityController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun androidx.compose.runtime.MutableState<Boolean>.deviceCredentialUnlock(
    activity: FragmentActivity,
    message: androidx.compose.runtime.MutableState<String>,
    scope: CoroutineScope,
    enabled: androidx.compose.runtime.MutableState<Boolean>,
    biometric: androidx.compose.runtime.MutableState<Boolean>,
    deviceCredential: androidx.compose.runtime.MutableState<Boolean>,
) {
    val token = AppSecurityController.beginDeviceCredentialUnlock(activity)
    if (token == null) {
        value = false
        message.value = "Phone screen lock unavailable"
    } else {
        // Unlike the biometric path, the token is not given to the prompt. It is kept only for the
        // result handler.
        AppPhoneLockController.authenticate(activity) { result ->
            scope.launch {
                // The handler suspends, so the result is handled in a coroutine in the given
                // scope.
                handleDeviceCredentialAuthResult(activity, token, result, message, enabled, biometric, deviceCredential)
            }
        }
    }
}
