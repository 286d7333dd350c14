package com.branotor.app.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.branotor.app.data.AppSecurityController.SecurityResult
import com.branotor.app.data.AppSecuritySessionManager.SessionState
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

/** The session rules that auto-lock, screen-off lock and the backup file pickers rest on. */
@RunWith(RobolectricTestRunner::class)
class SecuritySessionTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val session = AppSecuritySessionManager

    @Before
    fun unlockedWithPin() {
        runBlocking {
            assertEquals(SecurityResult.Success, AppSecurityController.setupPin(context, "2580".toCharArray()))
            assertEquals(SecurityResult.Success, AppSecurityController.unlockWithPin(context, "2580".toCharArray()))
        }
        assertEquals(SessionState.UNLOCKED, session.sessionState.value)
    }

    private fun awayFor(seconds: Long) {
        session.onAppBackgrounded(context)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds))
        session.onAppForegrounded(context)
    }

    @Test
    fun autoLockWaitsForTheChosenDelay() {
        assertTrue(AppSecuritySettings.setAutoLockDuration(context, AppSecuritySettings.AutoLockDuration.ONE_MINUTE))
        awayFor(59)
        assertEquals(SessionState.UNLOCKED, session.sessionState.value)
        awayFor(60)
        assertEquals(SessionState.LOCKED, session.sessionState.value)
    }

    @Test
    fun aFilePickerDoesNotLockButIsRefusedWhileLocked() {
        assertTrue(session.beginExternalDocumentSelection())
        awayFor(600)
        session.endExternalDocumentSelection()
        assertEquals(SessionState.UNLOCKED, session.sessionState.value)
        awayFor(0)
        assertEquals(SessionState.LOCKED, session.sessionState.value)
        assertFalse(session.beginExternalDocumentSelection())
    }

    @Test
    fun screenOffLocksOnlyWhenChosen() {
        assertTrue(AppSecuritySettings.setLockOnScreenOffEnabled(context, false))
        session.onScreenTurnedOff(context)
        assertEquals(SessionState.UNLOCKED, session.sessionState.value)
        assertTrue(AppSecuritySettings.setLockOnScreenOffEnabled(context, true))
        session.onScreenTurnedOff(context)
        assertEquals(SessionState.LOCKED, session.sessionState.value)
    }

    @Test
    fun wrongPinsAreCountedAndLockOutRefusesEvenTheRightPin() = runBlocking {
        session.lockNow(context)
        // A malformed PIN is refused before verification and costs no attempt.
        assertEquals(SecurityResult.InvalidPinFormat, AppSecurityController.unlockWithPin(context, "25".toCharArray()))
        for (left in 4 downTo 1) {
            assertEquals(SecurityResult.IncorrectPin(left), AppSecurityController.unlockWithPin(context, "0000".toCharArray()))
        }
        assertEquals(SecurityResult.TemporarilyLocked(30_000L), AppSecurityController.unlockWithPin(context, "0000".toCharArray()))
        assertTrue(AppSecurityController.unlockWithPin(context, "2580".toCharArray()) is SecurityResult.TemporarilyLocked)
        assertEquals(SessionState.LOCKED, session.sessionState.value)
    }
}
