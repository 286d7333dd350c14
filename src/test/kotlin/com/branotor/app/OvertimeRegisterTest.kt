/*
 * Exercises the overtime register inside a FragmentActivity under the app theme, seeding entries
 * and salary settings straight through the DAOs and reading rows back the same way. Each test
 * calls show, which waits for the salary-rules button, so the screen has loaded before any input.
 * click and type scroll to a node when they can and then act on it. Money is checked in paise, so
 * ₹150 an hour is 15_000. After each test the database instance and FileProvider's folder cache
 * are both cleared, so the next test builds them anew.
 */
package com.branotor.app

import android.os.Environment
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.fragment.app.FragmentActivity
import com.branotor.app.data.AppDatabase
import com.branotor.app.ui.theme.BranoTorTheme
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The overtime register jobs from OvertimeEntryScreen, hosted as MainActivity hosts it. */
@RunWith(RobolectricTestRunner::class)
class OvertimeRegisterTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set in start before any test body, because the db getter opens the database through this
     * activity.
     */
    private lateinit var activity: FragmentActivity
    private val db: AppDatabase get() = AppDatabase.getDatabase(activity)
    private val dao get() = db.overtimeEntryDao()
    /**
     * The clock is read once per test, so the seeded entries' date, year and month agree with the
     * date shown in row headers.
     */
    private val now = Calendar.getInstance()
    /**
     * The same day/month/year text the screen prints, for example "05/03/2026 · 2h 0m".
     */
    private val today = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(now.time)

    @Before
    fun start() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun dropInstance() {
        dropDatabaseInstance()
        // FileProvider caches each authority's folders for the process; the next test has new ones.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /**
     * Builds an entry dated today; the month is Calendar's zero-based month plus one. With the
     * default rate of 0 the entry is unpriced, and an empty source key marks it as not coming from
     * attendance.
     */
    private fun entry(minutes: Int, rate: Long = 0L, sourceKey: String = "", work: String = "Stock audit") = OvertimeEntryEntity(
        date = today, year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1, overtimeMinutes = minutes,
        hourlyRatePaise = rate, sourceKey = sourceKey, work = work
    )

    private fun show() {
        activity.setContent { BranoTorTheme { OvertimeEntryScreen(onBack = {}) } }
        // Waits until the salary-rules button is composed, which means the screen and its settings
        // have loaded.
        waitFor { shown("Save salary rules") }
    }

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(20_000) {
        // Each round drains the main looper completely, so database writes posted back to the UI
        // have landed before the condition is checked.
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    // Dialog buttons sit outside any scrolling column; only what scrolls is scrolled to.
    private fun SemanticsNodeInteraction.reach() = apply { runCatching { performScrollTo() } }
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    /**
     * Matching requires a click action, so a button is picked over plain text with the same words.
     */
    private fun click(text: String) = compose.onNode(hasText(text) and hasClickAction()).reach().performClick()
    /**
     * Replacement clears earlier text, so a prefilled field ends up holding exactly the given
     * value.
     */
    private fun type(label: String, text: String) = compose.onNode(hasText(label) and hasSetTextAction()).reach().performTextReplacement(text)
    private fun rows() = runBlocking { dao.allBySourcePrefix("") }

    @Test
    fun entrySavedForADateShowsInTheMonthWithItsAmountAtTheHourlyRate() {
        // ₹30,000 basic with 50 % DA: 45,000 / 26 / 8 × 2 = ₹432.69 an hour.
        runBlocking { db.overtimeSalaryDao().save(OvertimeSalarySettings(basicSalaryPaise = 3_000_000, daBasisPoints = 5_000)) }
        show()
        click("＋  New overtime entry")
        type("Work / particulars", "Stock audit")
        type("Duty / assignment", "Store")
        type("From HH:mm", "17:00")
        type("To HH:mm", "19:00")
        click("Save entry")
        // From 17:00 to 19:00 is 120 minutes, shown as 2h 0m against today's date.
        waitFor { shown("Entry saved.") && shown("$today · 2h 0m") }
        // The amount is ₹432.69 × 2 h = ₹865.38, and with nothing paid the entry stays Pending.
        assertTrue(shown("₹432.69 / hour · Amount ₹865.38 · Paid ₹0.00 · Pending"))
        // The month total sums the single entry, and its unpaid ₹865.38 is all due, counted as one
        // entry needing payment.
        assertTrue(shown("Total 2h 0m · Amount ₹865.38 · Paid ₹0.00 · Due ₹865.38 · 1 need payment"))
        assertEquals("Store", rows().single().duty)
    }

    @Test
    fun savingSalaryRulesRepricesTheAttendanceRowsAndNoOther() {
        runBlocking {
            // An attendance entry (source key att:1) at rate 0, and a manual entry priced at
            // 10_000 paise, that is ₹100 an hour.
            dao.insertEntry(entry(60, sourceKey = "att:1"))
            dao.insertEntry(entry(60, rate = 10_000, work = "Manual"))
        }
        show()
        type("Basic salary (₹ / month)", "26000")
        click("Save salary rules")
        // The confirmation appears only after the settings are stored and the eligible rows are
        // repriced.
        waitFor { shown("Salary settings saved in encrypted database; eligible attendance entries repriced") }
        // ₹26,000 / 26 / 8 × 2 = ₹250 an hour.
        assertEquals(25_000L, rows().single { it.sourceKey == "att:1" }.hourlyRatePaise)
        // The manual entry keeps its own rate of 10_000 paise.
        assertEquals(10_000L, rows().single { it.work == "Manual" }.hourlyRatePaise)
    }

    @Test
    fun markingPaidNeedsARateThenChangesTheState() {
        runBlocking { dao.insertEntry(entry(60)) }
        show()
        waitFor { shown("Stock audit") }
        click("Rate, payment & remarks")
        // With an hourly rate of 0 the amount is 0, so Mark paid is refused and paidPaise stays 0.
        click("Mark paid")
        waitFor { shown("Set a positive hourly rate and amount before changing payment status.") }
        assertEquals(0L, rows().single().paidPaise)

        // At ₹150 an hour, 60 minutes comes to ₹150.00.
        type("Hourly rate (₹)", "150")
        type("Payment notes / remarks", "Cleared in January pay")
        click("Save payment")
        // The wait also needs the payment dialog, titled "Overtime payment", to have closed.
        waitFor { shown("₹150.00 / hour · Amount ₹150.00 · Paid ₹0.00 · Pending") && !shown("Overtime payment") }
        click("Rate, payment & remarks")
        click("Mark paid")
        waitFor { shown("Overtime marked Paid.") }
        // Marking paid stores the whole amount as paid: ₹150.00 is 15_000 paise.
        assertEquals(15_000L, rows().single().paidPaise)
        assertTrue(shown("₹150.00 / hour · Amount ₹150.00 · Paid ₹150.00 · Paid"))
        // The remarks typed in the payment dialog show on the row.
        assertTrue(shown("Cleared in January pay"))
    }

    @Test
    fun monthExportWritesPdfAndXlsxThatReadBack() {
        // 90 minutes at 20_000 paise (₹200) an hour comes to ₹300.00, the figure looked for in
        // both files.
        runBlocking { dao.insertEntry(entry(90, rate = 20_000)) }
        show()
        waitFor { shown("Stock audit") }
        // The reports folder under the app's external Documents directory, where both exports are
        // written.
        val folder = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "reports")
        fun written(extension: String) = folder.listFiles().orEmpty().firstOrNull { it.name.endsWith(extension) }
        // The buttons come back once the file is written and handed off.
        fun exported(extension: String) =
            written(extension) != null && compose.onAllNodes(hasText("Excel") and isEnabled()).fetchSemanticsNodes().isNotEmpty()
        click("PDF")
        waitFor { exported(".pdf") }
        click("Excel")
        waitFor { exported(".xlsx") }

        // ISO-8859-1 maps each byte to one character, so the PDF's binary stream can be searched
        // as text.
        val pdf = written(".pdf")!!.readText(Charsets.ISO_8859_1)
        assertTrue(pdf.contains("/Type /Page") && pdf.contains("(Stock audit) Tj") && pdf.contains("(300.00) Tj"))
        // An xlsx file is a zip archive, and the first worksheet's cells are read from its
        // sheet1.xml entry.
        ZipFile(written(".xlsx")!!).use { zip ->
            val sheet = zip.getInputStream(zip.getEntry("xl/worksheets/sheet1.xml")).reader().readText()
            assertTrue(sheet.contains(">Stock audit<") && sheet.contains("<v>300.00</v>"))
        }
    }
}
