/*
 * Drives DutyAttendanceScreen inside a Robolectric FragmentActivity through an empty Compose rule,
 * acting on nodes found by their visible text and checking the results in Room, shared preferences
 * and the report files. Each test saves duty settings first, then composes the screen with show,
 * which waits for the "Mark today" button. Every wait idles the main looper on each poll, so
 * posted work, dialogs and database callbacks move forward. After each test dropDatabaseInstance
 * runs and FileProvider's static cache is cleared, so tests share no state.
 */
package com.branotor.app

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Environment
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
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
import com.branotor.app.data.DutyAttendance
import com.branotor.app.data.DutySettings
import com.branotor.app.ui.theme.BranoTorTheme
import java.io.File
import java.util.Calendar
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
import org.robolectric.shadows.ShadowDialog

/** The duty attendance jobs from DutyAttendanceScreen, hosted as MainActivity hosts it. */
@RunWith(RobolectricTestRunner::class)
class DutyAttendanceTest {
    /**
     * An empty rule hosts nothing itself: show puts the content on the activity with setContent,
     * and the rule finds it there.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: FragmentActivity
    /**
     * A getter rather than a stored value, so it can only be read after start has set activity.
     */
    private val db: AppDatabase get() = AppDatabase.getDatabase(activity)
    private val dao get() = db.dutyAttendanceDao()
    /**
     * The day key that today's record is stored and read back under; the overtime source key
     * "att:$today" is built from it too.
     */
    private val today = dayStart(System.currentTimeMillis())
    /**
     * Calendar numbers weekdays from 1 (Sunday) to 7 (Saturday), which show and the settings test
     * depend on.
     */
    private val todayWeekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
    /**
     * Set only by the onOpenOvertime callback; the first test checks that the register button sets
     * it.
     */
    private var overtimeOpened = false

