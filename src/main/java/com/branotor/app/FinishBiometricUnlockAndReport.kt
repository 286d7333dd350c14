/*
 * Completes a biometric unlock. The token and prompt result become a security result, which is
 * reported into the message, the three toggle states and the receiver state.
 */
package com.branotor.app

import androidx.fragment.app.FragmentActivity
import com.branotor.app.data.AppBiometricController
import com.branotor.app.data.AppSecurityController

internal suspend fun androidx.compose.runtime.MutableState<Boolean>.finishBiometricUnlockAndReport(
    activity: FragmentActivity,
    token: Any,
    result: AppBiometricController.AuthenticationResult,
    message: androidx.compose.runtime.MutableState<String>,
    enabled: androidx.compose.runtime.MutableState<Boolean>,
    biometric: androidx.compose.runtime.MutableState<Boolean>,
    deviceCredential: androidx.compose.runtime.MutableState<Boolean>,
) {
    reportPrivacyScreenResult(
        activity,
        AppSecurityController.finishBiometricUnlock(activity, token, result),
        message,
        enabled,
        biometric,
        deviceCredential,
        this,
    )
}
