/*
 * Calls the registration, profile, owner-code, greeting and spreadsheet-import rules directly
 * against the Robolectric application context. The profile and greeting tests write to that
 * context's storage and remove what they add, so each test's later checks depend on its own
 * earlier calls.
 */
package com.branotor.app

import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules that registration, premium, greetings and spreadsheet import rest on. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun registrationAcceptsAndRefusesNamesEmailsAndPins() {
        // Surrounding spaces are accepted and an empty email counts as none. A one-letter name is
        // refused, and so is an email with no dotted domain or with two at signs.
        assertTrue(LocalRegistrationRules.validProfile(" Asha ", ""))
        assertTrue(LocalRegistrationRules.validProfile("Asha", "asha@example.in"))
        assertFalse(LocalRegistrationRules.validName("A"))
        assertFalse(LocalRegistrationRules.validEmail("asha@example"))
        assertFalse(LocalRegistrationRules.validEmail("a@b@example.in"))
        // A PIN must be all digits, four or six long, and equal to its confirmation; five digits,
        // a swapped digit or a letter each fail.
        assertTrue(LocalRegistrationRules.pinMatches("1234", "1234"))
        assertTrue(LocalRegistrationRules.pinMatches("123456", "123456"))
        assertFalse(LocalRegistrationRules.pinMatches("12345", "12345"))
        assertFalse(LocalRegistrationRules.pinMatches("1234", "1243"))
        assertFalse(LocalRegistrationRules.pinMatches("12a4", "12a4"))
    }

    @Test
    fun profileStoreKeepsOnlyValidTrimmedProfiles() {
        // A refused save stores nothing, so the context stays unregistered.
        assertFalse(LocalProfileStore.save(context, "A", ""))
        assertFalse(LocalProfileStore.isRegistered(context))
        // The name comes back trimmed, and clear leaves no registration behind.
        assertTrue(LocalProfileStore.save(context, "  Asha Rao ", " asha@example.in "))
        assertEquals("Asha Rao", LocalProfileStore.name(context))
        assertTrue(LocalProfileStore.isRegistered(context))
        assertTrue(LocalProfileStore.clear(context))
        assertFalse(LocalProfileStore.isRegistered(context))
    }

    @Test
    fun unsignedOwnerCodeIsRefusedAndPremiumStaysInactive() {
        // These are URL-safe Base64 flags with no padding or line breaks, used for both the
        // payload and the signature part.
        val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        val payload = Base64.encodeToString(
            "com.branotor.app|ALL_MODULES|PERMANENT|APP_OWNER".toByteArray(), flags,
        )
        // The code has the expected prefix and a readable payload, but its 384-byte signature is
        // all 7s. It must fail validation and activation, and premium must stay off.
        val forged = "MHOWNER1.$payload." + Base64.encodeToString(ByteArray(384) { 7 }, flags)
        assertFalse(OwnerPremiumLicense.isValid(forged))
        assertFalse(OwnerPremiumLicense.activate(context, forged))
        assertFalse(OwnerPremiumLicense.isActive(context))
    }

    @Test
    fun greetingIsSavedTrimmedForItsDayAndOverlongTextIsRefused() {
        // This is a time in milliseconds. Adding 86,400,000 ms moves it one day on, and that day
        // must have no greeting.
        val day = 1_700_000_000_000L
        GreetingSchedule.save(context, day, "  Happy Diwali  ")
        assertEquals("Happy Diwali", GreetingSchedule.forDate(context, day))
        assertNull(GreetingSchedule.forDate(context, day + 86_400_000L))
        // At 301 characters the text is one over the limit, so save must throw
        // IllegalArgumentException.
        try {
            GreetingSchedule.save(context, day, "x".repeat(301))
            fail("a greeting over 300 characters was saved")
        } catch (expected: IllegalArgumentException) {
        }
        GreetingSchedule.remove(context, day)
        assertNull(GreetingSchedule.forDate(context, day))
    }

    @Test
    fun spreadsheetImportReadsSharedAndInlineCellsAndRefusesFormulas() {
        val strings = """<sst xmlns="http://schemas.openxmlformats.org/spreadsheetml/2006/main">""" +
            "<si><t>Salary</t></si></sst>"
        // A1 maps through shared string 0 to Salary, C1 gives 2500 and the missing B1 stays empty,
        // with the row padded to seven cells. Row 2 holds only a blank inline string and yields no
        // row.
        val rows = xlsxImportRows(
            xlsx(strings, """<row r="1"><c r="A1" t="s"><v>0</v></c><c r="C1"><v>2500</v></c></row>""" +
                """<row r="2"><c r="B2" t="inlineStr"><is><t> </t></is></c></row>"""),
        )
        assertEquals(listOf(listOf("Salary", "", "2500", "", "", "", "")), rows)
        // A cell with an f element is refused with IllegalStateException, even though it carries a
        // cached value.
        try {
            xlsxImportRows(xlsx(strings, """<row r="1"><c r="A1"><f>1+1</f><v>2</v></c></row>"""))
            fail("a formula cell was imported")
        } catch (expected: IllegalStateException) {
        }
    }

    /**
     * Builds a minimal workbook zip in memory with just the shared strings and the first sheet.
     */
    private fun xlsx(sharedStrings: String, rows: String): ByteArray {
        val out = ByteArrayOutputStream()
        // Closing the stream through use writes the zip's central directory before the bytes are
        // taken.
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("xl/sharedStrings.xml"))
            zip.write(sharedStrings.toByteArray())
            zip.putNextEntry(ZipEntry("xl/worksheets/sheet1.xml"))
            zip.write(
                ("""<worksheet xmlns="http://schemas.openxmlformats.org/spreadsheetml/2006/main">""" +
                    "<sheetData>$rows</sheetData></worksheet>").toByteArray(),
            )
        }
        return out.toByteArray()
    }
}
