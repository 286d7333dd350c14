package com.branotor.app.data

import android.content.Context
import android.os.SystemClock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the app is open right now. MainActivity shows only the lock screen unless the state is
 * UNLOCKED (or PIN_NOT_ENABLED, when there is nothing to unlock with).
 */
object AppSecuritySessionManager {
    enum class SessionState { INITIALIZING, LOCKED, UNLOCKED, PIN_NOT_ENABLED }

    private val state = MutableStateFlow(SessionState.INITIALIZING)
    val sessionState: StateFlow<SessionState> = state.asStateFlow()

    // The one authentication in progress. A token is matched by identity, so a newer attempt, a
    // lock or a PIN change makes every older token worthless.
    private var pendingToken: Any? = null

    // When the unlocked app went to the background; null while it is in front or locked.
    private var backgroundedAt: Long? = null

    // Set while the user is in a system file or folder picker the app opened itself.
    private var selectingDocument = false

    @Synchronized
    fun initialize(context: Context) {
        if (state.value == SessionState.INITIALIZING) lockNow(context)
    }

    /** Ends the session. Without a PIN there is nothing to log in with, so none is asked for. */
    @Synchronized
    fun lockNow(context: Context) {
        pendingToken = null
        backgroundedAt = null
        selectingDocument = false
        state.value = if (AppSecurityManager.isPinEnabled(context)) SessionState.LOCKED else SessionState.PIN_NOT_ENABLED
    }

    // A new, changed or removed PIN always ends the session that the old one opened.
    fun onPinConfigurationChanged(context: Context) = lockNow(context)

    @Synchronized
    fun onScreenTurnedOff(context: Context) {
        if (state.value == SessionState.UNLOCKED && AppSecuritySettings.isLockOnScreenOffEnabled(context)) {
            lockNow(context)
        }
    }

    @Synchronized
    fun onAppBackgrounded(context: Context) {
        if (state.value == SessionState.UNLOCKED && !selectingDocument) {
            backgroundedAt = SystemClock.elapsedRealtime()
        }
    }

    /** Locks when the app stayed away at least as long as the chosen auto-lock delay. */
    @Synchronized
    fun onAppForegrounded(context: Context) {
        val since = backgroundedAt ?: return
        backgroundedAt = null
        val away = SystemClock.elapsedRealtime() - since
        if (state.value == SessionState.UNLOCKED && away >= AppSecuritySettings.getAutoLockDuration(context).millis) {
            lockNow(context)
        }
    }

    /**
     * Starts one authentication and returns its token, or null when there is no PIN to stand
     * behind it.
     */
    @Synchronized
    fun beginAuthentication(context: Context): Any? {
        if (!AppSecurityManager.isPinEnabled(context)) return null
        return Any().also { pendingToken = it }
    }

    // The phone screen lock unlocks the same session as the PIN.
    fun beginCredentialAuthentication(context: Context): Any? = beginAuthentication(context)

    @Synchronized
    fun isAuthenticationPending(token: Any): Boolean = pendingToken === token

    /** Opens the session, but only for the token of the authentication still in progress. */
    @Synchronized
    fun markAuthenticated(context: Context, token: Any?): Boolean {
        if (token == null || pendingToken !== token || !AppSecurityManager.isPinEnabled(context)) return false
        pendingToken = null
        backgroundedAt = null
        state.value = SessionState.UNLOCKED
        return true
    }

    @Synchronized
    fun cancelAuthentication(token: Any?) {
        if (token != null && pendingToken === token) pendingToken = null
    }

    /**
     * Called before a system picker opens: leaving the app for it does not start the auto-lock.
     * Refused while locked, so a picker never opens over the lock screen.
     */
    @Synchronized
    fun beginExternalDocumentSelection(): Boolean {
        val open = state.value == SessionState.UNLOCKED || state.value == SessionState.PIN_NOT_ENABLED
        if (open) selectingDocument = true
        return open
    }

    @Synchronized
    fun endExternalDocumentSelection() {
        selectingDocument = false
    }
}
