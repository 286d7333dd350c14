/*
 * Chooses between changing and setting up the PIN. If enabled is true, both PINs go to changePin;
 * otherwise only newPin is used.
 */
package com.branotor.app

import androidx.fragment.app.FragmentActivity
import com.branotor.app.data.AppSecurityController

internal suspend fun FragmentActivity.changeOrSetupPin(
    enabled: androidx.compose.runtime.MutableState<Boolean>,
    currentPin: CharArray,
    newPin: CharArray,
): AppSecurityController.SecurityResult = if (enabled.value) {
    AppSecurityController.changePin(this, currentPin, newPin)
} else {
    AppSecurityController.setupPin(this, newPin)
}
