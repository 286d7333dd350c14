/*
 * Drives the dashboard's calendar-event ticker, greetings, holiday-feed import and sync, and
 * festival-date confirmation through their Compose screens on a Robolectric FragmentActivity, then
 * checks what those screens stored through the repositories and helpers they write to. Each test
 * shows one composable with show, acts on it through type and click, and polls with waitFor, which
 * idles the main looper on every check so posted work and database flows can settle. Calendar
 * payloads come from ics. Remote syncs go to LocalHttpsFeed, which replaces the process-wide proxy
 * selector and default HTTPS socket factory for as long as it is open, so it is always closed
 * through use.
 */
package com.branotor.app

import android.app.DatePickerDialog
import android.app.job.JobScheduler
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.fragment.app.FragmentActivity
import com.branotor.app.data.AppDatabase
import java.io.File
import java.io.InputStream
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import java.security.KeyStore
import java.util.Calendar
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Dashboard tickers and greetings, calendar events, the holiday feed and festival dates.
 * Conscrypt stays out: the JDK's own TLS, which the local feed uses, cannot start over it.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TickersAndGreetingsTest {
    /**
     * The empty rule attaches to whatever content setContent installs later, so each test chooses
     * its own screen rather than one fixed when the rule is created.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set before every test, so no screen state carries over from one test to the next.
     */
    private lateinit var activity: FragmentActivity
    /**
     * Milliseconds in one day, used for offsets such as three days ahead and for the seven-day
     * refresh interval.
     */
    private val day = 86_400_000L

    @Before
    fun start() {
        // setup drives the activity through create, start and resume, so show can attach Compose
        // content to a live window.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * Each call replaces the whole content of the activity, so a test can show one dialog and then
     * another in turn.
     */
    private fun show(content: @Composable () -> Unit) = activity.setContent { content() }

    /**
     * Gives up after twenty seconds. The main looper is idled inside the condition because
     * otherwise tasks posted to the main thread stay pending while the condition is polled.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * Matches by substring, so a prefix such as "Greeting saved for" is found whatever follows it.
     * An empty result only means the text is not on screen yet; nothing is thrown.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    // Inside a scrolling page the node is scrolled to first; a dialog's fields are not in one.
    private fun SemanticsNodeInteraction.reach() = apply { runCatching { performScrollTo() } }

    /**
     * Finds the editable field that carries the label; onNode fails if more than one node matches.
     */
    private fun type(label: String, text: String) =
        compose.onNode(hasText(label) and hasSetTextAction()).reach().performTextReplacement(text)

    /**
     * Takes the last clickable node with exactly this text. When a confirmation repeats a button
     * label, such as Delete, the tap goes to the later node in semantics order, which the delete
     * step below relies on.
     */
    private fun click(text: String) =
        compose.onAllNodes(hasText(text) and hasClickAction()).onLast().reach().performClick()

    /**
     * Formats an instant as the dashed date string that the festival rules and the confirmation
     * rows use; the movable-festival test removes the dashes to get a DTSTART value.
     */
    private fun iso(millis: Long) = FestivalDateRules.dateForToday(millis)

    /**
     * Builds a minimal VCALENDAR with one all-day VEVENT per date and summary pair, using CRLF
     * line ends. Text goes in unescaped, so callers pass already-escaped summaries, such as one
     * with a backslash before a comma.
     */
    private fun ics(vararg events: Pair<String, String>) = buildString {
        append("BEGIN:VCALENDAR\r\nVERSION:2.0\r\n")
        events.forEach { (date, summary) ->
            append("BEGIN:VEVENT\r\nDTSTART;VALUE=DATE:$date\r\nSUMMARY:$summary\r\nEND:VEVENT\r\n")
        }
        append("END:VCALENDAR\r\n")
    }

    @Test
    fun eventSavedForTomorrowShowsInTickerAndDeletedOneLeavesIt() {
        // This is the same instance handed to CalendarEventsScreen below, so the ticker reads what
        // the screen saves.
        val db = AppDatabase.getDatabase(activity)
        // Takes one snapshot of the stored events and ranks them against the present time. Every
        // call reflects the database at that moment, which is why waitFor can re-run it until the
        // save or the delete has landed.
        fun ticker() = runBlocking {
            CalendarEventTicker.upcoming(db.calendarEventDao().observeAll().first(), System.currentTimeMillis())
                .map(CalendarEventTicker::tickerText)
        }
        show { CalendarEventsScreen(database = db, onClose = {}) }
        click("Add Event")
        type("Name", "Pay electricity bill")
        click("Reminder")
        // The date field is matched by substring because its label also shows the chosen value;
        // tapping it opens a platform DatePickerDialog.
        compose.onNode(hasText("Date", substring = true) and hasClickAction()).performClick()
        // Tomorrow on the device calendar, so the event falls after now and counts as upcoming.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // Sets the picker directly and presses its positive button, which delivers the date to
            // the screen the way a user's confirmation would. Calendar.MONTH is zero-based, the
            // same convention updateDate takes.
            updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        click("Save")
        waitFor { ticker().isNotEmpty() }
        // single also asserts that exactly one ticker line exists. Only the prefix is checked
        // because the rest of the line depends on the date.
        assertTrue(ticker().single().startsWith("🔔 REMINDER · Pay electricity bill · "))

        // This first Delete is the row's action and opens a confirmation; the second Delete, being
        // the last match, confirms it.
        click("Delete")
        waitFor { shown("Delete reminder?") }
        click("Delete")
        waitFor { ticker().isEmpty() }
    }

    @Test
    fun dateAndYearlyGreetingsForTodayReachTheDashboardGreeting() {
        // The slides are read for the present instant, so this step depends on the dialog's
        // default date being today.
        show { ScheduledGreetingDialog(onClose = {}, onSaved = {}) }
        type("Greeting message", "Shubh din, Asha!")
        click("Save")
        waitFor { shown("Greeting saved for selected date.") }

        // Replaces the first dialog with the one that stores a yearly greeting.
        show { OfflinePreferencesDialog(onClose = {}) }
        type("Greeting", "Happy anniversary")
        click("Save")
        waitFor { shown("Greeting saved for") }

        // contains compares whole slides, so both the title and the message must match.
        val slides = DashboardGreetings.slides(activity, System.currentTimeMillis())
        assertTrue(slides.contains(DashboardGreetingSlide("शुभकामनाएँ · Greetings", "Shubh din, Asha!")))
        assertTrue(slides.contains(DashboardGreetingSlide("Personal festival greeting", "Happy anniversary")))
        // The offline catalogue (a packed asset) greets its gazetted holidays on their dates.
        val republicDay = Calendar.getInstance().apply { set(2026, Calendar.JANUARY, 26, 12, 0) }.timeInMillis
        // Noon local time keeps the instant inside the chosen day, well clear of either midnight.
        assertTrue(DashboardGreetings.slides(activity, republicDay).contains(
            DashboardGreetingSlide("Government Holiday - Central Govt. offices, Delhi/New Delhi", "Official holiday notice: Republic Day")))
        // The motivation lines come from the packed asset, not the built-in fallback.
        assertEquals(5, MotivationLines.load(activity).size)
    }

    @Test
    fun icsFileImportsBothAllDayEventsAndLocalHttpsFeedSyncs() {
        // The second summary carries an escaped comma, which the import must turn back into a
        // plain comma, as the assertion below checks.
        val file = File(activity.cacheDir, "holidays.ics").apply {
            writeText(ics("20270105" to "Guru Gobind Singh Jayanti", "20270114" to "Makar Sankranti\\, Pongal"))
        }
        // Every state holder passed below is fresh, and only status is read afterwards.
        val status = mutableStateOf("")
        // runBlocking returns only after the whole import, so the repository is read after it
        // completes.
        runBlocking {
            importHolidayFeedFile(activity, Uri.fromFile(file), {}, mutableStateOf(false), mutableIntStateOf(0),
                mutableStateOf("OFF"), mutableStateOf(false), mutableLongStateOf(0L), status)
        }
        assertEquals(listOf("Guru Gobind Singh Jayanti", "Makar Sankranti, Pongal"), HolidayFeedRepository.read(activity).map { it.name })
        // The stored source marks the calendar as a file import.
        assertEquals("IMPORTED_FILE", HolidayFeedRepository.source(activity))

        // The third event's date has only seven digits, so two of the three events are valid.
        LocalHttpsFeed(ics("20270126" to "Republic Day", "20270815" to "Independence Day", "2027081" to "Broken date")).use { feed ->
            show { HolidayFeedSyncDialog(onClose = {}, onUpdated = {}) }
            // The third source, "Custom public HTTPS .ics calendar".
            compose.onAllNodes(isSelectable())[2].performScrollTo().performClick()
            // The typed URL uses the test host name, which the proxy selector sends to the local
            // server.
            type("HTTPS public .ics URL", feed.url)
            click("Sync holidays now")
            // A count of 2 shows that the malformed date was dropped without failing the whole
            // sync.
            waitFor { shown("Synced 2 calendar entries") }
            assertEquals(listOf("Republic Day", "Independence Day"), HolidayFeedRepository.read(activity).map { it.name })
            // The URL is stored along with the synced events.
            assertEquals(feed.url, HolidayFeedRepository.url(activity))

            // Weekly refresh goes to the device's job scheduler.
            compose.onNode(isToggleable()).performScrollTo().performClick()
            click("Save source settings")
            // Robolectric's JobScheduler keeps a record of scheduled jobs, so the weekly refresh
            // can be read back from allPendingJobs.
            val jobs = activity.getSystemService(JobScheduler::class.java)!!.allPendingJobs
            // single proves there is exactly one job; 7 * day is 604,800,000 ms.
            assertEquals(7 * day, jobs.single().intervalMillis)
        }
    }

    @Test
    fun movableFestivalAsksForItsDateAndKeepsTheConfirmedDate() {
        // Taking now once keeps every derived date below consistent with it.
        val now = System.currentTimeMillis()
        // A listed date three days ahead, close enough that the rules ask for it, as the next
        // assertion checks.
        val listed = iso(now + 3 * day)
        // The bytes are imported straight into the repository. single below fails if any other
        // entry is stored.
        runBlocking { HolidayFeedRepository.importFile(activity, ics(listed.replace("-", "") to "Chhath Puja").toByteArray()) }
        val festival = HolidayFeedRepository.read(activity).single()
        // With nothing confirmed, the rules call for a prompt about this festival's date.
        assertTrue(FestivalDateRules.shouldPrompt(festival, now, null, null))

        show { HolidayFeedSyncDialog(onClose = {}, onUpdated = {}) }
        // The row shows the listed date and "Not confirmed" until the user answers.
        waitFor { shown("Listed: $listed | Not confirmed") }
        click("Confirm")
        waitFor { shown("Confirm festival date") }
        // Confirming without changing the picked date stores the listed date as the confirmed one.
        click("Confirm this date")
        waitFor { shown("Listed: $listed | Confirmed: $listed") }

        val confirmed = FestivalDatePreferences.confirmedDate(activity, festival)
        assertEquals(listed, confirmed)
        // Passing the confirmed date stops the prompt.
        assertFalse(FestivalDateRules.shouldPrompt(festival, now, confirmed, null))
        // On the festival day, three days ahead, the dashboard greets it under the user-confirmed
        // title.
        assertTrue(DashboardGreetings.slides(activity, now + 3 * day).contains(DashboardGreetingSlide("Festival - User Confirmed", "Happy Chhath Puja!")))
        // A name that only holds the letters of Holi is not Holi, and its date is not asked for.
        assertEquals("holi", FestivalDateRules.canonicalName("Holi (Dhulandi)"))
        assertFalse(FestivalDateRules.importedIsMovable("Bank Holiday"))
    }

    @Test
    fun feedWithNoValidEventIsReportedAndOldCalendarKept() {
        // A valid calendar is stored first, so there is something for the failed sync to keep.
        runBlocking { HolidayFeedRepository.importFile(activity, ics("20270126" to "Republic Day").toByteArray()) }
        // Neither event is valid: one date has dashes, and the other names a day the calendar does
        // not have, so nothing parses.
        LocalHttpsFeed(ics("2027-01-26" to "Dashed date", "20270230" to "No such day")).use { feed ->
            val status = mutableStateOf("")
            runBlocking {
                // Calls the sync function directly with the custom HTTPS source and the feed URL,
                // skipping the dialog; runBlocking waits for it to finish.
                syncHolidayFeed(activity, {}, mutableStateOf(false), mutableStateOf("CUSTOM_HTTPS"), mutableStateOf(feed.url),
                    mutableStateOf(false), mutableIntStateOf(0), mutableLongStateOf(0L), status)
            }
            // The exact status string is what is checked here, including the note that the old
            // calendar is retained.
            assertEquals("Sync failed: No valid holiday events were found in the calendar. Old calendar retained.", status.value)
        }
        // The earlier import is still the stored calendar.
        assertEquals(listOf("Republic Day"), HolidayFeedRepository.read(activity).map { it.name })
    }

    @Test
    fun feedUrlRuleRejectsHttpPrivateNetworksAndFiles() {
        // Each URL breaks the rule in one way: plain http, a private IPv4 address, localhost, a
        // unique-local IPv6 address, a file path and a script scheme.
        listOf("http://example.org/h.ics", "https://192.168.1.4/h.ics", "https://localhost/h.ics", "https://[fd00::1]/h.ics",
            "file:///sdcard/h.ics", "javascript:alert(1)").forEach { url ->
            val error = runCatching { HolidayFeedRepository.setOptions(activity, "CUSTOM_HTTPS", url, false) }.exceptionOrNull()
            // The URL is the assertion message, so a failure names the one that got through. No
            // exception, or any other exception type, also fails.
            assertTrue(url, error is IllegalArgumentException)
        }
        // A public HTTPS URL must pass without throwing, which shows the rule does not refuse
        // everything.
        HolidayFeedRepository.setOptions(activity, "CUSTOM_HTTPS", "https://calendar.example.org/h.ics", false)
    }
}

