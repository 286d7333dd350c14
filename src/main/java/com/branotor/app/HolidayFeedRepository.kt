/*
 * Keeps the optional holiday calendar feed: the chosen source and URL in shared preferences, and
 * the events of the last good sync or import in a tab-separated file that read loads back. sync
 * downloads from the public feed or a custom https address, and importIcs reads a picked file;
 * both parse through HolidayIcsParser and store through keep, which refuses an empty result.
 * setOptions and importFile switch the periodic JobScheduler refresh on or off to match the
 * source.
 */
package com.branotor.app

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.net.Inet6Address
import java.net.InetAddress
import java.net.URI
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The optional public holiday calendar: the chosen source, the events of its last successful
 * sync or import (kept on the device, read offline) and the weekly refresh job.
 */
object HolidayFeedRepository {
    private const val PREFERENCES = "branotor_holiday_feed"
    private const val EVENTS_FILE = "holiday_feed_events.tsv"
    private const val MAX_BYTES = 2_000_000
    private const val REFRESH_JOB_ID = 41_507
    /**
     * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
     */
    private const val WEEK_MILLIS = 7L * 24 * 60 * 60 * 1000
    const val INDIA_PUBLIC_URL =
        "https://calendar.google.com/calendar/ical/en.indian%23holiday%40group.v.calendar.google.com/public/basic.ics"
    /**
     * setOptions accepts only these names; NETWORK_SOURCES lists the two that sync can fetch from.
     */
    private val SOURCES = listOf("OFF", "INDIA_PUBLIC", "CUSTOM_HTTPS", "IMPORTED_FILE")
    private val NETWORK_SOURCES = listOf("INDIA_PUBLIC", "CUSTOM_HTTPS")

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * With nothing stored, the source is OFF.
     */
    fun source(context: Context): String = prefs(context).getString("source", "OFF") ?: "OFF"

    fun url(context: Context): String = prefs(context).getString("url", "").orEmpty()

    fun auto(context: Context): Boolean = prefs(context).getBoolean("auto", false)

    fun status(context: Context): String =
        prefs(context).getString("status", null) ?: "Offline holiday calendar in use."

    /**
     * Zero means no sync or import has been kept yet.
     */
    fun lastSync(context: Context): Long = prefs(context).getLong("last_sync", 0L)

    /** Saved events as IMPORTED entries; a movable festival's date waits for the user's confirmation. */
    fun read(context: Context): List<IndiaHolidayEvent> = runCatching {
        // A missing or unreadable file gives an empty list through runCatching.
        File(context.filesDir, EVENTS_FILE).readLines().mapNotNull { row ->
            val fields = row.split('\t')
            // Each row must hold date, title and scope, the three fields keep writes; any other
            // row is skipped.
            if (fields.size != 3) return@mapNotNull null
            IndiaHolidayEvent(fields[0], fields[1], "IMPORTED", fields[2], !FestivalDateRules.importedIsMovable(fields[1]))
        }
    }.getOrDefault(emptyList())

    fun setOptions(context: Context, source: String, url: String, auto: Boolean) {
        require(source in SOURCES) { "Unknown calendar source" }
        val clean = url.trim()
        if (source == "CUSTOM_HTTPS") checkFeedUrl(clean)
        // The weekly refresh is stored and scheduled only for a network source. For example,
        // IMPORTED_FILE with auto on saves auto as false and cancels the job.
        val weekly = auto && source in NETWORK_SOURCES
        check(
            prefs(context).edit().putString("source", source).putString("url", clean).putBoolean("auto", weekly).commit()
        ) { "Settings not saved" }
        scheduleWeeklyRefresh(context, weekly)
    }

    /** The weekly job's form: the saved source and URL. */
    suspend fun sync(context: Context): Int = sync(context, source(context), url(context))

    suspend fun sync(context: Context, source: String, url: String): Int = withContext(Dispatchers.IO) {
        // OFF and IMPORTED_FILE have nothing to download, so they fail here before anything
        // changes.
        val address = when (source) {
            "INDIA_PUBLIC" -> INDIA_PUBLIC_URL
            "CUSTOM_HTTPS" -> url.trim().also(::checkFeedUrl)
            else -> error("Choose a public calendar source to sync")
        }
        // The scope stored beside each event is a fixed label for the public feed and the host
        // name for a custom URL.
        val scope = if (source == "INDIA_PUBLIC") "Google India public calendar" else URI(address).host
        // Download, parse and keep run in this order, so a failed download or an empty calendar
        // throws before the preferences change.
        val count = keep(context, HolidayIcsParser.parse(download(address)), scope)
        // The saved events now come from this source, so the weekly refresh follows it.
        prefs(context).edit().putString("source", source).putString("url", if (source == "CUSTOM_HTTPS") address else url(context))
            .putString("status", "Synced $count calendar entries from $scope.").commit()
        count
    }

    /** Reads the picked file (at most 2 MB) and imports it as [importFile] does. */
    suspend fun importIcs(context: Context, uri: Uri): Int {
        val bytes = withContext(Dispatchers.IO) {
            // A null stream from the resolver is reported as an unreadable file.
            context.contentResolver.openInputStream(uri)?.use(::readAtMost2Mb)
                ?: error("Cannot read the selected calendar file")
        }
        return importFile(context, bytes)
    }