    @Before
    fun start() {
        // setup() takes the activity through create, start and resume, so setContent can compose
        // at once.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun dropInstance() {
        dropDatabaseInstance()
        // FileProvider caches each authority's folders for the process; the next test has new ones.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /**
     * By default the weekly off is tomorrow's weekday, so today is an ordinary day: Saturday 7
     * gives 7 % 7 + 1 = 1 (Sunday), Tuesday 3 gives 4. The 10:00–17:00 window is what the
     * late-departure arithmetic below counts from.
     */
    private fun show(weeklyOff: Int = todayWeekday % 7 + 1) {
        runBlocking { dao.saveDutySettings(DutySettings(normalDutyStartTime = "10:00", normalDutyEndTime = "17:00", weeklyOffDay = weeklyOff)) }
        activity.setContent { BranoTorTheme { DutyAttendanceScreen(db = db, onBack = {}, onOpenOvertime = { overtimeOpened = true }) } }
        // The screen shows "Mark today" only once it has loaded.
        waitFor { shown("Mark today") }
    }

    /**
     * Robolectric's paused main looper runs posted tasks only when it is idled, so each poll idles
     * it before checking, for at most 20 seconds.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    // Dialog buttons sit outside any scrolling column; only what scrolls is scrolled to.
    private fun SemanticsNodeInteraction.reach() = apply { runCatching { performScrollTo() } }

    /**
     * Returns false instead of throwing when nothing matches, so it can serve as a waitFor
     * condition.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    /**
     * In the merged tree a button's label merges into the clickable node, so requiring a click
     * action picks the button over plain text with the same words.
     */
    private fun click(text: String) = compose.onNode(hasText(text) and hasClickAction()).reach().performClick()
    /**
     * Only selectable chips define the Selected key, which keeps the "Leave" chip apart from other
     * nodes whose text is "Leave".
     */
    private fun chip(text: String) = compose.onNode(hasText(text) and SemanticsMatcher.keyIsDefined(SemanticsProperties.Selected)).reach().performClick()
    /**
     * Replacement rather than input, because fields such as the in and out times open already
     * filled.
     */
    private fun type(label: String, text: String) = compose.onNode(hasText(label) and hasSetTextAction()).reach().performTextReplacement(text)
    // The attendance dialog closes after its save has committed.
    private fun closed() = !shown("Save attendance")
    private fun record(day: Long) = runBlocking { dao.getAttendanceByDate(day) }
    private fun award() = runBlocking { db.cclAwardDao().forDate(today) }

    @Test
    fun presentWithLateDepartureStoresTheDayAndItsOvertimeEntry() {
        show()
        click("Mark today")
        chip("Present")
        // An out time of 19:00 against the 17:00 end is 120 minutes of late departure, which is
        // where the "120 min" option label below comes from.
        type("Out time HH:mm", "19:00")
        type("Late Departure Reason", "Audit closing")
        // Only when this option is ticked does the day store 120 overtime minutes and get an
        // overtime register entry.
        click("Count 120 min late departure as overtime")
        click("Save attendance")
        waitFor { record(today) != null && shown("Overtime 2h 0m") }
        val saved = record(today)!!
        assertEquals("Audit closing", saved.lateDepartureReason)
        assertEquals(120, saved.totalOvertimeMinutes)
        val overtime = runBlocking { db.overtimeEntryDao().getBySourceKey("att:$today") }!!
        assertEquals(120, overtime.overtimeMinutes)

        click("Overtime register")
        assertTrue(overtimeOpened)
    }

    /**
     * A weekly off already marked for today must be skipped by a bulk leave range that covers
     * today.
     */
    @Test
    fun bulkLeaveSkipsTheMarkedWeeklyOffAndDoublesNoDay() {
        show(weeklyOff = todayWeekday)
        click("Mark today")
        chip("Weekly Off")
        click("Save attendance")
        waitFor { record(today)?.status == "Weekly Off" && closed() }

        click("Bulk attendance · Present / Absent / Leave")
        chip("Leave")
        chip("Casual Leave")
        click("▦  From: ${android.text.format.DateFormat.format("dd/MM/yyyy", today)}")
        // The range starts two days before today and ends today, so it covers three days. Today
        // already holds its weekly off, so two days are saved and one is skipped.
        val from = Calendar.getInstance().apply { timeInMillis = today; add(Calendar.DAY_OF_MONTH, -2) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePickerDialog and Calendar both count months from zero, so the values pass across
            // unchanged.
            updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH))
            // The positive button fires the dialog's date-set listener, as a user's OK would.
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        click("Save date range")
        waitFor { shown("Bulk attendance saved: 2 days · skipped 1") }
        val all = runBlocking { dao.getAllAttendance() }
        // 2 leave days plus the weekly off: a count of 3 shows that today was not written a second
        // time.
        assertEquals(3, all.size)
        assertEquals("Weekly Off", record(today)!!.status)
        assertEquals(listOf("Casual Leave", "Casual Leave"), all.filter { it.status == "Leave" }.map { it.leaveType })
    }

