/*
 * Checks that an activity window and a Compose dialog window both carry FLAG_SECURE by default.
 * Both lose it together once development capture is allowed, and both get it back when
 * DevelopmentTools.disableScreenshots runs. The dialog picks its secure policy from captureAllowed
 * during composition and records its own window so the test can read its flags.
 */
package com.branotor.app

import android.view.Window
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Windows kept secure against screenshots, recordings and the recents preview. */
@RunWith(RobolectricTestRunner::class)
class SecureWindowsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * This is true when the window's layout flags include FLAG_SECURE. The infix and binds tighter
     * than !=, so the mask is applied before the comparison.
     */
    private val Window.secure get() = attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0

    @Test
    fun activityAndDialogWindowsStaySecure() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var dialogWindow: Window? = null
        // The activity window as MainActivity.onCreate registers it, a dialog as RoyalMoreMenu opens it.
        DevelopmentCaptureWindows.register(activity.window)
        activity.setContent {
            val policy = if (DevelopmentCaptureWindows.captureAllowed) SecureFlagPolicy.SecureOff else SecureFlagPolicy.SecureOn
            Dialog(onDismissRequest = {}, properties = DialogProperties(securePolicy = policy)) {
                // The dialog's content view sits under a DialogWindowProvider, which gives the
                // dialog's own window rather than the activity's.
                dialogWindow = (LocalView.current.parent as DialogWindowProvider).window
                ObserveDevelopmentDialogWindow()
                Text("Balance")
            }
        }
        // The composition and dialog must settle before any flags are read, and again after each
        // switch.
        compose.waitForIdle()
        assertTrue(activity.window.secure)
        assertTrue(dialogWindow!!.secure)

        // Capture allowed in a development build, then switched off again on pause or screen off.
        DevelopmentCaptureWindows.setCaptureAllowed(true)
        compose.waitForIdle()
        assertFalse(activity.window.secure)
        assertFalse(dialogWindow!!.secure)
        DevelopmentTools.disableScreenshots()
        compose.waitForIdle()
        assertTrue(activity.window.secure)
        assertTrue(dialogWindow!!.secure)
        // Removes the registration so the activity window is not kept in the shared registry after
        // this test.
        DevelopmentCaptureWindows.unregister(activity.window)
    }
}
