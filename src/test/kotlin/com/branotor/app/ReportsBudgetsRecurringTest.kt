/*
 * Runs reports, budgets, recurring entries, subcategories and import against their screens in a
 * FragmentActivity, seeding accounts and transactions through the DAOs. Transactions are posted
 * with saveTransactionsAndAdjustBalance, so each account's stored balance already includes them
 * when a screen loads. Every test waits with waitFor, which drains the main looper each round, and
 * most read results back from the database, not only from the screen. Recurring entries are also
 * checked through the shadow alarm manager, and exports through the files left in the app's
 * reports folder. The database instance is dropped after each test.
 */
package com.branotor.app

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.fragment.app.FragmentActivity
import com.branotor.app.data.Account
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.AppSecuritySessionManager
import com.branotor.app.data.RecurringEntry
import com.branotor.app.data.Subcategory
import com.branotor.app.data.Transaction
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Reports, budgets, recurring entries, subcategories and import, each from its screen as
 * MainActivity opens it (hosted in a FragmentActivity), over the database the program opens.
 */
@RunWith(RobolectricTestRunner::class)
class ReportsBudgetsRecurringTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: FragmentActivity
    private val context: Context get() = activity
    /**
     * Opened on each access through the activity, so it always refers to the instance of the
     * current test.
     */
    private val db: AppDatabase get() = AppDatabase.get(context)

    @Before
    fun start() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppSecuritySessionManager.lockNow(activity)
    }

    @After
    fun dropInstance() {
        dropDatabaseInstance()
    }

    private fun show(content: @Composable () -> Unit) = activity.setContent { content() }

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    // Dialogs do not scroll; the screens do.
    private fun click(text: String) =
        compose.onNode(hasText(text) and hasClickAction()).apply { runCatching { performScrollTo() } }.performClick()

    /**
     * Inserts the given accounts, then returns every stored account with its database id and
     * balance.
     */
    private fun accounts(vararg accounts: Account): List<Account> = runBlocking {
        db.accountDao().insertAccounts(accounts.toList())
        db.accountDao().getAllAccounts()
    }

    /**
     * Posting moves each account's stored balance, which the balance checks below depend on.
     */
    private fun post(vararg transactions: Transaction) = runBlocking {
        db.accountDao().saveTransactionsAndAdjustBalance(transactions.toList())
    }

    private fun balance(id: Int) = runBlocking { db.accountDao().getAllAccounts().first { it.id == id }.currentBalance }

    /**
     * Midnight local time on the first day of the current month.
     */
    private fun monthStart() = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    // A tall window, so the report's header with its filters fits without scrolling its one item.
    @Config(qualifiers = "w411dp-h1600dp")
    @Test
    fun monthlyReportForOneAccountShowsItsTotalsAndExportsExcelAndPdf() {
        val start = monthStart()
        // Bank opens at ₹1000 and Wallet at its default.
        accounts(Account(id = 1, name = "Bank", openingBalance = 1000.0), Account(id = 2, name = "Wallet"))
        // Two Bank entries this month, one Wallet gift and one Bank rent a day before the month
        // starts.
        post(
            Transaction(0, 1, "INCOME", 500.0, "Salary", start + 3_600_000, "UPI", "march pay"),
            Transaction(0, 1, "EXPENSE", 120.0, "Food", start + 7_200_000, "Cash", ""),
            Transaction(0, 2, "INCOME", 77.0, "Gift", start + 7_200_000, "Cash", ""),
            Transaction(0, 1, "EXPENSE", 200.0, "Rent", start - 86_400_000, "UPI", "")
        )
        // MainActivity passes the accounts as loaded after the entries, with their stored balances.
        val accounts = accounts()
        // The accounts passed in are the ones read after posting, so Bank's stored balance is 1000
        // + 500 − 120 − 200 = 1180.
        show { ReportsScreen(database = db, accounts = accounts, onBack = {}) }
        click("Monthly")
        click("Account & category filters")
        compose.onNode(hasText("Filter by Account")).performClick()
        click("Bank")
        // Opening = stored balance 1180 less the account's all-time ledger 180, plus what came before
        // the month (-200); closing = opening + 500 - 120.
        waitFor { shown("₹ 500.00") && shown("₹ 120.00") && shown("₹ 800.00") && shown("₹ 1180.00") }
        assertTrue(shown("Income: +₹ 500.00"))
        // Wallet's gift is filtered out once the report covers only Bank.
        assertTrue(!shown("Gift"))

        click("Export Excel")
        // Each export reports success with a toast starting "Report saved".
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Report saved"))
        click("Export PDF")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Report saved"))
        val folder = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "reports")
        // single fails unless exactly one xlsx file was written to the folder.
        val xlsx = folder.listFiles()!!.single { it.name.endsWith(".xlsx") }
        val sheet = ZipFile(xlsx).use { zip -> zip.getInputStream(zip.getEntry("xl/worksheets/sheet1.xml")).readBytes().decodeToString() }
        // The sheet holds the salary row, its amount and the closing balance, but not Wallet's
        // gift.
        assertTrue(sheet.contains("Salary") && sheet.contains("<v>500.00</v>") && sheet.contains("Closing balance") && !sheet.contains("Gift"))
        val pdf = folder.listFiles()!!.single { it.name.endsWith(".pdf") }.readBytes().decodeToString()
        assertTrue(pdf.contains("/Type /Page") && pdf.contains("(Salary) Tj"))
    }

    @Test
    fun budgetSavedForTheMonthShowsItsSpend() {
        val start = monthStart()
        val accounts = accounts(Account(id = 1, name = "Bank"))
        // This month: ₹40 under "Food" and ₹15.50 under "food"; the ₹99 sits one second before the
        // month starts.
        post(
            Transaction(0, 1, "EXPENSE", 40.0, "Food", start + 1_000, "Cash", ""),
            Transaction(0, 1, "EXPENSE", 15.5, "food", start + 2_000, "UPI", ""),
            Transaction(0, 1, "EXPENSE", 99.0, "Food", start - 1_000, "Cash", "")
        )
        show { BudgetScreen(database = db, accounts = accounts, onBack = {}) }
        click("+ Add budget")
        compose.onNode(hasText("Category (e.g., Food, Transport)") and hasSetTextAction()).performTextInput("Food")
        compose.onNode(hasText("Budget Amount (₹)") and hasSetTextAction()).performTextInput("100")
        // Budget 100 − spend 55.50 leaves 44.50 remaining.
        click("Save Budget")
        // Only this month's expense under the category counts, in any letter case.
        waitFor { shown("₹ 55.50") && shown("₹ 44.50 remaining") }
        // A second new budget for the same category and account is refused; one row stays.
        click("+ Add budget")
        compose.onNode(hasText("Category (e.g., Food, Transport)") and hasSetTextAction()).performTextInput("food")
        compose.onNode(hasText("Budget Amount (₹)") and hasSetTextAction()).performTextInput("50")
        click("Save Budget")
        waitFor { shown("A budget already exists for that category and account. Edit that budget instead.") }
        // Reads this month's budgets, with the month converted from Calendar's zero-based value.
        val saved = runBlocking { db.budgetDao().getBudgetsByMonth(Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.YEAR)) }
        // The refused second budget did not overwrite the first, which keeps its amount of 100.
        assertEquals(100.0, saved.single().amount, 0.0)
    }

    @Test
    fun dueRecurringEntryPostsOnceAndMovesOnWhileAPausedOnePostsNothing() {
        // Bank opens at ₹10, and the Rent subcategory gives the form something to choose.
        val accounts = accounts(Account(id = 1, name = "Bank", openingBalance = 10.0))
        runBlocking {
            db.subcategoryDao().insertSubcategory(Subcategory(accountId = 1, name = "Rent"))
            // A daily income entry due at 1_000 ms after the epoch, long past.
            db.recurringEntryDao().insert(
                RecurringEntry(accountId = 1, type = "INCOME", amount = 999.0, category = "Rent", paymentMethod = "Cash",
                    note = "", frequency = "DAILY", startDate = 0, nextRunAt = 1_000)
            )
        }
        show { RecurringEntryScreen(database = db, accounts = accounts, onBack = {}) }
        // The stored entry's toggle shows बंद करें while active; after the click it shows चालू
        // करें.
        waitFor { shown("बंद करें") }
        // Pausing the stored entry (due long ago) keeps it from posting.
        click("बंद करें")
        waitFor { shown("चालू करें") }
        click("Add Recurring Entry")
        // The subcategory picker is scrolled to and opened, and Rent is chosen from it.
        compose.onNode(hasText("Subcategory चुनें") and hasClickAction()).performScrollTo().performClick()
        click("Rent")
        compose.onNode(hasText("Amount") and hasSetTextAction()).performScrollTo().performTextInput("250")
        click("Save Recurring Entry")
        // The form has closed and the new entry is stored alongside the paused one.
        waitFor { runBlocking { db.recurringEntryDao().getAll() }.size == 2 && shown("Add Recurring Entry") }
        val saved = runBlocking { db.recurringEntryDao().getAll() }.first { it.amount == 250.0 }

        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        // Only the new entry has an alarm; single fails if the paused one had scheduled one too.
        val alarm = alarms.scheduledAlarms.single()
        // The alarm is set for the new entry's stored next run.
        assertEquals(saved.nextRunAt, alarm.triggerAtMs)
        // The host's wall clock cannot be moved on, so the entry's minute is taken as passed: its
        // due time is set a minute back; then the device's alarm fires the receiver.
        val due = System.currentTimeMillis() - 60_000
        runBlocking { db.recurringEntryDao().update(saved.copy(nextRunAt = due)) }
        // Sending the alarm's PendingIntent runs the receiver that posts due entries.
        alarm.operation!!.send()
        // The wait needs a posted transaction and an alarm moved to a new trigger time.
        waitFor { runBlocking { db.transactionDao().getAllTransactions() }.isNotEmpty() && alarms.scheduledAlarms.single().triggerAtMs != alarm.triggerAtMs }

        val posted = runBlocking { db.transactionDao().getAllTransactions() }.single()
        // Posted as a ₹250 Cash expense under Rent, dated at the due time.
        assertEquals(Transaction(posted.id, 1, "EXPENSE", 250.0, "Rent", due, "Cash", ""), posted)
        // The balance is 10 − 250 = −240.
        assertEquals(-240.0, balance(1), 0.0)
        val after = runBlocking { db.recurringEntryDao().getById(saved.id) }!!
        // The next run is one calendar month after the due time, and the alarm is moved to it.
        val nextMonth = Calendar.getInstance().apply { timeInMillis = due; add(Calendar.MONTH, 1) }.timeInMillis
        assertEquals(nextMonth, after.nextRunAt)
        assertNotNull(after.lastGeneratedAt)
        assertEquals(nextMonth, alarms.scheduledAlarms.single().triggerAtMs)
        val paused = runBlocking { db.recurringEntryDao().getAll() }.first { it.amount == 999.0 }
        // The paused entry keeps its old due time and has never posted.
        assertEquals(1_000L, paused.nextRunAt)
        assertNull(paused.lastGeneratedAt)
    }

    @Test
    fun monthlyEntryOnThe31stComesBackToThe31stAfterFebruary() {
        accounts(Account(id = 1, name = "Bank"))
        // Calendar months are zero-based, so at(0, 31) is 31 January 2026 at 09:00.
        fun at(month: Int, day: Int) = Calendar.getInstance().apply { clear(); set(2026, month, day, 9, 0) }.timeInMillis
        runBlocking {
            db.recurringEntryDao().insert(
                RecurringEntry(accountId = 1, type = "EXPENSE", amount = 5.0, category = "Rent", paymentMethod = "Cash",
                    note = "", frequency = "MONTHLY", startDate = at(0, 31), nextRunAt = at(0, 31))
            )
            // With "now" at 1 April, three runs fall due: 31 January, 28 February (2026 is not a
            // leap year) and 31 March.
            RecurringEntryScheduler.postDueEntries(context, now = at(3, 1))
        }
        val posted = runBlocking { db.transactionDao().getAllTransactions() }.map { it.transactionDate }.sorted()
        assertEquals(listOf(at(0, 31), at(1, 28), at(2, 31)), posted)
        // The next run is 30 April, the last day of that month, taken from the 31st the entry
        // started on.
        assertEquals(at(3, 30), runBlocking { db.recurringEntryDao().getAll() }.single().nextRunAt)
    }

    @Test
    fun renameAndDeleteWithTransferMoveASubcategorysEntries() {
        val accounts = accounts(Account(id = 1, name = "Bank"))
        runBlocking {
            db.subcategoryDao().insertSubcategory(Subcategory(accountId = 1, name = "Food"))
            db.subcategoryDao().insertSubcategory(Subcategory(accountId = 1, name = "Travel"))
        }
        // Travel ₹30 and Food ₹20, both spent from Bank.
        post(Transaction(0, 1, "EXPENSE", 30.0, "Travel", 1_000, "Cash", ""))
        post(Transaction(0, 1, "EXPENSE", 20.0, "Food", 2_000, "Cash", ""))
        show { SubcategoryScreen(accounts = accounts, database = db, onBack = {}) }
        waitFor { shown("Food") }
        // The long press is a real touch gesture on the scrolled-to row and opens its Edit and
        // Delete menu.
        compose.onNodeWithText("Food").performScrollTo().performTouchInput { longClick() }
        click("Edit")
        compose.onNode(hasText("Food") and hasSetTextAction()).performTextReplacement("Groceries")
        click("Save")
        waitFor { shown("Groceries") && !shown("Food") }
        // Renaming the subcategory also renamed the category of its stored transaction.
        assertEquals(setOf("Travel", "Groceries"), runBlocking { db.transactionDao().getAllTransactions() }.map { it.category }.toSet())

        compose.onNodeWithText("Travel").performScrollTo().performTouchInput { longClick() }
        click("Delete")
        // The radio buttons: master account first, then the other subcategories.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton))[1].performClick()
        // The dialog's own Delete confirms, with entries moving to Groceries.
        compose.onNode(hasText("Delete") and hasClickAction()).performClick()
        waitFor { !shown("Travel") }
        assertEquals(listOf("Groceries"), runBlocking { db.subcategoryDao().getAllSubcategories() }.map { it.name })
        // Both transactions now sit under Groceries.
        assertEquals(listOf("Groceries", "Groceries"), runBlocking { db.transactionDao().getAllTransactions() }.map { it.category })
        // Moving entries leaves the balance at −30 − 20 = −50.
        assertEquals(-50.0, balance(1), 0.0)
    }

    /**
     * Shows the import dialog, answers its file picker with the given file and waits for the
     * expected message. It returns false for an invalid file without clicking Import, and true
     * once the import callback has run.
     */
    private fun importFile(accounts: List<Account>, file: File, expect: String): Boolean {
        var imported = false
        // Keyed by the file, so each import starts a fresh dialog.
        show { key(file) { CsvImportDialog(accounts = accounts, onImported = { imported = true }, close = {}) } }
        click("Choose file")
        // The picker's request is taken from the shadow and answered with RESULT_OK and the file's
        // URI.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor { shown(expect) }
        if (expect.startsWith("Invalid")) return false
        click("Import")
        waitFor { imported }
        return true
    }

    @Test
    fun csvAndXlsxImportTheirRowsSkipAnExactDuplicateAndReportAMalformedRow() {
        val accounts = accounts(Account(id = 1, name = "Bank", openingBalance = 100.0))
        // The start of 5 March 2026 in the local zone, so the posted lunch matches the date the
        // file rows give.
        val day = LocalDate.parse("2026-03-05").atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        post(Transaction(0, 1, "EXPENSE", 50.0, "Food", day, "Cash", "lunch"))
        val csv = File(context.cacheDir, "rows.csv").apply {
            // The first row repeats the posted lunch exactly. The second names the account in
            // lowercase and quotes a note that contains a comma.
            writeText("account,type,amount,date,category,payment,note\nBank,EXPENSE,50,2026-03-05,Food,Cash,lunch\n\"bank\",INCOME,20.5,2026-03-06,Salary,UPI,\"a, b\"\n")
        }
        assertTrue(importFile(accounts, csv, "2 rows ready for review. Exact duplicates will be skipped."))
        val xlsx = File(context.cacheDir, "rows.xlsx").apply {
            outputStream().use {
                // The xlsx is built with the app's own writer: one row repeats the lunch and one
                // adds a new expense.
                TravelDocumentExport.xlsx(it, listOf(
                    listOf("account", "type", "amount", "date", "category", "payment", "note"),
                    listOf("Bank", "EXPENSE", "50", "2026-03-05", "Food", "Cash", "lunch"),
                    listOf("Bank", "EXPENSE", "7.25", "2026-03-07", "Tea", "Cash", "milk & sugar")
                ), setOf(2), "Sheet1")
            }
        }
        assertTrue(importFile(accounts, xlsx, "2 rows ready for review. Exact duplicates will be skipped."))
        val stored = runBlocking { db.transactionDao().getAllTransactions() }
        // Each file's duplicate was skipped, so only the lunch, the salary and the tea are stored.
        assertEquals(listOf("Food", "Salary", "Tea"), stored.map { it.category }.sorted())
        assertEquals("a, b", stored.first { it.category == "Salary" }.note)
        assertEquals("milk & sugar", stored.first { it.category == "Tea" }.note)
        // The balance is 100 − 50 + 20.5 − 7.25 = 63.25.
        assertEquals(100.0 - 50.0 + 20.5 - 7.25, balance(1), 1e-9)

        val bad = File(context.cacheDir, "bad.csv").apply {
            // The amount "ten" is not a number, which makes the whole file invalid.
            writeText("account,type,amount,date,category,payment,note\nBank,EXPENSE,ten,2026-03-08,Food,Cash,\n")
        }
        importFile(accounts, bad, "Invalid CSV or XLSX. Check format, account names and limits.")
        // Nothing from the bad file was stored, and three transactions remain.
        assertEquals(3, runBlocking { db.transactionDao().getAllTransactions() }.size)
    }
}