    /** A manual file replaces the saved events and turns the weekly refresh off. */
    suspend fun importFile(context: Context, bytes: ByteArray): Int = withContext(Dispatchers.IO) {
        val count = keep(context, HolidayIcsParser.parse(String(bytes, Charsets.UTF_8)), "Imported .ics file")
        prefs(context).edit().putString("source", "IMPORTED_FILE").putBoolean("auto", false)
            .putString("status", "Imported $count calendar entries from the file.").commit()
        // The job is cancelled because an imported file has no address to refresh from.
        scheduleWeeklyRefresh(context, false)
        count
    }

    // An empty result never replaces the saved events. The file is written beside and renamed,
    // so a failed write leaves the previous events whole.
    private fun keep(context: Context, days: List<HolidayCalendarDay>, scope: String): Int {
        require(days.isNotEmpty()) { "No valid holiday events were found in the calendar" }
        val target = File(context.filesDir, EVENTS_FILE)
        val temp = File(context.filesDir, "$EVENTS_FILE.tmp")
        // Tabs and newlines inside fields become spaces, so each event stays one row of exactly
        // three fields for read.
        temp.writeText(days.joinToString("\n") { day ->
            listOf(day.isoDate, day.title, scope).joinToString("\t") { it.replace('\t', ' ').replace('\n', ' ') }
        })
        // renameTo returns false when it cannot move the file onto the target, and check turns
        // that into an exception.
        check(temp.renameTo(target)) { "Calendar not saved" }
        check(prefs(context).edit().putLong("last_sync", System.currentTimeMillis()).commit()) { "Calendar not saved" }
        return days.size
    }

    private fun readAtMost2Mb(input: InputStream): ByteArray {
        val output = ByteArrayOutputStream()
        val buffer = ByteArray(8192)
        while (true) {
            val read = input.read(buffer)
            if (read < 0) return output.toByteArray()
            output.write(buffer, 0, read)
            // Checked after each chunk of up to 8,192 bytes, so reading stops as soon as the total
            // passes MAX_BYTES.
            require(output.size() <= MAX_BYTES) { "Calendar exceeds 2 MB" }
        }
    }

    private fun download(address: String): String {
        val connection = URL(address).openConnection() as HttpsURLConnection
        try {
            // Connecting gives up after 15 seconds, and reading after 20.
            connection.connectTimeout = 15_000
            connection.readTimeout = 20_000
            // A redirect could lead to plain HTTP or a private address, so none is followed.
            connection.instanceFollowRedirects = false
            val code = connection.responseCode
            // Any status other than 200, a 3xx redirect included, fails with the code in the
            // message.
            check(code == HttpsURLConnection.HTTP_OK) { "The calendar server answered $code" }
            return String(connection.inputStream.use(::readAtMost2Mb), Charsets.UTF_8)
        } finally {
            connection.disconnect()
        }
    }

    // "HTTP, private networks, scripts and file access are rejected": only https:// with a
    // public host name or address passes.
    private fun checkFeedUrl(address: String) {
        // A string that URI cannot parse becomes null and fails the require below.
        val uri = runCatching { URI(address) }.getOrNull()
        require(uri != null && uri.scheme.equals("https", ignoreCase = true) && !uri.host.isNullOrBlank()) {
            "Enter a public https:// calendar URL"
        }
        // Brackets around an IPv6 literal are removed before the checks.
        val host = uri.host.lowercase().trim('[', ']')
        val privateName = host == "localhost" || listOf(".localhost", ".local", ".internal", ".lan", ".home.arpa").any(host::endsWith)
        // A host containing a colon is an IPv6 literal, and one of only digits and dots is an IPv4
        // literal. Only literals are converted, so getByName makes no lookup here, and host names
        // are judged by their suffix alone.
        val literal = ':' in host || host.all { it.isDigit() || it == '.' }
        // The last test catches IPv6 unique local addresses, fc00::/7, whose first byte masked
        // with 0xfe equals 0xfc.
        val privateAddress = literal && InetAddress.getByName(host).let {
            it.isLoopbackAddress || it.isSiteLocalAddress || it.isLinkLocalAddress || it.isAnyLocalAddress ||
                (it is Inet6Address && (it.address[0].toInt() and 0xfe) == 0xfc)
        }
        require(!privateName && !privateAddress) { "Private network addresses are not allowed" }
    }

    private fun scheduleWeeklyRefresh(context: Context, on: Boolean) {
        // Without a JobScheduler service, nothing is scheduled or cancelled.
        val scheduler = context.getSystemService(JobScheduler::class.java) ?: return
        if (!on) {
            scheduler.cancel(REFRESH_JOB_ID)
            return
        }
        // Scheduling under the same job id replaces any earlier refresh job. setPersisted keeps
        // the job across reboots, and it runs only when a network is available.
        scheduler.schedule(
            JobInfo.Builder(REFRESH_JOB_ID, ComponentName(context, HolidayFeedRefreshJob::class.java))
                .setPeriodic(WEEK_MILLIS)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPersisted(true)
                .build()
        )
    }
}
