/*
 * Drives the backup screen's create, restore, recovery-key, folder-save and automatic-backup flows
 * end to end, then checks the database and the written files. Each test seeds or empties the
 * database through its DAOs and composes BackupScreen on one section. Before each click that opens
 * a system picker, the test queues that picker's answer in picks, and the registry hands the front
 * of that queue back as the result. Status messages show up only once the work finishes, so the
 * tests poll the semantics tree for them. After every test the shared database instance is
 * dropped, so the next test opens it fresh.
 */
package com.branotor.app

import android.app.job.JobScheduler
import android.content.Context
import android.net.Uri
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import com.branotor.app.data.Account
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.AppSecuritySessionManager
import com.branotor.app.data.BackupManager
import com.branotor.app.data.Transaction
import com.branotor.app.host.LocalFolderDocumentsProvider
import java.io.File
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

/**
 * The backup jobs from BackupScreen, hosted in a FragmentActivity as MainActivity hosts it. The
 * system pickers answer from [picks]: a file under the app's cache, or the stand-in tree of
 * LocalFolderDocumentsProvider for the chosen folder.
 */
@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    /**
     * An empty rule composes nothing itself; show() calls setContent on the Robolectric activity,
     * and the rule finds that composition.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Built again in start() before every test, so context and db follow the current activity.
     */
    private lateinit var activity: FragmentActivity
    private val context: Context get() = activity.applicationContext
    /**
     * Read through getDatabase on each access rather than kept in a field, so a read after
     * dropDatabaseInstance opens the database again.
     */
    private val db: AppDatabase get() = AppDatabase.getDatabase(context)
    /**
     * Each picker launch takes exactly one entry from the front. If a launch finds the queue
     * empty, removeFirst throws NoSuchElementException, so the pick must be queued before the
     * click that opens that picker.
     */
    private val picks = ArrayDeque<Any?>()

    /**
     * Nothing is started: onLaunch hands the queued value back at once as the result for that
     * request code, so the screen's result callback runs with it straight away.
     */
    private val registry = object : ActivityResultRegistry() {
        override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
            dispatchResult(requestCode, picks.removeFirst())
        }
    }

    @Before
    fun start() {
        // setup() takes the activity through create, start and resume, so setContent can attach a
        // composition to it.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // No App PIN: the session is open and the pickers may start.
        AppSecuritySessionManager.lockNow(activity)
    }

    @After
    fun dropInstance() {
        // Runs after every test, even a failing one, so no open database carries over into the
        // next test.
        dropDatabaseInstance()
    }

    /**
     * The registry goes in through LocalActivityResultRegistryOwner, so launchers that
     * BackupScreen registers use the queue above and not the activity's own registry; section
     * picks the part of the screen that opens.
     */
    private fun show(section: String) = activity.setContent {
        CompositionLocalProvider(LocalActivityResultRegistryOwner provides object : ActivityResultRegistryOwner {
            override val activityResultRegistry = registry
        }) { BackupScreen(db, {}, section) }
    }

    private fun file(name: String) = File(context.cacheDir, name)

    private fun pick(file: File) = picks.addLast(Uri.fromFile(file))

    /**
     * Matching on the label together with hasSetTextAction picks the editable field, not other
     * text with the same words; replacement overwrites any earlier value.
     */
    private fun type(label: String, text: String) =
        compose.onNode(hasText(label) and hasSetTextAction()).performScrollTo().performTextReplacement(text)

    /**
     * onNodeWithText needs exactly one match and fails on two, which is why restore() indexes the
     * two "Restore" nodes itself.
     */
    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    /**
     * Polls for up to 20 s and throws if the text never appears; the match is exact unless
     * substring is set, for messages that carry more after the fixed words.
     */
    private fun waitFor(text: String, substring: Boolean = false) = compose.waitUntil(20_000) {
        compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * The expected balances follow from this data: Saving 1,000 + 500 − 120.5 = 1,379.5 and Cash
     * 50 − 20 = 30, the pairs asserted in the first test. Transaction id 0 leaves the ids to the
     * database.
     */
    private fun seed() = runBlocking {
        db.accountDao().insertAccounts(listOf(Account(1, "Saving", 1_000.0), Account(2, "Cash", 50.0)))
        db.accountDao().saveTransactionsAndAdjustBalance(
            listOf(
                Transaction(0, 1, "INCOME", 500.0, "Salary", 1_000L, "Bank", ""),
                Transaction(0, 1, "EXPENSE", 120.5, "Food", 2_000L, "UPI", "lunch"),
                Transaction(0, 2, "EXPENSE", 20.0, "Travel", 3_000L, "Cash", "")
            )
        )
    }

    /**
     * Leaves both tables empty, so balances() returns an empty list and a restore has to bring
     * back every row.
     */
    private fun empty() = runBlocking {
        db.transactionDao().deleteAllTransactionsForRestore()
        db.accountDao().deleteAllAccountsForRestore()
    }

    /**
     * The result is an ordered list of pairs, so comparing two of them also checks that the
     * accounts come back in the same order.
     */
    private fun balances() = runBlocking { db.accountDao().getAllAccounts().map { it.name to it.currentBalance } }

    /** Restore section: choose the file, verify with the key, confirm, pick the safety copy. */
    private fun restore(backup: File, key: String, safety: File) {
        // Two picks are used in order: this one by "Choose backup file", and safety by the confirm
        // button that starts the restore.
        pick(backup)
        click("Choose backup file")
        waitFor("Backup file selected", substring = true)
        type("Backup or recovery key", key)
        click("Verify backup")
        waitFor("Replace All Data?")
        pick(safety)
        // Once the dialog is open, two nodes read "Restore": the section control and the dialog's
        // button. The second in tree order is taken as the dialog's confirm button.
        compose.onAllNodes(hasText("Restore"))[1].performClick()
        waitFor("Restore completed. Keep your pre-restore safety backup.")
    }

    @Test
    fun passwordBackupRestoresIntoAnEmptiedDatabaseAndTheWrongPasswordRestoresNothing() {
        seed()
        // Captured before the backup is made, so the restore is compared with the data exactly as
        // it was saved.
        val before = balances()
        val backup = file("BranoTor_Backup.mhb")
        show("Create")
        type("Backup password", "mango-tree-42")
        pick(backup)
        // The click uses the queued pick as the target; the message at the next line appears only
        // after the file has been written and read back.
        click("Create and save")
        waitFor("Encrypted backup saved and verified successfully.")
        // The backup file stays; only the database is cleared.
        empty()

        click("Restore")
        pick(backup)
        click("Choose backup file")
        waitFor("Backup file selected", substring = true)
        // One character differs from the password used to create the backup.
        type("Backup or recovery key", "mango-tree-43")
        click("Verify backup")
        waitFor("Verification failed. Check password or file.")
        // A failed verification must not open the replace dialog, and no rows may appear.
        assertEquals(0, compose.onAllNodes(hasText("Replace All Data?")).fetchSemanticsNodes().size)
        assertTrue(balances().isEmpty())

        restore(backup, "mango-tree-42", file("safety.mhb"))
        assertEquals(before, balances())
        // Pins the numbers worked out in seed(), so a wrong seed cannot pass just by matching
        // itself.
        assertEquals(listOf("Saving" to 1_379.5, "Cash" to 30.0), before)
        assertEquals(3, runBlocking { db.transactionDao().getAllTransactions().size })
    }

    @Test
    fun restoreWritesTheSafetyCopyFirstAndRestoresNothingWithoutIt() = runBlocking {
        db.accountDao().insertAccounts(listOf(Account(1, "From backup", 10.0)))
        // Encrypting and then decrypting gives the backup in its decrypted form, which is what
        // writeSafetyBackup takes; at this point it holds only the "From backup" account.
        val backup = BackupManager.decryptBackup(BackupManager.createEncryptedBackup(db, "pass-word-1".toCharArray()), "pass-word-1".toCharArray())
        empty()
        // Different rows from the backup, so the assertions below can tell which data ended up in
        // the tables.
        db.accountDao().insertAccounts(listOf(Account(7, "Current data", 99.0)))

        // A safety copy that cannot be written stops the restore before any table is touched.
        val refused = writeSafetyBackup(db, context, Uri.parse("content://nowhere/safety.mhb"), backup, "pass-word-1")
        // The returned message starts with this prefix on failure, and the balances check that
        // follows shows the tables kept the current data.
        assertTrue(refused.startsWith("Safety backup or restore failed."))
        assertEquals(listOf("Current data" to 99.0), balances())

        val safety = file("safety.mhb")
        assertEquals(
            "Restore completed. Keep your pre-restore safety backup.",
            writeSafetyBackup(db, context, Uri.fromFile(safety), backup, "pass-word-1")
        )
        // Only after the safety copy is written do the tables hold the backup's rows.
        assertEquals(listOf("From backup" to 10.0), balances())
        // The safety copy holds the data as it was, under the same password.
        val kept = BackupManager.decryptBackup(safety.readBytes(), "pass-word-1".toCharArray())
        // The decrypted backup keeps its rows under tables, one JSON array per table.
        assertEquals("Current data", kept.getJSONObject("tables").getJSONArray("accounts").getJSONObject(0).getString("name"))
    }

    @Test
    fun recoveryKeyBackupRestoresWithThatKey() {
        seed()
        val before = balances()
        show("Recovery")
        click("Generate recovery key")
        // Collects the text of every node that has any and keeps the single one made of exactly 43
        // letters, digits, "_" or "-". single() fails if no text or more than one text matches.
        val key = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
            .single { Regex("[A-Za-z0-9_-]{43}").matches(it) }
        val recovery = file("BranoTor_Recovery.mhb")
        pick(recovery)
        click("Save recovery file")
        waitFor("Recovery backup verified. Store its key separately.")
        empty()

        // Switches the screen to its restore section; restore() then enters the recovery key where
        // a password would go.
        click("Restore")
        restore(recovery, key, file("safety.mhb"))
        assertEquals(before, balances())
    }

    @Test
    fun savingIntoTheChosenFolderWritesAVerifiedFileThere() {
        seed()
        // The folder's name is the one the destination message below is expected to show.
        val folder = File(context.filesDir, "My Drive").apply { mkdirs() }
        // The provider's folder is set before the provider is registered under its authority, so
        // calls the app makes on treeUri reach this directory.
        LocalFolderDocumentsProvider.folder = folder
        Robolectric.setupContentProvider(LocalFolderDocumentsProvider::class.java, LocalFolderDocumentsProvider.AUTHORITY)
        show("Google Drive")
        // The answer for the folder picker that the next click opens.
        picks.addLast(LocalFolderDocumentsProvider.treeUri)
        click("Select Google Drive account & folder")
        waitFor("Selected destination: My Drive")
        type("Backup password", "drive-pass-9")
        click("Save to Google Drive folder")
        waitFor("Saved and locally verified", substring = true)

        // single() checks that exactly one file was written into the chosen folder.
        val saved = folder.listFiles()!!.single()
        assertTrue(saved.name.endsWith(".mhb"))
        val tables = BackupManager.decryptBackup(saved.readBytes(), "drive-pass-9".toCharArray()).getJSONObject("tables")
        assertEquals(3, tables.getJSONArray("transactions").length())
    }

    @Test
    fun automaticBackupWritesASnapshotWhenItRunsAndTheLatestIsExported() {
        seed()
        show("Automatic")
        // The automatic backup is encrypted with this password; the snapshot below is decrypted
        // with it.
        type("Recovery password", "twelve-chars-ok")
        click("Save backup settings")
        waitFor("Automatic backup is on: daily to the phone, and after every change.")
        val scheduler = context.getSystemService(JobScheduler::class.java)!!
        // A lambda, so each call reads the scheduler's pending jobs again; only jobs for
        // ScheduledBackupJob are counted.
        val backupJobs = { scheduler.allPendingJobs.filter { it.service.className == ScheduledBackupJob::class.java.name } }
        // Exactly one job, repeating every 86,400,000 ms, which is 24 hours: the daily backup.
        assertEquals(listOf(86_400_000L), backupJobs().map { it.intervalMillis })

        // What ScheduledBackupJob runs when the scheduler starts it.
        assertTrue(runBlocking { ScheduledBackup.run(context) })
        // The run writes into filesDir/scheduled_backups; single() requires exactly one snapshot
        // there.
        val snapshot = File(context.filesDir, "scheduled_backups").listFiles()!!.single()
        val tables = BackupManager.decryptBackup(snapshot.readBytes(), "twelve-chars-ok".toCharArray()).getJSONObject("tables")
        // Two accounts, the ones seed() inserted.
        assertEquals(2, tables.getJSONArray("accounts").length())

        // An edit queues the after-change snapshot.
        runBlocking { db.accountDao().insertAccounts(listOf(Account(3, "Gold"))) }
        // The second job is scheduled after the edit, not during it, so the test waits for a job
        // to join the daily one.
        compose.waitUntil(10_000) { backupJobs().size == 2 }

        val exported = file("BranoTor_Scheduled.mhb")
        pick(exported)
        click("Save scheduled copy as")
        waitFor("Scheduled copy exported and read back. Cloud upload is managed by the selected provider.")
        // The export copies the latest snapshot byte for byte.
        assertTrue(exported.readBytes().contentEquals(snapshot.readBytes()))
    }
}