/**
 * An HTTPS .ics feed on 127.0.0.1 under the name holidays.branotor.test, for this test only: a
 * self-signed certificate made here is the only one trusted, and a proxy selector sends that name
 * (and no other) to a local endpoint that answers CONNECT and then serves the feed over TLS.
 */
private class LocalHttpsFeed(private val body: String) : AutoCloseable {
    /**
     * A name under the reserved .test domain; the proxy selector below routes it to the local
     * server.
     */
    private val host = "holidays.branotor.test"
    val url = "https://$host/india.ics"
    /**
     * Port 0 lets the system pick a free port, with a backlog of 50, bound to loopback only. The
     * chosen port is read later through localPort.
     */
    private val server = ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"))
    /**
     * Both defaults are saved before init replaces them, so close can put the process-wide
     * settings back.
     */
    private val savedSelector = ProxySelector.getDefault()
    private val savedFactory = HttpsURLConnection.getDefaultSSLSocketFactory()

    init {
        // createTempFile only reserves a unique path. Deleting the file lets keytool create the
        // keystore itself instead of finding an empty file there.
        val store = File.createTempFile("feed", ".p12").apply { delete() }
        // keytool from the running JDK's bin folder.
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        // Generates an EC key pair on the P-256 curve with a self-signed certificate, valid for
        // two days, whose subject and subject alternative name are the feed host. Hostname checks
        // on the client read the SAN.
        val process = ProcessBuilder(keytool, "-genkeypair", "-alias", "feed", "-keyalg", "EC", "-groupname", "secp256r1",
            "-dname", "CN=$host", "-ext", "SAN=dns:$host", "-validity", "2", "-storetype", "PKCS12",
            "-keystore", store.path, "-storepass", "changeit", "-keypass", "changeit").redirectErrorStream(true).start()
        // A non-zero exit fails the check, with keytool's merged output as the message.
        check(process.waitFor() == 0) { process.inputStream.bufferedReader().readText() }
        // The keystore is loaded into memory, and the file is removed right after.
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, "changeit".toCharArray()) } }
        store.delete()
        // SunJSSE is named explicitly, so the server side runs on the JDK's own TLS.
        val serverContext = SSLContext.getInstance("TLS", "SunJSSE").apply {
            // The server presents the generated key. The null trust managers and null random leave
            // the defaults in place.
            init(KeyManagerFactory.getInstance("SunX509").apply { init(keys, "changeit".toCharArray()) }.keyManagers, null, null)
        }
        // A trust store that holds only the generated certificate, so the client accepts this
        // server and no other.
        val trusted = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("feed", keys.getCertificate("feed")) }
        val clientContext = SSLContext.getInstance("TLS", "SunJSSE").apply {
            init(null, TrustManagerFactory.getInstance("PKIX").apply { init(trusted) }.trustManagers, null)
        }
        // Process-wide: any HttpsURLConnection created without its own factory uses this trust
        // until close.
        HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.socketFactory)
        // Also process-wide. Only URIs whose host is the feed name go through the local HTTP
        // proxy; every other URI connects directly.
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> =
                if (uri.host == host) listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", server.localPort))) else listOf(Proxy.NO_PROXY)

            // Failures are ignored here; the connection attempt reports its own error.
            override fun connectFailed(uri: URI, address: SocketAddress, error: java.io.IOException) = Unit
        })
        // Runs as a daemon thread so it does not keep the test run alive. It serves one connection
        // at a time until close shuts the socket; accept then throws and the loop sees the socket
        // closed.
        thread(isDaemon = true) {
            // runCatching keeps one broken connection from ending the loop.
            while (!server.isClosed) runCatching {
                // Each accepted socket first carries the proxy's CONNECT request in plain text.
                server.accept().use { plain ->
                    readHead(plain.getInputStream())
                    // Answers CONNECT as a proxy would, then wraps the same socket in server-mode
                    // TLS, so the client's handshake and request follow on it. autoClose is false;
                    // the plain socket is closed by its own use block.
                    plain.getOutputStream().apply { write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray()); flush() }
                    (serverContext.socketFactory.createSocket(plain, "127.0.0.1", plain.port, false) as SSLSocket).use { tls ->
                        tls.useClientMode = false
                        // The HTTPS request head is read and ignored, because every request gets
                        // the same body.
                        readHead(tls.inputStream)
                        // Content-Length is the byte count, not the character count; the two
                        // differ for non-ASCII text.
                        val bytes = body.toByteArray()
                        tls.outputStream.apply {
                            // Connection: close tells the client not to reuse the tunnel, since
                            // this thread closes it after one response.
                            write("HTTP/1.1 200 OK\r\nContent-Type: text/calendar\r\nContent-Length: ${bytes.size}\r\nConnection: close\r\n\r\n".toByteArray())
                            write(bytes)
                            flush()
                        }
                    }
                }
            }
        }
    }

    // Reads a request head up to its blank line, byte by byte so nothing after it is consumed.
    private fun readHead(input: InputStream) {
        // Holds the last four bytes read, one per byte of the Int; each shift left drops the
        // oldest.
        var tail = 0
        // Stops once those four bytes are CR LF CR LF, the blank line that ends an HTTP head.
        while (tail != 0x0d0a0d0a) {
            val b = input.read()
            // If the stream ends before the blank line, the method returns quietly.
            if (b < 0) return
            tail = (tail shl 8) or b
        }
    }

    override fun close() {
        // Closing the socket also ends the serving thread's loop.
        server.close()
        // Restores the defaults saved at construction, undoing the process-wide changes made in
        // init.
        ProxySelector.setDefault(savedSelector)
        HttpsURLConnection.setDefaultSSLSocketFactory(savedFactory)
    }
}
