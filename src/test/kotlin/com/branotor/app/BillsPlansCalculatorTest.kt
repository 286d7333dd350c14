/*
 * Exercises the bill register, receipts, financial plans, loan schedule and calculator by
 * composing each screen in a plain ComponentActivity and driving it through the semantics tree.
 * Afterwards the tests check the database or call the calculation objects directly. A file picker
 * is answered through Robolectric's shadow of the activity: the test takes the intent started for
 * a result and returns a file Uri to it. Each wait runs the main looper's pending tasks, so posted
 * work and database flows keep moving. Expected amounts are built with planMoney from paise, so
 * they follow the app's own money format.
 */
package com.branotor.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.AppSecuritySessionManager
import com.branotor.app.data.BillAccount
import com.branotor.app.data.FinancialPlan
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The bill and receipt register, the financial tools and the calculator, each through its screen. */
@RunWith(RobolectricTestRunner::class)
// A tall screen keeps each page's rows composed, so most checks need no scrolling.
@Config(qualifiers = "w411dp-h2400dp")
class BillsPlansCalculatorTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: ComponentActivity
    /**
     * Read through getDatabase on every access, not stored, so each test reaches the instance that
     * is open at the time.
     */
    private val db: AppDatabase get() = AppDatabase.getDatabase(activity)

    @Before
    fun start() {
        // setup() resumes the activity, so setContent in show() can attach a composition.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // No PIN: the session is open, so the file pickers may start.
        AppSecuritySessionManager.lockNow(activity)
    }

    @After
    fun dropInstance() {
        // Closes the shared instance after every test, including a failing one.
        dropDatabaseInstance()
    }

    private fun show(content: @Composable () -> Unit) = activity.setContent { content() }

    /**
     * Without the idle call, tasks posted to Robolectric's paused main looper would not run while
     * the test waits. Each poll runs them first and then checks the condition, for up to 20 s.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * Matches text inside a longer label, because many labels join an amount with words.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun waitShown(text: String) = waitFor { shown(text) }

    // Waits for a row that a database flow brings, or scrolls a lazy item into view.
    private fun node(text: String): SemanticsNodeInteraction {
        val matcher = hasText(text, substring = true)
        // Waits up to 3 s; runCatching swallows the timeout, so a missing row falls through to
        // scrolling instead of failing here.
        runCatching { compose.waitUntil(3_000) { shown(text) } }
        // A node still missing is taken to be a lazy item not yet composed, so the one scrollable
        // container scrolls to it. onNode fails if there is no scrollable node or more than one.
        if (!shown(text)) compose.onNode(hasScrollAction()).performScrollToNode(matcher)
        return compose.onNode(matcher)
    }

    private fun click(text: String) = node(text).performClick()

    /**
     * Limited to nodes inside a dialog, so the confirm button is chosen and not the row's own
     * button with the same text.
     */
    private fun dialogClick(text: String) = compose.onNode(hasText(text) and hasAnyAncestor(isDialog())).performClick()

    private fun type(label: String, text: String) {
        val matcher = hasText(label) and hasSetTextAction()
        // Scrolls only when the field is not composed; a field already on screen is typed into
        // directly.
        if (compose.onAllNodes(matcher).fetchSemanticsNodes().isEmpty()) compose.onNode(hasScrollAction()).performScrollToNode(matcher)
        compose.onNode(matcher).performTextReplacement(text)
    }

    // The system picker answers with a file of the test's own.
    private fun answerPicker(file: File) {
        // Takes the intent the last picker click started, so it must follow that click. With no
        // pending request the value is null and the next line fails.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun billAccountWithTwoEntriesOnePaidShowsBalanceDueAndBillForMissingAccountIsRefused() {
        show { ReceiptRegister(onBack = {}) }
        // Waits for the button to become enabled, because a click on a disabled node would do
        // nothing.
        waitFor { compose.onAllNodes(hasText("+ Create new bill account") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        click("+ Create new bill account")
        type("Account / meter name", "Electricity")
        click("Save account")
        waitShown("Bill account saved")
        click("Electricity")
        for (amount in listOf("1200", "800.50")) {
            click("+ Add bill / recharge entry")
            type("Bill amount (₹)", amount)
            click("Save bill")
            // Each entry waits for its form to close before the next is opened, so the amount
            // field is always the fresh one.
            waitFor { !shown("Bill amount (₹)") }
        }
        // Amounts are in paise: 120_000 is the ₹1200 entry, and clicking its due label opens the
        // payment form.
        click("Due ${planMoney(120_000L)}")
        type("Total paid (₹)", "1200")
        click("Save payment")
        waitShown("Bill payment updated")
        // Two bills of ₹1200 and ₹800.50 come to 200_050 paise. With 120_000 paid, 80_050 is still
        // due.
        waitShown("Balance due ${planMoney(80_050L)}")
        assertTrue(shown("Paid ${planMoney(120_000L)} · Due ${planMoney(0L)}"))

        // The account goes away while a bill form for it is open: the save is refused.
        click("+ Add bill / recharge entry")
        type("Bill amount (₹)", "100")
        val account = runBlocking { db.billRegisterDao().allAccounts().single() }
        // Records are deleted before the account, and both while the new bill's form stays open.
        runBlocking { db.billRegisterDao().deleteRecordsForAccount(account.id); db.billRegisterDao().deleteAccount(account.id) }
        click("Save bill")
        waitShown("Bill record not saved")
        // Zero counts the two earlier entries too, deleted above, so the refused bill left no row
        // behind.
        assertEquals(0, runBlocking { db.billRegisterDao().allRecords().size })
    }

    @Test
    fun pdfReceiptAttachesExportsToChosenFileAndDeletesAndOversizedFileIsRefused() {
        runBlocking { db.billRegisterDao().insertAccount(BillAccount(name = "Water", kind = "Bill")) }
        // The file starts with the "%PDF-" header, and the register then lists the receipt as
        // application/pdf.
        val pdf = File(activity.cacheDir, "bill.pdf").apply { writeBytes("%PDF-1.4\n1 0 obj\n%%EOF\n".toByteArray()) }
        val chosen = File(activity.cacheDir, "exported.pdf")
        show { ReceiptRegister(onBack = {}) }
        waitShown("Water")
        click("Water")
        type("Receipt title or reference", "March bill")
        click("Choose file & attach")
        answerPicker(pdf)
        waitShown("Receipt attached")
        waitFor { shown("March bill") && shown("application/pdf") }

        // The export picker gets chosen; the bytes are then compared with the attached file.
        click("Export")
        answerPicker(chosen)
        waitShown("Receipt exported")
        assertArrayEquals(pdf.readBytes(), chosen.readBytes())

        // The first Delete is the receipt's own button; the confirm inside the dialog carries the
        // same word.
        click("Delete")
        dialogClick("Delete")
        waitShown("Receipt deleted")
        assertEquals(0, runBlocking { db.receiptDao().all().size })

        // Five header bytes plus 524,288 zero bytes come to 524,293 bytes. That is just over 512
        // KiB (524,288 bytes), so the attach is refused.
        val large = File(activity.cacheDir, "large.pdf").apply { writeBytes("%PDF-".toByteArray() + ByteArray(512 * 1024)) }
        click("Choose file & attach")
        answerPicker(large)
        waitShown("Receipt larger than 512 KiB")
        assertEquals(0, runBlocking { db.receiptDao().all().size })
    }

    @Test
    fun planProgressAndDueStatusFollowItsAmounts() {
        // The due date is kept as yyyy-MM-dd text; one day back from now makes the plan overdue.
        val yesterday = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(System.currentTimeMillis() - 86_400_000L))
        // 25_000 of 100_000 paise gives 25% and leaves 75_000 paise, the three values checked
        // next.
        runBlocking { db.financialPlanDao().insert(FinancialPlan(title = "Scooter", targetPaise = 100_000L, paidPaise = 25_000L, dueDate = yesterday)) }
        show { FinancialTools(onBack = {}) }
        waitShown("Scooter")
        assertTrue(shown("25%"))
        assertTrue(shown("Overdue"))
        assertTrue(shown("${planMoney(75_000L)} remaining"))
        click("Edit")
        // ₹1000 is 100_000 paise, the full target, so the plan becomes complete.
        type("Amount recorded so far (₹)", "1000")
        click("Edit / update progress")
        waitShown("✓ Complete")
        assertTrue(shown("Completed"))

        // A new plan without a due date starts at nothing recorded.
        click("+ Add plan")
        type("Title", "Rent")
        type("Target / total amount (₹)", "500")
        click("Save plan")
        waitShown("0%")
        assertTrue(shown("Rent"))
        assertTrue(shown("No due date"))
    }

    @Test
    fun loanScheduleSumsToPrincipalPlusInterestAndZeroInterestSplitsEvenly() {
        show { FinancialTools(onBack = {}) }
        waitShown("Loan instalments")
        click("Loan instalments")
        waitShown("Enter loan details")
        type("Loan principal (₹)", "100000")
        type("Annual interest (%)", "12")
        type("Number of monthly payments", "12")
        // The usual EMI of ₹1,00,000 at 12% over a year.
        waitShown(planMoney(888_488L))
        // 10_000_000 paise is ₹1,00,000, matching the 100000 typed above, at 12% a year over 12
        // months.
        val schedule = FinancialCalculations.schedule(10_000_000L, BigDecimal(12), 12)
        val interest = schedule.sumOf { it.interest }
        assertEquals(10_000_000L + interest, schedule.sumOf { it.payment })
        // The principal parts must add up to the loan exactly, with no rounding remainder left
        // over.
        assertEquals(10_000_000L, schedule.sumOf { it.principal })
        node(planMoney(10_000_000L + interest)).assertExists()
        // Scrolls the schedule to its last row, where the balance must reach zero.
        node("Month 12")
        assertTrue(shown("Balance ${planMoney(0L)}"))

        // The payment count of 12 is kept from before, so ₹1200 at 0% makes 120_000 paise split
        // into 12 payments of 10_000.
        type("Loan principal (₹)", "1200")
        type("Annual interest (%)", "0")
        waitShown("Principal ${planMoney(10_000L)} · Interest ${planMoney(0L)}")
        assertEquals(List(12) { 10_000L }, FinancialCalculations.schedule(120_000L, BigDecimal.ZERO, 12).map { it.payment })
    }

    @Test
    fun calculatorTakesPostfixPercentKeepsHistoryAndRefusesIncompleteExpression() {
        show { RoyalCalculator(onClose = {}) }
        // The field is empty at first, so input can be appended rather than replaced.
        compose.onNode(hasText("Type a calculation") and hasSetTextAction()).performTextInput("200 × 10%")
        click("Calculate")
        waitShown("= 20")
        assertTrue(shown("Recent calculations"))
        type("Type a calculation", "2 ×")
        click("Calculate")
        waitShown("The calculation is incomplete.")
        // The refused expression is not added; the earlier one stays.
        assertEquals(1, compose.onAllNodes(hasText("= ", substring = true)).fetchSemanticsNodes().size)
        // The percent applies to 200 first: 200 × 10% = 20, then 200 + 20 = 220.
        assertEquals("220", RoyalCalculatorEngine.format(RoyalCalculatorEngine.evaluate("200 + 200 × 10%")))
    }
}
