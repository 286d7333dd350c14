/*
 * Turns the PIN off by passing the entered current PIN to the security controller.
 */
package com.branotor.app

import androidx.fragment.app.FragmentActivity
import com.branotor.app.data.AppSecurityController

internal suspend fun FragmentActivity.disablePinFromScreen(currentPin: CharArray): AppSecurityController.SecurityResult =
    AppSecurityController.disablePin(this, currentPin)
