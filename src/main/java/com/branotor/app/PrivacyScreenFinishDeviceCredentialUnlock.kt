/*
 * Completes a device-credential unlock by passing the token and the prompt's success flag to
 * AppSecurityController, then its outcome to report with the screen's state holders.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.branotor.app.data.AppSecurityController

internal suspend fun finishDeviceCredentialUnlock(activity: FragmentActivity, token: Any, success: Boolean, message: MutableState<String>, enabled: MutableState<Boolean>, biometric: MutableState<Boolean>, deviceCredential: MutableState<Boolean>, busy: MutableState<Boolean>) {
    report(activity, message, enabled, biometric, deviceCredential, busy, AppSecurityController.finishDeviceCredentialUnlock(activity, token, success))
}
