/*
 * Completes biometric enrollment after the prompt: the token from preparation and the prompt's
 * result go to AppSecurityController, and its outcome goes to report to update the screen state.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.branotor.app.data.AppBiometricController
import com.branotor.app.data.AppSecurityController

internal suspend fun finishBiometricEnrollment(activity: FragmentActivity, token: Any, result: AppBiometricController.AuthenticationResult, message: MutableState<String>, enabled: MutableState<Boolean>, biometric: MutableState<Boolean>, deviceCredential: MutableState<Boolean>, busy: MutableState<Boolean>) {
    report(activity, message, enabled, biometric, deviceCredential, busy, AppSecurityController.finishBiometricEnrollment(activity, token, result))
}
