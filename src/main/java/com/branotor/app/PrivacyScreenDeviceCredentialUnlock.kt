/*
 * Flips device-credential unlock through AppSecurityController and passes its outcome to report.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.branotor.app.data.AppSecurityController

internal suspend fun deviceCredentialUnlock(activity: FragmentActivity, secret: CharArray, deviceCredential: MutableState<Boolean>, message: MutableState<String>, enabled: MutableState<Boolean>, biometric: MutableState<Boolean>, busy: MutableState<Boolean>) {
    try {
        // Requests the inverse of deviceCredential.value, so each call toggles the setting.
        report(activity, message, enabled, biometric, deviceCredential, busy, AppSecurityController.setDeviceCredentialUnlock(activity, secret, !deviceCredential.value))
    } finally {
        // Both steps sit in finally, so the secret is wiped and busy cleared even if the call
        // throws.
        secret.fill('\u0000')
        busy.value = false
    }
}
