package com.branotor.app

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.branotor.app.data.AppSecurityController
import com.branotor.app.data.AppSecurityManager
import com.branotor.app.data.AppSecuritySettings

/**
 * PrivacyScreen's report for the helpers that hold its state as MutableState: the message for the
 * result, then the flags read again from storage, since a success may have switched them.
 */
internal fun report(
    activity: FragmentActivity,
    message: MutableState<String>,
    enabled: MutableState<Boolean>,
    biometric: MutableState<Boolean>,
    deviceCredential: MutableState<Boolean>,
    busy: MutableState<Boolean>,
    result: AppSecurityController.SecurityResult,
) {
    message.value = when (result) {
        AppSecurityController.SecurityResult.Success -> "Success"
        is AppSecurityController.SecurityResult.IncorrectPin -> "Incorrect PIN"
        is AppSecurityController.SecurityResult.TemporarilyLocked -> "Temporarily locked"
        else -> "Security operation failed. Check your PIN and try again."
    }
    enabled.value = AppSecurityManager.isPinEnabled(activity)
    biometric.value = AppSecuritySettings.isBiometricEnabled(activity)
    deviceCredential.value = AppSecuritySettings.isDeviceCredentialEnabled(activity)
    busy.value = false
}

// The unlock helpers keep their busy flag as the receiver state.
internal fun reportPrivacyScreenResult(
    activity: FragmentActivity,
    result: AppSecurityController.SecurityResult,
    message: MutableState<String>,
    enabled: MutableState<Boolean>,
    biometric: MutableState<Boolean>,
    deviceCredential: MutableState<Boolean>,
    busy: MutableState<Boolean>,
) = report(activity, message, enabled, biometric, deviceCredential, busy, result)

internal suspend fun MutableState<Boolean>.handleDeviceCredentialAuthResult(
    activity: FragmentActivity,
    token: Any,
    success: Boolean,
    message: MutableState<String>,
    enabled: MutableState<Boolean>,
    biometric: MutableState<Boolean>,
    deviceCredential: MutableState<Boolean>,
) = finishDeviceCredentialUnlock(activity, token, success, message, enabled, biometric, deviceCredential, this)
