/*
 * Tests AppSecuritySessionManager and AppSecurityController together. Before each test a PIN is
 * set and then used to unlock, which leaves the shared session UNLOCKED. awayFor sends the app to
 * the background, moves Robolectric's system clock forward and brings the app back; that is how
 * locking after time away is triggered. One test checks that a file picker started while unlocked
 * keeps the session open through a long absence, and that a picker cannot start once the session
 * is locked. The other counts wrong PINs down to a timed lock-out.
 */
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

/** Rules the unlock and backup jobs rest on: the file-picker exemption and the PIN lock-out. */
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
        // Only the shadow clock moves; no real time passes.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds))
        session.onAppForegrounded(context)
    }

    @Test
    fun aFilePickerDoesNotLockButIsRefusedWhileLocked() {
        // Starting a selection while unlocked is allowed, and it is why the 600 seconds away below
        // do not lock.
        assertTrue(session.beginExternalDocumentSelection())
        awayFor(600)
        session.endExternalDocumentSelection()
        assertEquals(SessionState.UNLOCKED, session.sessionState.value)
        // Once the selection has ended, even zero seconds away locks the session.
        awayFor(0)
        assertEquals(SessionState.LOCKED, session.sessionState.value)
        // While locked, a picker may not start.
        assertFalse(session.beginExternalDocumentSelection())
    }

    @Test
    fun malformedPinsCostNoAttemptAndLockOutRefusesEvenTheRightPin() = runBlocking {
        // Locks first, so every attempt below is a real unlock try.
        session.lockNow(context)
        // A malformed PIN is refused before verification and costs no attempt.
        assertEquals(SecurityResult.InvalidPinFormat, AppSecurityController.unlockWithPin(context, "25".toCharArray()))
        // Four wrong PINs count the remaining attempts down through 4, 3, 2 and 1; the fifth
        // returns a 30,000 ms lock-out.
        for (left in 4 downTo 1) {
            assertEquals(SecurityResult.IncorrectPin(left), AppSecurityController.unlockWithPin(context, "0000".toCharArray()))
        }
        assertEquals(SecurityResult.TemporarilyLocked(30_000L), AppSecurityController.unlockWithPin(context, "0000".toCharArray()))
        // During the lock-out even the right PIN is refused, and the session stays locked.
        assertTrue(AppSecurityController.unlockWithPin(context, "2580".toCharArray()) is SecurityResult.TemporarilyLocked)
        assertEquals(SessionState.LOCKED, session.sessionState.value)
    }
}
