/*
 * Exercises the travel register, its reports and the vehicle register on a Robolectric
 * FragmentActivity, with the travel purchase already granted. Before each test a purchase is
 * handed to PremiumStore, which is then connected to the new activity, and the test asserts that
 * the module is unlocked. After each test the purchase and the process-wide database are dropped,
 * so the next test starts empty. Screens are driven through Compose semantics, with shown
 * scrolling the lazy list to a row before looking for it, while journeys and the DAOs read the
 * database directly to check what the screens stored.
 */
package com.branotor.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.fragment.app.FragmentActivity
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.DutyAttendance
import com.branotor.app.data.TravelEntry
import com.branotor.app.data.Vehicle
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.flow.first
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

/** The travel module (register, reports, vehicles), paid by the test's own purchase. */
@RunWith(RobolectricTestRunner::class)
class TravelRegisterTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: FragmentActivity
    /**
     * A getter, not a stored value: after drop closes the instance, each access asks getDatabase
     * again for the current one.
     */
    private val db: AppDatabase get() = AppDatabase.getDatabase(activity)

    @Before
    fun start() {
        // The purchase is handed over before the activity exists and before connect, so travel
        // reports it as owned from the start.
        TestPurchases.hand(PremiumStore.TRAVEL_PRODUCT)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PremiumStore.connect(activity)
        assertTrue(PremiumStore.travel())
    }

    @After
    fun drop() {
        // Both objects outlive a test; without this step, the purchase and the open database would
        // carry over into the next test.
        TestPurchases.clear()
        dropDatabaseInstance()
    }

    private fun show(content: @Composable () -> Unit) = activity.setContent { content() }

    /**
     * Idles the main looper on every poll so that work posted to the main thread can run; gives up
     * after twenty seconds.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    // The page is a lazy list: a row off the screen is not there until scrolled to.
    private fun shown(text: String, substring: Boolean = false): Boolean {
        val matcher = hasText(text, substring = substring)
        // Fails quietly when there is no scrollable list or no such row; the search below then
        // covers only the nodes already composed.
        runCatching { compose.onNode(hasScrollToIndexAction()).performScrollToNode(matcher) }
        return compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    private fun node(text: String): SemanticsNodeInteraction {
        // Waits until the row exists, then returns it by exact text; onNodeWithText fails if that
        // text appears more than once.
        waitFor { shown(text) }
        return compose.onNodeWithText(text)
    }

    /**
     * performScrollTo throws if the field has no scrollable parent, so this form's fields must sit
     * in one.
     */
    private fun type(label: String, text: String) =
        compose.onNode(hasText(label) and hasSetTextAction()).performScrollTo().performTextReplacement(text)

    /**
     * Fills the add-journey form with fixed places and the given vehicle and meter readings, then
     * saves it.
     */
    private fun addJourney(date: String, vehicle: String, startKm: String, endKm: String) {
        node("Add journey").performClick()
        type("Date (yyyy-MM-dd)", date)
        type("Start place", "Patna")
        type("End place", "Gaya")
        type("Vehicle number", vehicle)
        type("Start km", startKm)
        type("End km", endKm)
        compose.onNodeWithText("Save journey").performClick()
    }

    /**
     * Reads every stored journey straight from the DAO, without going through the screen.
     */
    private fun journeys() = runBlocking { db.travelDao().all() }

    @Test
    fun twoJourneysOfOneVehicleRunUpTheDistanceAndTheVehicleShowsTheTotal() {
        show { TravelRegister(onBack = {}) }
        waitFor { shown("No journeys yet") }
        // The first journey runs from 100 to 150, which is 50 km.
        addJourney("2026-01-10", "BR01", "100", "150")
        waitFor { journeys().size == 1 }
        // The second starts where the first ended: 150 to 230 adds 80, so the vehicle's running
        // total reaches 130 km.
        addJourney("2026-01-12", "BR01", "150", "230")
        // The later journey's card shows the running total of 130, and the earlier card keeps 50.
        waitFor { shown("Cumulative vehicle distance 130 km") }
        assertTrue(shown("Cumulative vehicle distance 50 km"))
        assertTrue(shown("130 km"))

        // A profile with the same number is inserted directly, so the vehicle register has a row
        // to gather these journeys under.
        runBlocking { db.vehicleDao().insert(Vehicle("BR01", "Bolero", "Ram", "")) }
        show { VehicleRegister(onClose = {}) }
        waitFor { shown("VEHICLE · BR01") }
        // Both journeys and their 130 km are counted for BR01.
        assertTrue(shown("2 recorded journeys · 130 km", substring = true))
        node("KM").assertExists()
        assertTrue(shown("130"))
    }

    @Test
    fun tourDayOfDutyAttendanceBecomesAJourneyThatIsEditedAndDeleted() {
        runBlocking {
            // A duty-attendance day with status Tour and its route and vehicle; the register lists
            // it as a linked journey without any journey being added by hand.
            db.dutyAttendanceDao().saveAttendance(
                DutyAttendance(attendanceDate = 1_767_225_600_000, status = "Tour", tourTitle = "Audit", tourStartPlace = "Patna", tourEndPlace = "Ara", tourVehicleNumber = "BR05")
            )
        }
        show { TravelRegister(onBack = {}) }
        waitFor { shown("Linked from Duty Attendance · Tour") }
        assertTrue(shown("Audit"))
        // The card's button may lie below the fold: scroll to it before each tap.
        waitFor {
            // Retried inside waitFor until the edit form opens, since the button may not yet be
            // composed or reachable on the first try.
            runCatching { compose.onNodeWithContentDescription("Modify entry").performScrollTo().performClick() }
            shown("Start km")
        }
        // Readings from 500 to 525 give 25 km.
        type("Start km", "500")
        type("End km", "525")
        compose.onNodeWithText("Save journey").performClick()
        waitFor { shown("Cumulative vehicle distance 25 km") }
        // The row's delete action opens a confirmation, and its Delete button confirms.
        compose.onNodeWithContentDescription("Delete entry").performScrollTo().performClick()
        compose.onNodeWithText("Delete").performClick()
        // Deleting the edited tour journey leaves the table empty.
        waitFor { journeys().isEmpty() }
    }

    @Test
    fun journeyEndingBelowItsStartIsRefused() {
        show { TravelRegister(onBack = {}) }
        waitFor { shown("No journeys yet") }
        // The end reading, 150, is below the start reading, 200.
        addJourney("2026-01-10", "BR01", "200", "150")
        waitFor { shown("End km must not be below start km") }
        // The form stays open and nothing is stored.
        compose.onNodeWithText("Save journey").assertExists()
        assertTrue(journeys().isEmpty())
    }

    @Test
    fun travelReportForARangeWritesPdfExcelAndCsv() {
        runBlocking {
            // Three journeys of one vehicle, at 0 to 40, 40 to 100 and 100 to 130 km; the third
            // falls outside the range chosen below.
            listOf("2026-01-05" to (0L to 40L), "2026-01-20" to (40L to 100L), "2026-03-01" to (100L to 130L)).forEach { (date, km) ->
                db.travelDao().insert(TravelEntry(0, date, "Inspection", "", "Patna", "Gaya", "BR01", "Ram", km.first, km.second))
            }
        }
        show { TravelRegister(onBack = {}) }
        // All three add up to 130 km.
        waitFor { shown("Cumulative vehicle distance 130 km") }
        node("Reports").performClick()
        waitFor { shown("Travel reports") }
        // The range covers only the first two journeys.
        type("Start date", "2026-01-01")
        type("End date", "2026-01-31")
        // Two journeys of one vehicle are in range.
        waitFor { shown("2 journeys · 1 vehicles") }

        // Taps an export button, then answers the recorded document request with a file URI in
        // filesDir, as a picker would, and waits for the saved message and a non-empty file.
        fun export(button: String, name: String): File {
            node(button).performClick()
            val out = File(activity.filesDir, name)
            // The export starts an activity for a result; Robolectric records the request instead
            // of showing a picker.
            val request = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(out)))
            waitFor { shown("report saved · 2 journeys.", substring = true) && out.length() > 0 }
            return out
        }

        // ISO-8859-1 maps each byte to one char, so the PDF's binary parts decode without errors
        // and its text-show operators can be searched.
        val pdf = export("Generate PDF", "travel.pdf").readText(Charsets.ISO_8859_1)
        // 100 is the end reading of the second journey; the out-of-range third journey must not
        // appear.
        assertTrue(pdf.contains("(2026-01-05) Tj") && pdf.contains("(2026-01-20) Tj") && pdf.contains("(100) Tj"))
        assertFalse(pdf.contains("(2026-03-01) Tj"))
        // An xlsx file is a zip archive. Every entry is read as text and the texts are joined, so
        // a cell value can be found in any of them.
        val xlsx = ZipFile(export("Excel", "travel.xlsx")).use { zip ->
            zip.entries().toList().joinToString { entry -> zip.getInputStream(entry).reader().readText() }
        }
        assertTrue(xlsx.contains("2026-01-20") && !xlsx.contains("2026-03-01"))
        // The byte-order mark is removed before splitting; a header and two rows make three lines.
        val csv = export("CSV", "travel.csv").readText().removePrefix("\uFEFF").trimEnd().lines()
        assertEquals(3, csv.size)
        // The second journey's columns: serial 2, date, purpose, a blank field, places, vehicle,
        // driver, start 40, end 100, distance 60, and running total 100 (40 from the first journey
        // plus 60).
        assertEquals("\"2\",\"2026-01-20\",\"Inspection\",\"\",\"Patna\",\"Gaya\",\"BR01\",\"Ram\",\"40\",\"100\",\"60\",\"100\"", csv[2])
    }

    @Test
    fun vehicleProfileIsSavedFoundBySearchAndDeleted() {
        show { VehicleRegister(onClose = {}) }
        waitFor { shown("No vehicles here") }
        node("Add new vehicle").performClick()
        // Typed with spaces and in lower case. The card shows it trimmed and upper-cased as BR 02,
        // with the inner space kept.
        type("Vehicle number *", " br 02 ")
        type("Vehicle name / model", "Bolero")
        type("Default driver", "Shyam")
        compose.onNodeWithText("Save vehicle").performClick()
        waitFor { shown("VEHICLE · BR 02") }
        // Search ignores case and also matches the driver.
        type("Search vehicle number, name or driver", "shyam")
        assertTrue(shown("VEHICLE · BR 02"))
        // A search with no match shows the empty-search message.
        type("Search vehicle number, name or driver", "tata")
        waitFor { shown("Try a different name, number or driver.") }
        // Searching by name brings the profile back, so its Remove button is on screen.
        type("Search vehicle number, name or driver", "bolero")
        node("Remove").performClick()
        compose.onNodeWithText("Remove profile").performClick()
        // The DAO's observed list is empty, so the profile has left the database and not just the
        // screen.
        waitFor { runBlocking { db.vehicleDao().observe().first() }.isEmpty() }
        waitFor { shown("No vehicles here") }
    }
}
