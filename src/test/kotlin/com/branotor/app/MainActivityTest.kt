/*
 * Starts the whole MainActivity under Robolectric on a tall screen, over a saved profile, an App
 * PIN and two accounts with entries on both sides of the current month's start. start builds the
 * activity and, unless told not to, unlocks it with the same PIN through AppSecurityController;
 * dashboard then waits for the dashboard's hint text. The tests act on text and content
 * descriptions and check the dashboard sums, the statement, the search, premium gating, the
 * greeting, hidden amounts, closing and the locked start.
 */
package com.branotor.app

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.branotor.app.data.Account
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.AppSecurityController
import com.branotor.app.data.BillAccount
import com.branotor.app.data.BillRecord
import com.branotor.app.data.Transaction
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The program from its start: MainActivity over a registered profile with an App PIN, unlocked
 * with that PIN (as the lock screen does) unless a test keeps it locked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The application context, since setup runs before any activity exists.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var activity: MainActivity

    @Before
    fun registerWithEntries() = runBlocking {
        // The moving ticker asks for frames forever, so Compose would never be idle: the
        // "Dynamic animations" switch stops it, as a user may.
        OfflinePreferences.prefs(context).edit().putBoolean("animations", false).commit()
        // The save returns a Boolean, so a failed registration stops the test here and not at some
        // later wait.
        assertTrue(LocalProfileStore.save(context, "Asha Devi", ""))
        // The PIN set here is the one start unlocks with; setup must report Success.
        assertEquals(AppSecurityController.SecurityResult.Success, AppSecurityController.setupPin(context, PIN.toCharArray()))
        val db = AppDatabase.getDatabase(context)
        // Saving opens at 100; Wallet keeps its default opening balance.
        db.accountDao().insertAccounts(listOf(Account(id = 1, name = "Saving", openingBalance = 100.0), Account(id = 2, name = "Wallet")))
        // This month: 500 in and 120 out of Saving; last month: 40 out of Wallet.
        val monthStart = dashboardMonthBounds().first
        db.accountDao().saveTransactionsAndAdjustBalance(listOf(
            Transaction(0, 1, "INCOME", 500.0, "", monthStart + 1, "UPI", "Salary June"),
            Transaction(0, 1, "EXPENSE", 120.0, "", monthStart, "Cash", "Flat rent"),
            Transaction(0, 2, "EXPENSE", 40.0, "", monthStart - 1, "Card", "Tea")
        ))
    }

    @After
    fun dropInstance() {
        dropDatabaseInstance()
    }

    /**
     * The unlock runs after setup, with the activity as its context; unlock = false leaves the
     * lock screen up.
     */
    private fun start(unlock: Boolean = true) {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        if (unlock) runBlocking {
            assertEquals(AppSecurityController.SecurityResult.Success, AppSecurityController.unlockWithPin(activity, PIN.toCharArray()))
        }
    }

    /**
     * substring lets a test match a label that carries other text around it.
     */
    private fun shown(text: String, substring: Boolean = false) =
        compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String, substring: Boolean = false) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        shown(text, substring)
    }

    /**
     * performScrollTo is not wrapped here, so the node must sit inside a scrollable container.
     */
    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    private fun dashboard() {
        start()
        // The hint appears only on the unlocked dashboard, so reaching it shows that the lock has
        // been passed.
        waitFor("Tap an account to see its statement.")
    }

    @Test
    fun dashboardShowsThisMonthsIncomeExpenseAndTheBalances() {
        dashboard()
        // Saving 100 + 500 - 120, Wallet -40, together 440; last month's 40 is not this month's.
        listOf("₹500.00", "₹120.00", "₹440.00", "₹480.00", "-₹40.00").forEach(::waitFor)
    }

    @Test
    fun addEntrySavesAnEntryThatTheDashboardCounts() {
        dashboard()
        click("＋  Add entry")
        waitFor("Amount (₹)")
        // The label also appears as plain text, so the set-text action picks the field itself.
        compose.onNode(hasText("Amount (₹)") and hasSetTextAction()).performTextInput("250")
        click("Income")
        click("Save")
        // Income 500 + 250; Saving 480 + 250.
        waitFor("₹750.00")
        waitFor("₹730.00")
    }

    @Test
    fun anAccountOpensItsStatement() {
        dashboard()
        click("Saving")
        waitFor("Details: Salary June")
        // Tea belongs to Wallet, so Saving's statement must not list it.
        assertFalse(shown("Details: Tea"))
    }

    @Test
    fun theMoreMenusSearchFindsAndOpensTheNotesScreen() {
        dashboard()
        compose.onNodeWithText("More").performClick()
        // The More menu's search field is labelled "⌕"; "reminder" has to match the notes screen
        // and not the stopwatch.
        compose.onNode(hasText("⌕") and hasSetTextAction()).performTextInput("reminder")
        waitFor("Notes & tasks")
        assertFalse(shown("Stopwatch"))
        compose.onNodeWithText("Notes & tasks").performClick()
        waitFor("Add Note / Task")
        // Back returns to the More menu that the screen was opened from.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Explore BranoTor")
        assertFalse(shown("Add Note / Task"))
    }

    @Test
    fun theAttendanceTileOpensTheStoreWhileUnpaid() {
        dashboard()
        compose.onNode(hasContentDescription("Duty Attendance - Premium module")).performScrollTo().performClick()
        waitFor("Premium modules")
        // Two "Not active" labels mean that both premium modules are listed as unpaid.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Not active")).fetchSemanticsNodes().size == 2 }
        assertFalse(PremiumStore.attendance(activity))
    }

    @Test
    fun theTravelTileOpensTheStoreNotTheRegisterWhileUnpaid() {
        dashboard()
        compose.onNode(hasContentDescription("Travel Register - Premium module")).performScrollTo().performClick()
        waitFor("Premium modules")
        assertFalse(shown("Journeys, odometer readings and distance"))
        assertFalse(PremiumStore.travel())
    }

    @Test
    fun aGreetingSavedForTodayShowsOnTheDashboardWithoutLeavingIt() {
        dashboard()
        compose.onNodeWithText("More").performClick()
        click("Day greetings & holidays")
        compose.onNode(hasText("Greeting message") and hasSetTextAction()).performTextInput("Happy work anniversary")
        click("Save")
        waitFor("Greeting saved for selected date.")
        click("‹  Back")
        waitFor("Happy work anniversary", substring = true)
    }

    @Test
    fun hiddenAmountsHideTheTickersBillAmountUntilShown() {
        // Written before the activity starts, so the dashboard opens with its amounts hidden.
        OfflinePreferences.prefs(context).edit().putBoolean("hide_dashboard_amounts", true).commit()
        runBlocking {
            val bills = AppDatabase.getDatabase(context).billRegisterDao()
            val account = bills.insertAccount(BillAccount(name = "Power", kind = "Electricity")).toInt()
            val now = System.currentTimeMillis()
            // Due 86,400,000 ms (one day) after now; 33,300 paise is ₹333.00 at 100 paise to the
            // rupee.
            bills.insertRecord(BillRecord(accountId = account, billDate = now, dueDate = now + 86_400_000L, amountPaise = 33_300))
        }
        dashboard()
        // The ticker masks the amount as "₹ ••••" until "Show amounts" is tapped.
        waitFor("Power · ₹ •••• ·", substring = true)
        assertFalse(shown("₹333.00", substring = true))
        click("Show amounts")
        waitFor("Power · ₹333.00 ·", substring = true)
    }

    @Test
    fun closeBranoTorStaysOrClosesTheApp() {
        dashboard()
        compose.onNode(hasContentDescription("Close BranoTor")).performClick()
        waitFor("Close BranoTor?")
        compose.onNodeWithText("Stay").performClick()
        // Waits for the dismissal to recompose before checking that the dialog is gone.
        compose.waitForIdle()
        assertFalse(shown("Close BranoTor?"))
        assertFalse(activity.isFinishing)
        compose.onNode(hasContentDescription("Close BranoTor")).performClick()
        compose.onNodeWithText("Close app").performClick()
        // "Close app" finishes the activity; "Stay" only dismissed the dialog.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLockedStartShowsThePinScreenNotTheDashboard() {
        // Without the unlock the lock screen asks for the current PIN and keeps the add button
        // away.
        start(unlock = false)
        waitFor("Current PIN")
        assertFalse(shown("＋  Add entry"))
    }

    private companion object {
        /**
         * Used both to set up the PIN and to unlock with it.
         */
        const val PIN = "1234"
    }
}
