/*
 * Drives each security task through its Compose screen in a Robolectric FragmentActivity. The
 * outcome is then checked in the stores and in the shared session state. Each test starts from a
 * locked session, often sets a PIN through AppSecurityController, shows a screen and then types
 * and clicks by visible labels. Work that the screens post to the main looper, system prompts
 * included, only runs when waitFor idles that looper. So results are read only after a waitFor.
 */
package com.branotor.app

import android.app.KeyguardManager
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.fragment.app.FragmentActivity
import com.branotor.app.data.AppSecurityAttemptManager
import com.branotor.app.data.AppSecurityController
import com.branotor.app.data.AppSecurityManager
import com.branotor.app.data.AppSecuritySessionManager
import com.branotor.app.data.AppSecuritySessionManager.SessionState
import com.branotor.app.data.AppSecuritySettings
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowSystemClock

/**
 * The security jobs, each from the screen that starts it (hosted as MainActivity hosts it, in a
 * FragmentActivity). The face/fingerprint sensor and the phone lock are Robolectric's shadows.
 */
@RunWith(RobolectricTestRunner::class)
class SecurityScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: FragmentActivity
    /**
     * This is snapshot state read inside privacyScreen's content. Setting it recomposes
     * PrivacyScreen into its locked or unlocked form without new content being set.
     */
    private var locked by mutableStateOf(false)
    /**
     * It is read afresh on each access, so assertions see the session state at that moment.
     */
    private val state get() = AppSecuritySessionManager.sessionState.value

    @Before
    fun start() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The session object outlives a test; the stored PIN does not.
        AppSecuritySessionManager.lockNow(activity)
    }

    private fun show(content: @Composable () -> Unit) = activity.setContent { content() }

    private fun privacyScreen() = show { PrivacyScreen(activity, locked = locked, onBack = {}) }

    /**
     * Matches an editable field by its label, so a button or message with the same words is not
     * picked.
     */
    private fun field(label: String) = compose.onNode(hasText(label) and hasSetTextAction())

    /**
     * Scrolls the field into view first, because lower fields on these scrolling screens may be
     * off screen.
     */
    private fun type(label: String, text: String) = field(label).performScrollTo().performTextInput(text)

    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    // Work posted to the main thread (activity scope, the system prompt) runs as the looper idles.
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        // The condition is checked after each idle, so the wait ends as soon as posted work
        // produces the result. It fails after 20 seconds.
        condition()
    }

    /**
     * This is true when any node holds the text, and it does not fail when none does, so it can be
     * polled inside waitFor.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun unlockEnabled() = compose.onAllNodes(hasText("Unlock") and isEnabled()).fetchSemanticsNodes().isNotEmpty()

    /**
     * Sets the PIN straight through the controller, blocking until it finishes. It fails unless
     * the result is Success.
     */
    private fun pinSet(pin: String) = runBlocking {
        assertEquals(AppSecurityController.SecurityResult.Success, AppSecurityController.setupPin(activity, pin.toCharArray()))
    }

    private fun unlockedWith(pin: String) = runBlocking {
        assertEquals(AppSecurityController.SecurityResult.Success, AppSecurityController.unlockWithPin(activity, pin.toCharArray()))
    }

    /**
     * Waits until a biometric prompt is showing, then has the shadow report a successful
     * authentication to it.
     */
    private fun passPrompt() {
        waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
    }

    @Test
    fun registerRefusesOneLetterNameAndMismatchedPinThenCreatesProfileAndPin() {
        var registered = false
        show { LocalRegistrationGateScreen(activity, alreadyRegistered = false, onRegistered = { registered = true }) }
        // Both the name and the confirmation are wrong at first. The name message shows first,
        // then the PIN message once the name is fixed, and only the third press registers.
        type("Full name", "A")
        type("Create 4 or 6 digit App PIN", "1234")
        type("Confirm PIN", "1243")
        click("Register securely")
        compose.onNodeWithText("Enter a valid name and optional email.").assertExists()
        field("Full name").performTextReplacement("Asha Devi")
        click("Register securely")
        compose.onNodeWithText("Create and confirm the same 4 or 6 digit PIN.").assertExists()
        field("Confirm PIN").performTextReplacement("1234")
        click("Register securely")
        // Registration completes through posted work, so the callback is awaited before the stored
        // name and PIN are checked.
        waitFor { registered }
        assertEquals("Asha Devi", LocalProfileStore.name(activity))
        assertTrue(AppSecurityManager.verifyPin(activity, "1234".toCharArray()))
        // The new PIN is what lets the user in.
        assertEquals(SessionState.LOCKED, state)
    }

    @Test
    fun pinUnlocksAndWrongPinsAreCountedUntilLockOut() {
        pinSet("1234")
        locked = true
        privacyScreen()
        type("Current PIN", "9999")
        click("Unlock")
        waitFor { shown("Incorrect PIN") }
        // One wrong PIN leaves four attempts, so five wrong PINs in a row use them all.
        assertEquals(4, AppSecurityAttemptManager.getRemainingAttempts(activity))
        type("Current PIN", "1234")
        click("Unlock")
        waitFor { shown("Success") }
        // The loop below expects four attempts left after its first wrong PIN, so the count starts
        // again from five after this unlock.
        assertEquals(SessionState.UNLOCKED, state)

        AppSecuritySessionManager.lockNow(activity)
        // Iteration it expects 4 - it attempts left, from 4 down to 0. The last failure may show
        // the lock-out message instead.
        repeat(5) {
            type("Current PIN", "9999")
            click("Unlock")
            // The screen is ready for the next try once its report has enabled the button again.
            waitFor { shown("Temporarily locked") || AppSecurityAttemptManager.getRemainingAttempts(activity) == 4 - it && unlockEnabled() }
        }
        // During the 30-second lock-out, Unlock stays disabled even with the right PIN typed, and
        // the session stays locked.
        waitFor { shown("Try again in 30 seconds") }
        type("Current PIN", "1234")
        compose.onNodeWithText("Unlock").assertIsNotEnabled()
        assertEquals(SessionState.LOCKED, state)
    }

    @Test
    fun faceOrFingerprintIsEnabledWithThePinThenUnlocks() {
        // The shadow makes the device report a strong biometric sensor that can authenticate.
        val sensor = Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java))
        sensor.setCanAuthenticate(true)
        sensor.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        pinSet("1234")
        privacyScreen()
        type("Current PIN", "1234")
        // The current PIN is typed before enabling. Success and the stored setting come only after
        // the prompt is passed.
        click("Enable Face / Fingerprint")
        passPrompt()
        waitFor { shown("Success") }
        assertTrue(AppSecuritySettings.isBiometricEnabled(activity))

        // Switching PrivacyScreen to its locked form brings up the face or fingerprint unlock
        // button.
        locked = true
        click("Unlock with face / fingerprint")
        passPrompt()
        waitFor { state == SessionState.UNLOCKED }
    }

    @Test
    fun phoneScreenLockIsEnabledWithThePinThenUnlocks() {
        // The keyguard shadow reports a secure phone lock for the screen to build on.
        shadowOf(activity.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        pinSet("1234")
        privacyScreen()
        type("Current BranoTor PIN", "1234")
        // This screen labels its field Current BranoTor PIN and reports Status: ENABLED rather
        // than Success.
        click("Enable Phone Screen Lock")
        waitFor { shown("Status: ENABLED") }

        locked = true
        click("Unlock with phone screen lock")
        // Unlocking with the phone lock also goes through a system prompt, which the shadow passes
        // here.
        passPrompt()
        waitFor { state == SessionState.UNLOCKED }
    }

    @Test
    fun pinIsChangedThenDisabled() {
        pinSet("1234")
        privacyScreen()
        type("Current PIN", "1234")
        // A six-digit PIN replaces the four-digit one, so afterwards only the new PIN verifies.
        type("New PIN (4 or 6 digits)", "246810")
        type("Confirm new PIN", "246810")
        click("Change PIN")
        waitFor { shown("Success") }
        assertTrue(AppSecurityManager.verifyPin(activity, "246810".toCharArray()))
        assertFalse(AppSecurityManager.verifyPin(activity, "1234".toCharArray()))

        type("Current PIN", "246810")
        // Disabling takes the current PIN and leaves the session in PIN_NOT_ENABLED, not LOCKED.
        click("Disable PIN")
        waitFor { state == SessionState.PIN_NOT_ENABLED }
        assertFalse(AppSecurityManager.isPinEnabled(activity))
    }

    @Test
    fun lockNowAutoLockDelayAndScreenOffLock() {
        pinSet("1234")
        unlockedWith("1234")
        privacyScreen()
        click("Lock now")
        assertEquals(SessionState.LOCKED, state)

        unlockedWith("1234")
        // The options in order: Immediately, After 30 seconds, After 1 minute, After 5 minutes.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton))[2]
            .performScrollTo().performClick()
        // With a one-minute delay, 59 seconds away keeps the session unlocked and 60 seconds locks
        // it. The delay therefore counts as reached at exactly 60 seconds.
        compose.onNodeWithText("Current setting: After 1 minute").assertExists()
        awayFor(59)
        assertEquals(SessionState.UNLOCKED, state)
        awayFor(60)
        assertEquals(SessionState.LOCKED, state)

        unlockedWith("1234")
        // The single toggleable node turns the screen-off lock off, so turning the screen off
        // leaves the session unlocked. The second click turns it back on, and the screen-off call
        // then locks.
        compose.onNode(isToggleable()).performScrollTo().performClick()
        AppSecuritySessionManager.onScreenTurnedOff(activity)
        assertEquals(SessionState.UNLOCKED, state)
        compose.onNode(isToggleable()).performScrollTo().performClick()
        AppSecuritySessionManager.onScreenTurnedOff(activity)
        assertEquals(SessionState.LOCKED, state)
    }

    // What MainActivity's onStop and onStart report when the user leaves for a while.
    private fun awayFor(seconds: Long) {
        AppSecuritySessionManager.onAppBackgrounded(activity)
        // The shadow clock moves between background and foreground, so the session manager sees
        // that much time away.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds))
        AppSecuritySessionManager.onAppForegrounded(activity)
    }

    @Test
    fun profileIsEditedLoggedOutOfAndRemoved() {
        pinSet("1234")
        // The profile is saved and the session unlocked first, so the profile screen opens on an
        // existing profile.
        assertTrue(LocalProfileStore.save(activity, "Asha", ""))
        unlockedWith("1234")
        var left = false
        var removed = false
        show { LocalProfileScreen(onBack = { left = true }, onOpenSecurity = {}, onProfileRemoved = { removed = true }) }
        field("Name").performTextReplacement("Asha Devi")
        field("Email (optional)").performTextInput("asha@example.in")
        click("Save profile")
        compose.onNodeWithText("Local profile saved. Use App PIN or Phone Lock to log in.").assertExists()
        assertEquals("asha@example.in", LocalProfileStore.email(activity))

        // Log out now sits low on the screen, so the scrollable container is scrolled to it first.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Log out now"))
        click("Log out now")
        assertTrue(left)
        assertEquals(SessionState.LOCKED, state)

        // Removal asks for confirmation, and only the Remove button clears the profile and calls
        // onProfileRemoved.
        click("Remove local profile")
        compose.onNodeWithText("Remove").performClick()
        assertTrue(removed)
        assertFalse(LocalProfileStore.isRegistered(activity))
    }
}