    @Test
    fun dutySettingsAndNewLeaveTypeAreSavedAndOffered() {
        show()
        click("Profile & duty settings")
        // The spaces around the name check that the stored and the shown name are both trimmed.
        type("Employee name", " Asha Devi ")
        type("Start HH:mm", "09:00")
        type("End HH:mm", "18:00")
        // Maps DAY_OF_WEEK 1..7 to list index 0..6, so Monday (2) selects "Mon".
        chip(listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")[todayWeekday - 1])
        click("Save settings")
        waitFor { shown("Duty settings saved.") }
        // The whole settings object is compared, so every field written by the save must match.
        assertEquals(DutySettings(1, "09:00", "18:00", todayWeekday), runBlocking { dao.getDutySettings() })
        // The name goes to the DUTY_PROFILE_PREFS shared preferences under "employee_name", not to
        // the database.
        assertEquals("Asha Devi", activity.getSharedPreferences(DUTY_PROFILE_PREFS, Context.MODE_PRIVATE).getString("employee_name", null))
        assertTrue(shown("Asha Devi"))

        click("Manage leave types")
        type("Leave type name", "Study Leave")
        click("Add leave type")
        waitFor { runBlocking { dao.getAllLeaveTypes() }.any { it.name == "Study Leave" } }
        click("Close")
        click("Mark today")
        // The new day opens on the saved duty window.
        compose.onNode(hasText("In time HH:mm") and hasText("09:00")).assertExists()
        chip("Leave")
        waitFor { shown("Study Leave") }
    }

    @Test
    fun weeklyOffTourOfFiveHoursEarnsCclThatLaterLeaveRevokes() {
        show(weeklyOff = todayWeekday)
        click("Mark today")
        chip("Tour")
        type("Tour title", "Block inspection")
        type("In time HH:mm", "09:00")
        // 09:00 to 14:00 is 300 minutes, the duty time the award has to record.
        type("Out time HH:mm", "14:00")
        click("Save attendance")
        waitFor { award()?.status == "EARNED" && closed() }
        assertEquals(300, award()!!.dutyMinutes)

        click("Edit")
        waitFor { shown("Save attendance") }
        chip("Leave")
        chip("Casual Leave")
        click("Save attendance")
        waitFor { award()?.status == "REVOKED" && closed() }
        click("View separate CCL record · earned and revoked")
        // The award is counted once, as revoked, not also as earned.
        waitFor { shown("Earned 0 · Revoked 1") }
    }

    @Test
    fun markTodayWhileAnotherMonthIsShownEditsTheStoredDay() {
        // Today's record exists before the screen loads, so "Mark today" has to open it rather
        // than start a new day.
        runBlocking { dao.saveAttendance(DutyAttendance(attendanceDate = today, status = "Tour", tourTitle = "Block inspection")) }
        show()
        // Steps back one month, so today's record is no longer listed.
        click("‹")
        waitFor { shown("No records found for this period.") }
        click("Mark today")
        waitFor { shown("Save attendance") }
        type("Optional remarks", "Site visit")
        click("Save attendance")
        waitFor { closed() && runBlocking { dao.getAllAttendance() }.any { it.remarks == "Site visit" } }
        // single() fails if a second record was created for today.
        val saved = runBlocking { dao.getAllAttendance() }.single()
        // Status and tour title come from the stored day, because only the remarks were changed.
        assertEquals("Tour" to "Block inspection", saved.status to saved.tourTitle)
    }

    @Test
    fun monthReportWritesPdfAndXlsxThatReadBack() {
        runBlocking {
            dao.saveAttendance(DutyAttendance(attendanceDate = today, status = "Present", dutyStartTime = "10:00", dutyEndTime = "17:00", remarks = "Desk duty"))
        }
        show()
        waitFor { shown("Desk duty") }
        click("Report · PDF / Excel")
        // Reports are written under the app's external Documents folder, in "reports".
        val folder = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "reports")
        // orEmpty covers listFiles returning null while the folder does not exist yet.
        fun written(extension: String) = folder.listFiles().orEmpty().firstOrNull { it.name.endsWith(extension) }
        // The buttons come back once the file is written and handed off.
        fun exported(extension: String) =
            written(extension) != null && compose.onAllNodes(hasText("Excel") and isEnabled()).fetchSemanticsNodes().isNotEmpty()
        click("PDF")
        waitFor { exported(".pdf") }
        click("Excel")
        waitFor { exported(".xlsx") }

        // ISO-8859-1 maps every byte to one character, so the binary PDF reads without decoding
        // errors and its text operators can be searched.
        val pdf = written(".pdf")!!.readText(Charsets.ISO_8859_1)
        // The page object marker, and the remarks written as a literal string shown with Tj.
        assertTrue(pdf.contains("/Type /Page") && pdf.contains("(Desk duty) Tj"))
        ZipFile(written(".xlsx")!!).use { zip ->
            val sheet = zip.getInputStream(zip.getEntry("xl/worksheets/sheet1.xml")).reader().readText()
            assertTrue(sheet.contains(">Present<") && sheet.contains(">Desk duty<"))
        }
    }
}
