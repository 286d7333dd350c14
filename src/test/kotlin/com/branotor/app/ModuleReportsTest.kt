/*
 * Seeds three attendance days across two months, composes ModuleReports on a Robolectric
 * FragmentActivity, narrows the range with the platform date picker and checks the record count.
 * The PDF and XLSX reports are then found through MediaStore's Downloads table and read back. An
 * empty range must show its own message, and readModuleReport is then called directly for three
 * other kinds on the IO dispatcher.
 */
package com.branotor.app

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.provider.MediaStore
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.fragment.app.FragmentActivity
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.DutyAttendance
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import org.robolectric.shadows.ShadowDialog

/** The cross-module report over the attendance register, saved into Downloads. */
@RunWith(RobolectricTestRunner::class)
class ModuleReportsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Locale.US with the default time zone, so each parsed day is that day's local midnight.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        runBlocking {
            val attendance = AppDatabase.getDatabase(activity).dutyAttendanceDao()
            attendance.saveAttendance(DutyAttendance(attendanceDate = day.parse("2026-01-05")!!.time, status = "Present", remarks = "Early shift"))
            // One hour (3,600,000 ms) after the day's start, which checks that a record late on
            // the "To" day still falls inside the range.
            attendance.saveAttendance(DutyAttendance(attendanceDate = day.parse("2026-01-31")!!.time + 3_600_000, status = "Leave", leaveType = "CL"))
            // A day in the following month, which the narrowed range must leave out.
            attendance.saveAttendance(DutyAttendance(attendanceDate = day.parse("2026-02-02")!!.time, status = "Tour"))
        }
    }

    @After
    fun drop() {
        dropDatabaseInstance()
    }

    /**
     * Idles the paused main looper on every poll so posted work runs; gives up after 20 seconds.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * Lazy lists compose only visible rows, so it first scrolls any list to the match; runCatching
     * covers a screen with no such list or no matching row.
     */
    private fun shown(text: String, substring: Boolean = false): Boolean {
        val matcher = hasText(text, substring = substring)
        runCatching { compose.onNode(hasScrollToIndexAction()).performScrollToNode(matcher) }
        return compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Waits for the node first, since report buttons may appear only after a recomposition.
     */
    private fun click(text: String, substring: Boolean = false) {
        waitFor { shown(text, substring) }
        compose.onNodeWithText(text, substring = substring).performClick()
    }

    // The date field opens the platform's date picker; the test sets the day and confirms.
    private fun pick(label: String, year: Int, month: Int, day: Int) {
        // The date field's text is its label and a colon followed by the chosen date, hence the
        // substring match.
        click("$label:", substring = true)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // The helper takes months 1 to 12; the dialog counts from zero.
            updateDate(year, month - 1, day)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    // The host's media provider lists every saved file; the test picks its own by name.
    private fun download(name: String): File = activity.contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use {
        // generateSequence stops at the first null, which comes when the cursor has no more rows.
        generateSequence { if (it.moveToNext()) it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) else null }
            .map(::File).single { file -> file.name == name }
    }

    @Test
    fun attendanceOverARangeIsSavedAsPdfAndExcelAndAnEmptyRangeSaysSo() {
        activity.setContent { ModuleReports(onBack = {}) }
        // All three seeded records before any range is picked.
        waitFor { shown("3 records") }
        pick("From", 2026, 1, 1)
        pick("To", 2026, 1, 31)
        // The range label plus a count of 2: the late-in-day record is kept and the next month's
        // record is dropped.
        waitFor { shown("2026-01-01 to 2026-01-31", substring = true) && shown("2 records") }

        click("PDF")
        waitFor { shown("Saved to Downloads", substring = true) }
        // The file name is built from the range, with underscores in place of the dashes.
        val pdf = download("BranoTor_Attendance_2026_01_01_to_2026_01_31.pdf").readText(Charsets.ISO_8859_1)
        assertTrue(pdf.contains("(2026-01-05) Tj") && pdf.contains("(Early shift) Tj") && pdf.contains("(2026-01-31) Tj"))
        assertFalse(pdf.contains("(2026-02-02) Tj"))
        click("Excel")
        waitFor { shown("Saved to Downloads · BranoTor_Attendance_2026_01_01_to_2026_01_31.xlsx") }
        val xlsx = ZipFile(download("BranoTor_Attendance_2026_01_01_to_2026_01_31.xlsx")).use { zip ->
            zip.entries().toList().joinToString { entry -> zip.getInputStream(entry).reader().readText() }
        }
        // "CL" is the leave type of the second seeded record.
        assertTrue(xlsx.contains("CL") && xlsx.contains("2026-01-05") && !xlsx.contains("2026-02-02"))

        pick("From", 2025, 3, 1)
        pick("To", 2025, 3, 31)
        waitFor { shown("No records in this range") }
        // The registers read through Room's flows answer inside the report's transaction too.
        runBlocking(Dispatchers.IO) {
            // A hung read fails after 10 seconds instead of blocking the test.
            withTimeout(10_000) {
                // Each call must return a report whose kind is the one that was asked for.
                for (kind in listOf("Overtime", "Travel", "Bills")) assertEquals(kind, readModuleReport(activity, kind, "", "").kind)
            }
        }
    }
}
