/*
 * Locks the app session when a login PIN is enabled but the session state still reports
 * PIN_NOT_ENABLED.
 */
package com.branotor.app

import androidx.compose.runtime.State
import com.branotor.app.data.AppSecuritySessionManager

private fun MainActivity.lockIfPinNotEnabled(
    loginPinEnabled: Boolean,
    session: State<AppSecuritySessionManager.SessionState>
) {
    // Both conditions must hold, and the session state is read at the moment of the call.
    if (loginPinEnabled &&
        session.value == AppSecuritySessionManager.SessionState.PIN_NOT_ENABLED
    ) {
        AppSecuritySessionManager.lockNow(this)
    }
}
