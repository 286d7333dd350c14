/*
 * Drives each organiser screen through Compose semantics on a ComponentActivity built by
 * Robolectric, then checks what reaches the shadow alarm manager, the notification manager, the
 * speech recogniser, the WebView and the Room database. Each test sets its screen with show and
 * then acts through click, field and node. These helpers go through waitFor and present, so a node
 * is waited for and, inside a lazy list, scrolled to before it is used. The before hook grants
 * permissions and only then creates the activity. The after hook destroys the activity and drops
 * the database instance, so every test starts with no stored rows.
 */
package com.branotor.app

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.branotor.app.data.AppDatabase
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** The organiser jobs, each from its screen; alarms, notifications, WebView and speech are Robolectric's shadows. */
// The website page runs last: once its dialog (WebView, endless progress bar) has been shown,
// later screens in this class no longer recompose under Robolectric.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class OrganiserTest {
    /**
     * The rule is empty because content is set on the controller's own activity, not on one the
     * rule launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * This is the application context, so system services and the database are shared with the
     * screens under test.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Built once per test instance, but no lifecycle step runs until start calls setup.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java)
    /**
     * As a getter it reads the controller's activity at each use, so it stays valid after setup.
     */
    private val activity: ComponentActivity get() = controller.get()
    /**
     * A getter, so each read takes the shadow afresh and lists alarms scheduled since the last
     * read.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))
    /**
     * Read anew at each use, so a notification posted by a receiver a moment earlier is already
     * listed.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun start() {
        // Granted before setup, so the screens already hold notification and microphone permission
        // when they first compose.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO)
        controller.setup()
    }

    // The screen (and a page it left open) goes with its activity; the database is dropped too.
    @After
    fun finish() {
        // The activity is unwound in lifecycle order; destroying it also disposes its composition
        // and any dialog window still open.
        controller.pause().stop().destroy()
        dropDatabaseInstance()
    }

    private fun show(content: @Composable () -> Unit) = activity.setContent { content() }

    // Rows of a lazy list below the screen are composed only once it scrolls to them (a taller
    // screen is no way out: with size qualifiers a text field in a dialog never idles, robolectric#8460).
    private fun present(matcher: SemanticsMatcher): Boolean {
        // A node already in the semantics tree is accepted without scrolling.
        if (compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()) return true
        // Otherwise the node that can scroll to an index is asked to bring a match into view.
        // runCatching swallows the failure when there is no such list or no match, and the check
        // below gives the answer.
        runCatching { compose.onNode(hasScrollToIndexAction()).performScrollToNode(matcher) }
        return compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    // A dialog's content composes a little after its window opens, so a node is waited for.
    private fun node(matcher: SemanticsMatcher): SemanticsNodeInteraction {
        // If the node never appears, waitUntil gives up after its 20 second limit and the test
        // fails there.
        waitFor { present(matcher) }
        return compose.onNode(matcher)
    }

    private fun click(text: String) = node(hasText(text)).performClick()

    /**
     * The set-text action narrows the match to the editable field, so plain text carrying the same
     * words as the label is not picked.
     */
    private fun field(label: String) = node(hasText(label) and hasSetTextAction())

    // A frame's worth of looper time each round, so posted window work (a dialog opening) runs.
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(20_000) {
        // idleFor runs main-looper tasks due within 16 ms. A dialog that needs several posted
        // steps therefore opens over several rounds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        condition()
    }

    private fun shown(text: String) = present(hasText(text))

    /**
     * Moves the shadow clock forward and then runs every task now due. The stopwatch's ticking
     * therefore sees the whole step, for example 2 seconds before the first lap.
     */
    private fun advance(seconds: Long) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Keeps only alarms whose PendingIntent holds an intent for the given receiver, compared by
     * full class name; alarms for other receivers are left out.
     */
    private fun alarmFor(receiver: Class<*>) =
        alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.component?.className == receiver.name }

    @Test
    fun stopwatchRunsRecordsTwoLapsAndResets() {
        show { StopwatchScreen(onBack = {}) }
        assertTrue(shown("No laps yet"))
        // The watch starts, runs 2 seconds to lap 1, then 3 more seconds to lap 2, so lap 2 closes
        // at 5 seconds overall.
        click("Start")
        advance(2)
        click("＋  Record lap")
        advance(3)
        click("＋  Record lap")
        waitFor { shown("Lap 2") }
        assertTrue(shown("Lap 1"))
        // Lap 2's own interval is the 3 seconds after lap 1.
        assertTrue(present(hasText("00:03", substring = true)))
        // The watch is paused before Reset, which then clears both the laps and the display.
        click("Pause")
        click("Reset")
        waitFor { shown("No laps yet") }
        // After the reset the display is back to zero with hundredths shown.
        assertTrue(shown("00:00.00"))
    }

    @Test
    fun countdownAlarmFiresAfterBootAndTheReceiverFinishesItWithANotification() {
        show { StopwatchScreen(onBack = {}) }
        click("Countdown Timer")
        field("Work / task name (optional)").performTextInput("Revise notes")
        // Replacement clears whatever the hour, minute and second fields held, giving a countdown
        // of exactly one second.
        field("Hours").performTextReplacement("0")
        field("Min").performTextReplacement("0")
        field("Sec").performTextReplacement("1")
        click("Start")
        // One alarm for the timer receiver shows that Start scheduled the end of the countdown.
        waitFor { alarmFor(FocusTimerReceiver::class.java).size == 1 }
        assertEquals(FocusTimerPhase.RUNNING, FocusTimerManager.snapshot(context).phase)

        // A restart drops every alarm; the boot broadcast sets the running timer's alarm again.
        val beforeBoot = alarmFor(FocusTimerReceiver::class.java).single()
        // Cancelling with the same PendingIntent through the AlarmManager removes the alarm from
        // the shadow, just as a restart would.
        context.getSystemService(AlarmManager::class.java)!!.cancel(beforeBoot.operation!!)
        assertTrue(alarmFor(FocusTimerReceiver::class.java).isEmpty())
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        val alarm = alarmFor(FocusTimerReceiver::class.java).single()
        // An equal trigger time shows that the boot path rebuilt the alarm from the stored end
        // time, not from a fresh one-second duration.
        assertEquals(beforeBoot.triggerAtTime, alarm.triggerAtTime)

        // FocusTimerManager reads the wall clock, which Robolectric does not move for the app's classes.
        Thread.sleep((alarm.triggerAtTime - System.currentTimeMillis()).coerceAtLeast(0L) + 50L)
        // fireAlarm sends the alarm's PendingIntent, and idling the looper runs the receiver that
        // finishes the timer.
        alarms.fireAlarm(alarm)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FocusTimerPhase.FINISHED, FocusTimerManager.snapshot(context).phase)
        // The receiver posts exactly one notification, and single fails if there are none or
        // several.
        assertEquals("BranoTor Timer", shadowOf(notifications.single()).contentTitle)
        waitFor { shown("Time is complete!") }
        click("Done")
        // Done on the finished dialog puts the timer back to idle in the manager's stored state.
        waitFor { FocusTimerManager.snapshot(context).phase == FocusTimerPhase.IDLE }
        // Switching back to the stopwatch tab shows it empty, so the countdown did not leave a lap
        // behind.
        click("Stopwatch")
        waitFor { shown("No laps yet") }
    }

    /**
     * Opens the note editor and types the title; callers fill in the rest and save.
     */
    private fun addNote(title: String) {
        click("Add Note / Task")
        field("Title").performTextInput(title)
    }

    /**
     * Reads every note straight from the DAO. singleOrNull yields null when there are no notes or
     * more than one, so checks on a field also confirm exactly one saved note.
     */
    private fun savedNote() = runBlocking { AppDatabase.getDatabase(context).noteDao().getAllNotes() }.singleOrNull()

    @Test
    fun noteReminderIsScheduledPostedByItsReceiverAndCancelledOnCompletion() {
        show { NotesScreen(database = AppDatabase.getDatabase(context), onBack = {}) }
        addNote("Pay electricity bill")
        field("Details").performTextInput("Counter closes at 5 pm")
        // onNode requires a single match, so the editor has just one toggleable node, the reminder
        // switch. It is scrolled into view before it is turned on.
        compose.onNode(isToggleable()).performScrollTo().performClick()
        click("Save")
        waitFor { alarmFor(ReminderReceiver::class.java).size == 1 }
        val note = savedNote()!!
        // The alarm fires at the exact reminder time stored with the note.
        assertEquals(note.reminderAt, alarmFor(ReminderReceiver::class.java).single().triggerAtTime)

        // Firing the reminder alarm runs its receiver, which posts the note's title and details as
        // the notification.
        alarms.fireAlarm(alarmFor(ReminderReceiver::class.java).single())
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(notifications.single())
        assertEquals("Pay electricity bill", posted.contentTitle)
        assertEquals("Counter closes at 5 pm", posted.contentText)

        // Saving the still-pending note again sets its reminder again; completing it cancels that.
        waitFor { shown("Edit") }
        // Editing and saving the note, still pending after its reminder fired, schedules one alarm
        // again.
        click("Edit")
        click("Save")
        waitFor { alarmFor(ReminderReceiver::class.java).size == 1 }
        // Marking the note completed both cancels the alarm and stores the status, and the wait
        // checks the two together.
        click("✓ Completed")
        waitFor { alarmFor(ReminderReceiver::class.java).isEmpty() && savedNote()?.status == "Completed" }
    }

    @Test
    fun dictatedTextFromTheRecogniserLandsInTheNoteDetails() {
        // On-device recognition is reported as available before the screen composes, so the
        // offline dictation path can start.
        ShadowSpeechRecognizer.setIsOnDeviceRecognitionAvailable(true)
        show { NotesScreen(database = AppDatabase.getDatabase(context), onBack = {}) }
        addNote("Shopping")
        click("Offline voice note")
        // Idling lets the click create the recogniser before the test fetches the latest one.
        shadowOf(Looper.getMainLooper()).idle()
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        // One recognised phrase is delivered as the recogniser's results bundle, and the screen
        // writes it into the note's details.
        shadowOf(recognizer).triggerOnResults(
            Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("buy milk and bread")) }
        )
        waitFor { shown("buy milk and bread") }
        click("Save")
        // The dictated text is stored exactly as recognised in the saved note's details.
        waitFor { savedNote()?.details == "buy milk and bread" }
    }

    @Test
    fun diaryEntryFoundBySearchIsEditedAndDeleted() {
        show { DigitalDiaryScreen(onClose = {}) }
        // The diary starts empty because the database was dropped after the previous test.
        waitFor { shown("No diary entries yet.") }
        click("Add Diary Entry")
        field("Object / For").performTextInput("Electricity")
        field("Particulars").performTextInput("Paid the March bill")
        click("Save")
        waitFor { shown("Particulars: Paid the March bill") }
        // The lowercase query finds the entry written with "March", so the search ignores letter
        // case, as the one-of-one count confirms.
        field("Search").performTextInput("march")
        waitFor { shown("1 of 1 records · Tap for details · Long press for Edit / Delete") }

        // The long press is sent as a semantics action and opens the row's Edit and Delete menu.
        node(hasText("Electricity")).performSemanticsAction(SemanticsActions.OnLongClick)
        click("Edit")
        field("Particulars").performTextReplacement("Paid the March and April bills")
        click("Save")
        waitFor { shown("Particulars: Paid the March and April bills") }

        node(hasText("Electricity")).performSemanticsAction(SemanticsActions.OnLongClick)
        // Delete is clicked twice: first the menu item, then the confirm button of the dialog that
        // carries the same label.
        click("Delete")
        waitFor { shown("Delete diary entry?") }
        click("Delete")
        // After deletion the list counts zero records even with the search still typed in.
        waitFor { shown("0 of 0 records · Tap for details · Long press for Edit / Delete") }
    }

    /**
     * Searches a view tree depth first and returns the first WebView found, or null when the tree
     * holds none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * A minimal request for a main-frame GET with a user gesture, so the client's URL check can be
     * called directly.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun websitePageOpensFromAboutUnderItsNoticeAndRefusesOffSiteLinks() {
        // Both notices are checked on the About screen before the website page is opened.
        show { AboutScreen(onBack = {}) }
        assertTrue(shown("Financial records are kept in the app's database on this device. Exported reports and documents are saved where you choose."))
        assertTrue(shown("Before uninstalling the app, resetting the phone or changing devices, export and verify a backup. Store recovery information somewhere you can access without this phone."))
        click("Official website")
        waitFor { shown("Public website only · Financial data stays in the offline app") }
        // The page's dialog is its own window root outside the activity's view tree, so every root
        // is read from the global window list by reflection.
        val roots = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
        val webView = roots.firstNotNullOf { findWebView(it) }
        // The WebView loads the site's root address first.
        assertEquals("https://official-site.example/", shadowOf(webView).lastLoadedUrl)
        val client = shadowOf(webView).webViewClient
        // false lets the WebView itself load a page on the www host of the same site.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://www.official-site.example/help")))
        // true stops an off-site link from loading, and the screen shows a toast explaining the
        // refusal.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://elsewhere.example/offer")))
        assertEquals("Only the official website opens inside BranoTor", ShadowToast.getTextOfLatestToast())
    }
}
