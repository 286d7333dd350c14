/*
 * Hosts the premium store dialog and, while activation is set, the activation code dialog,
 * switched by the same flag. activation is Compose state, so writes from the test show or hide the
 * code dialog; unlocked counts successful activations. Under Robolectric the billing connection
 * reports itself unavailable, so no products load and ownership comes only from TestPurchases,
 * which is cleared after each test.
 */
package com.branotor.app

import android.util.Base64
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The premium gate as MainActivity wires it: the store dialog, its owner button, the code dialog. */
@RunWith(RobolectricTestRunner::class)
class PremiumStoreTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: FragmentActivity
    /**
     * Compose state, so setting it from the test body recomposes and opens the code dialog.
     */
    private var activation by mutableStateOf(false)
    private var unlocked = 0

    @Before
    fun start() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContent {
            // Asking to buy opens the code dialog; the store's own unlock callback does nothing
            // here.
            PremiumStoreDialog(onOpenPurchase = { activation = true }, onUnlocked = {})
            // A success counts one unlock and closes the dialog, and dismissing closes it without
            // counting.
            if (activation) ActivationCodeDialog(onSuccess = { unlocked++; activation = false }, onDismiss = { activation = false })
        }
    }

    @After
    fun dropPurchases() = TestPurchases.clear()

    @Test
    fun storeConnectsFindsNoBillingAndTheOwnerButtonOpensActivation() {
        // Waits until the store has tried to connect and recorded that billing is unavailable.
        compose.waitUntil(5_000) { PremiumStore.status.startsWith("Google Play billing is not available") }
        // The dialog shows Play's answer as it stands.
        compose.waitUntil(5_000) { compose.onAllNodesWithText(PremiumStore.status).fetchSemanticsNodes().isNotEmpty() }
        // Both premium products are listed as not active.
        assertEquals(2, compose.onAllNodesWithText("Not active").fetchSemanticsNodes().size)
        assertTrue(PremiumStore.products.isEmpty())
        // With no products loaded, no purchase button offering to continue is shown.
        assertTrue(compose.onAllNodesWithText("Continue", substring = true).fetchSemanticsNodes().isEmpty())
        // The owner button sits further down the scrolling dialog and is scrolled into view first.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Owner activation: coming soon"))
        compose.onNodeWithText("Owner activation: coming soon").performClick()
        // Clicking it sets activation, and the code dialog's title appears.
        compose.onNodeWithText("Activate BranoTor Premium").assertExists()
    }

    @Test
    fun forgedOrMalformedCodeIsRefusedAndTheDialogStays() {
        // The code dialog is opened directly, without going through the store.
        activation = true
        // A URL-safe Base64 payload with no padding or line breaks, built from plain fields.
        val payload = Base64.encodeToString(
            "com.branotor.app|ALL_MODULES|PERMANENT|APP_OWNER".toByteArray(),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
        // Two codes are tried: one shaped as prefix, payload and a run of "A" characters, and one
        // with no such shape.
        for (code in listOf("MHOWNER1.$payload.${"A".repeat(342)}", "not-a-code")) {
            compose.onNode(hasText("Owner or Device Activation Code") and hasSetTextAction()).performTextReplacement(code)
            compose.onNodeWithText("Activate").performClick()
            compose.onNodeWithText("Activation code is not valid.").assertExists()
        }
        compose.onNodeWithText("Activate BranoTor Premium").assertExists()
        // Neither code counts as an unlock, neither turns on the owner licence, and neither
        // unlocks attendance.
        assertEquals(0, unlocked)
        assertFalse(OwnerPremiumLicense.isActive(activity))
        assertFalse(PremiumStore.attendance(activity))
    }

    @Test
    fun purchaseHandedInByTheTestMakesAttendanceActive() {
        compose.waitUntil(5_000) { PremiumStore.status.startsWith("Google Play billing is not available") }
        // The purchase is handed in only after the failed connection, so the status checked above
        // is already settled.
        TestPurchases.hand(PremiumStore.ATTENDANCE_PRODUCT)
        // Attendance becomes active and travel does not, as only one product was handed in.
        assertTrue(PremiumStore.attendance(activity))
        assertFalse(PremiumStore.travel())
        // The open dialog now shows one product as Active and the other as Not active.
        compose.onNodeWithText("Active").assertExists()
        compose.onNodeWithText("Not active").assertExists()
    }
}
