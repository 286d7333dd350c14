/*
 * Composes each ledger screen on its own inside BranoTorTheme on a Robolectric FragmentActivity,
 * over two accounts, two subcategories of Saving and four entries placed around the current
 * month's start. Callbacks such as onSave, onEdit and onSubcategory are collected into lists, so a
 * test can check what a screen hands back. Some tests swap a screen's input through mutableStateOf
 * to check that it recomposes with the new data. assertRows waits for every expected text before
 * checking the absent ones, so an absence is never checked against a list that has not loaded yet.
 */
package com.branotor.app

import android.content.Context
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.branotor.app.data.Account
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Subcategory
import com.branotor.app.data.Transaction
import com.branotor.app.ui.theme.BranoTorTheme
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The ledger screens, each composed as MainActivity calls it, over entries saved through
 * AccountDao. A tall screen keeps every list row composed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h4000dp")
class MoneyScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so every use asks AppDatabase for its current instance.
     */
    private val db: AppDatabase get() = AppDatabase.getDatabase(context)
    private lateinit var activity: FragmentActivity
    /**
     * Loaded after the entries are saved, so the balances passed to screens already include them.
     */
    private lateinit var accounts: List<Account>
    /**
     * Both subcategories belong to account 1 (Saving); Wallet has none.
     */
    private val rent = Subcategory(id = 1, accountId = 1, name = "Rent")
    private val fuel = Subcategory(id = 2, accountId = 1, name = "Fuel")

    @Before
    fun start() = runBlocking {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        db.accountDao().insertAccounts(listOf(Account(id = 1, name = "Saving", openingBalance = 100.0), Account(id = 2, name = "Wallet")))
        db.subcategoryDao().insertSubcategory(rent)
        db.subcategoryDao().insertSubcategory(fuel)
        // One millisecond either side of the month's start: this month and the last.
        val monthStart = dashboardMonthBounds().first
        // monthStart itself counts as this month: this month holds the salary (500 in) and the
        // rent (120 out), last month holds Tea (40 out) and the refund (70 in).
        db.accountDao().saveTransactionsAndAdjustBalance(listOf(
            Transaction(0, 1, "INCOME", 500.0, "", monthStart + 1, "UPI", "Salary June"),
            Transaction(0, 1, "EXPENSE", 120.0, "Rent", monthStart, "Cash", "Flat rent"),
            Transaction(0, 2, "EXPENSE", 40.0, "", monthStart - 1, "Card", "Tea"),
            Transaction(0, 1, "INCOME", 70.0, "Rent", monthStart - 2, "Cash", "Refund")
        ))
        // Saving's balance is now 100 + 500 − 120 + 70 = 550, the figure the statement test
        // expects.
        accounts = db.accountDao().getAllAccounts()
    }

    @After
    fun dropInstance() {
        dropDatabaseInstance()
    }

    private fun show(content: @Composable () -> Unit) = activity.setContent { BranoTorTheme { content() } }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        shown(text)
    }

    /**
     * Absences are asserted only after every present row has appeared.
     */
    private fun assertRows(present: List<String>, absent: List<String>) {
        present.forEach { waitFor(it) }
        absent.forEach { assertFalse("$it is listed", shown(it)) }
    }

    private fun field(label: String) = compose.onNode(hasText(label) and hasSetTextAction())

    /**
     * Dropdown items are drawn in a popup, so requiring a popup ancestor picks the menu's "Wallet"
     * and not the selected value.
     */
    private fun menuItem(text: String) = compose.onNode(hasText(text) and hasAnyAncestor(isPopup()))

    @Test
    fun newEntryHandsTheTypedEntryToOnSaveAndRefusesAnEmptyOrZeroAmount() {
        // Receives every transaction that onSave is handed; an empty list means the save was
        // refused.
        val saved = mutableListOf<Transaction>()
        show {
            NewEntryScreen(
                accounts = accounts, db = db, existingTransaction = null, presetAccountId = 1, presetCategory = "Rent",
                isSaving = false, saveError = null, onBack = {}, onSave = { saved += it }
            )
        }
        waitFor("Rent")
        compose.onNodeWithText("Save").performClick()
        // Saving with the amount left empty shows this error and calls no onSave.
        waitFor("Enter an amount greater than ₹0.")
        field("Amount (₹)").performTextInput("0")
        compose.onNodeWithText("Save").performClick()
        assertEquals(emptyList<Transaction>(), saved)

        // Replacement clears the "0" typed earlier.
        field("Amount (₹)").performTextReplacement("250.5")
        field("Payment method").performTextReplacement("UPI")
        compose.onNodeWithText("Income").performClick()
        // Another account drops the subcategory of the first.
        compose.onNodeWithText("Saving").performClick()
        menuItem("Wallet").performClick()
        // Wallet has no subcategories, so the Rent preset is cleared.
        waitFor("Main account · No subcategory")
        compose.onNodeWithText("Save").performClick()
        val entry = saved.single()
        assertEquals(listOf(2, "INCOME", "", "UPI"), listOf(entry.accountId, entry.type, entry.category, entry.paymentMethod))
        // A delta of zero works because 250.5 is exact in binary floating point.
        assertEquals(250.5, entry.amount, 0.0)
    }

    @Test
    fun transactionListShowsOneTypeNewestFirst() {
        val edited = mutableListOf<Transaction>()
        show {
            TransactionListScreen(
                db = db, type = "INCOME", refreshKey = 0, onBack = {}, onEdit = { edited += it }, onDelete = {}, showTypeFilter = true
            )
        }
        // INCOME shows only the salary and the refund; both expense entries must be missing.
        assertRows(listOf("Details: Salary June", "Details: Refund"), listOf("Details: Flat rent", "Details: Tea"))
        compose.onAllNodes(hasContentDescription("Edit"))[0].performClick()
        // The first Edit belongs to the salary, dated monthStart + 1 and so newer than the refund
        // at monthStart − 2.
        assertEquals("Salary June", edited.single().note)
        compose.onNodeWithText("Expense").performClick()
        assertRows(listOf("Details: Flat rent", "Details: Tea"), listOf("Details: Salary June"))
    }

    @Test
    fun accountStatementListsItsSubcategoriesAndEntries() {
        // State, so assigning Wallet below recomposes the screen with the other account.
        var account by mutableStateOf(accounts[0])
        val picked = mutableListOf<Subcategory>()
        show {
            AccountDetailScreen(
                account = account, db = db, refreshKey = 0, onBack = {}, onAddEntry = {},
                onSubcategory = { picked += it }, onEdit = {}, onDelete = {}
            )
        }
        // Balance 100 + 500 - 120 + 70; Rent holds two entries, -120 + 70; Fuel none (SUM is NULL).
        assertRows(listOf("₹550.00", "2 entries", "-₹50.00", "0 entries", "₹0.00", "Details: Salary June", "Details: Flat rent", "Details: Refund"), listOf("Details: Tea"))
        compose.onNodeWithText("2 entries").performClick()
        // Tapping the Rent row hands that subcategory to onSubcategory.
        assertEquals(listOf(rent), picked)
        account = accounts[1]
        assertRows(listOf("No subcategories yet", "Details: Tea"), listOf("Details: Salary June"))
    }

    @Test
    fun subcategoryStatementListsOnlyItsEntries() {
        var subcategory by mutableStateOf(rent)
        show {
            SubcategoryDetailScreen(
                account = accounts[0], subcategory = subcategory, db = db, refreshKey = 0,
                onBack = {}, onAddEntry = {}, onEdit = {}, onDelete = {}
            )
        }
        // The two Rent entries are the 70 refund and the 120 rent; the salary has no category.
        assertRows(listOf("Saving · 2 entries", "₹70.00", "₹120.00", "Details: Flat rent", "Details: Refund"), listOf("Details: Salary June"))
        subcategory = fuel
        // Fuel has no entries, so its empty message replaces the Rent rows.
        assertRows(listOf("No entries yet"), listOf("Details: Flat rent"))
    }

    @Test
    fun searchFiltersByTextAmountAndAccount() {
        val edited = mutableListOf<Transaction>()
        show { SearchScreen(db = db, accounts = accounts, refreshKey = 0, onBack = {}, onEdit = { edited += it }, onDelete = {}) }
        waitFor("Tea")
        // "rent" is in one entry's details and in another's category.
        field("Search details, category, payment...").performTextInput("rent")
        assertRows(listOf("Flat rent", "Refund"), listOf("Tea", "Salary June"))
        // A minimum of 100 keeps the 120 rent and drops the 70 refund.
        field("Minimum").performTextInput("100")
        assertRows(listOf("Flat rent"), listOf("Refund"))
        // A maximum of 50 together with a minimum of 100 leaves nothing.
        field("Maximum").performTextInput("50")
        assertRows(listOf("No matching records"), listOf("Flat rent"))
        compose.onNodeWithText("Clear All Filters").performClick()
        assertRows(listOf("Flat rent", "Refund", "Tea", "Salary June"), emptyList())
        compose.onNodeWithText("All Accounts").performClick()
        menuItem("Wallet").performClick()
        // Only Tea belongs to Wallet, so its Edit is the one left on screen.
        assertRows(listOf("Tea"), listOf("Flat rent", "Salary June"))
        compose.onNodeWithText("Edit").performClick()
        assertEquals("Tea", edited.single().note)
    }

    @Test
    fun comparisonShowsThisMonthBesideTheLast() {
        // The nets follow from those totals: 500 − 120 = 380 this month and 70 − 40 = 30 last
        // month.
        show { ComparisonScreen(db = db, onBack = {}) }
        // This month 500 in, 120 out; last month 70 in, 40 out.
        assertRows(listOf("₹500.00", "₹120.00", "₹380.00", "₹70.00", "₹40.00", "₹30.00"), emptyList())
    }
}
