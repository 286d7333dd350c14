package com.branotor.app

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start under the host (README, "Start"): not a test of a job, and named so that
 * `mvn test` leaves it out. It launches MainActivity on a fresh install (the stand-ins of `stubs/`
 * in place), registers a profile with an App PIN on the registration screen, unlocks on the lock
 * screen, and saves what each step shows under target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartLauncher {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // The ticker moves for as long as the dashboard shows, so frames are run by hand: one
        // frame at each look, and Compose counts as settled between them.
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle("Register securely")
        screenshot(activity, "1-registration")
        type("Full name", "Asha Devi")
        type("Create 4 or 6 digit App PIN", "1234")
        type("Confirm PIN", "1234")
        compose.onNodeWithText("Register securely").performScrollTo().performClick()
        settle("Current PIN")
        screenshot(activity, "2-lock")
        type("Current PIN", "1234")
        // The button takes the PIN once the typed text has reached it (a frame later).
        settle(hasText("Unlock") and isEnabled())
        compose.onNodeWithText("Unlock").performScrollTo().performClick()
        settle("Tap an account to see its statement.")
        screenshot(activity, "3-dashboard")
    }

    private fun type(label: String, text: String) =
        compose.onNode(hasText(label) and hasSetTextAction()).performScrollTo().performTextInput(text)

    // The App PIN's key derivation takes seconds on a busy machine.
    private fun settle(text: String) = settle(hasText(text))

    private fun settle(matcher: SemanticsMatcher) = compose.waitUntil(120_000) {
        compose.mainClock.advanceTimeByFrame()
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    /** The window through PixelCopy (Compose's captureToImage does not finish under the host). */
    private fun screenshot(activity: MainActivity, name: String) {
        compose.mainClock.advanceTimeBy(1_000)
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        var result = -1
        PixelCopy.request(activity.window, bitmap, { result = it }, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        check(result == PixelCopy.SUCCESS) { "PixelCopy result $result" }
        val file = File("target/start/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
    }
}
