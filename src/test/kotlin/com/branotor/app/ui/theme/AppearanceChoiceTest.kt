/*
 * Shows OfflinePreferencesDialog inside BranoTorTheme on a ComponentActivity, picks a palette and
 * dark mode, closes the dialog, and then checks what the theme provides. The content lambda copies
 * LocalRoyalAppearance and the colour scheme's background into local variables on every
 * composition, so after waitForIdle they hold the values drawn after the choice. The open flag is
 * Compose state, so the dialog's onClose removes the dialog, and the test can see that it closed.
 */
package com.branotor.app.ui.theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.branotor.app.OfflinePreferencesDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What is chosen in Appearance & Dashboard is what the theme draws by once the dialog closes. A
 * phone-sized screen keeps the theme chips inside the dialog without scrolling its page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppearanceChoiceTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun paletteAndDarkModeChosenInTheDialogReachTheTheme() {
        // use closes the controller, which tears the activity down when the test ends.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().use { controller ->
            var open by mutableStateOf(true)
            // Overwritten by the theme content on every composition; these starting values only
            // matter before the first one.
            var appearance = RoyalAppearance()
            var background = Color.Unspecified
            controller.get().setContent {
                BranoTorTheme {
                    appearance = LocalRoyalAppearance.current
                    background = MaterialTheme.colorScheme.background
                    if (open) OfflinePreferencesDialog(onClose = { open = false })
                }
            }
            // Before anything is chosen, the theme is light.
            assertFalse(appearance.darkTheme)

            // Picks the palette chip, then the dark-mode chip, by their titles.
            compose.onNodeWithText(RoyalPalette.EMERALD.title).performScrollTo().performClick()
            compose.onNodeWithText(RoyalThemeMode.DARK.title).performScrollTo().performClick()
            // Back is matched by substring because its label carries more text.
            compose.onNodeWithText("Back", substring = true).performClick()
            // Lets the dialog close and the theme recompose before the captured values are read.
            compose.waitForIdle()

            // onClose ran, so the dialog is gone.
            assertFalse(open)
            assertEquals(RoyalPalette.EMERALD, appearance.palette)
            assertEquals(RoyalThemeMode.DARK, appearance.mode)
            assertTrue(appearance.darkTheme)
            // The dark scheme takes its background from the chosen palette.
            assertEquals(RoyalPalette.EMERALD.deep, background)
        }
    }
}
