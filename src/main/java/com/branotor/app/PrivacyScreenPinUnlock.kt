/*
 * Unlocks with the old PIN through AppSecurityController and returns that call's result directly.
 */
package com.branotor.app

import androidx.fragment.app.FragmentActivity
import com.branotor.app.data.AppSecurityController

internal suspend fun pinUnlock(activity: FragmentActivity, old: CharArray, new: CharArray) =
    AppSecurityController.unlockWithPin(activity, old)
