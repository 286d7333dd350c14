/*
 * Hosts the whole Compose UI in one activity and picks the visible screen from a set of Compose
 * state flags. Startup opens the database on Dispatchers.IO, assigns it, loads this month's
 * accounts and totals through refreshData, and only then sets databaseReady, so the splash gives
 * way to the dashboard. Before any content, the composition passes a PIN lock gate, the privacy
 * screen and a local registration gate, and each of them returns early. Saves, updates and deletes
 * go through commitTransaction, which allows one write at a time and bumps refreshKey so child
 * screens reload. Lifecycle callbacks and a screen-off receiver re-apply FLAG_SECURE and report
 * foreground, background and screen-off events to AppSecuritySessionManager.
 */
package com.branotor.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.branotor.app.data.Account
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.AppSecurityManager
import com.branotor.app.data.AppSecuritySessionManager
import com.branotor.app.data.Subcategory
import com.branotor.app.data.Transaction
import com.branotor.app.ui.theme.BranoTorTheme
import com.branotor.app.ui.theme.RoyalDialog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : FragmentActivity() {

    /**
     * This is Compose state rather than a plain Boolean because setContent reads it for the
     * capture policy, so flipping it in onResume or onPause recomposes that block.
     */
    private var captureActivityResumed by mutableStateOf(false)

    /**
     * The receiver is registered in onCreate and unregistered in onDestroy. ACTION_SCREEN_OFF is
     * only delivered to receivers registered at runtime, so it cannot be declared in the manifest.
     */
    private val screenOffReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The action is checked again here, so any other intent that reaches the receiver is
            // ignored. On screen-off, capture protection is re-applied before the session manager
            // hears of the event.
            if (intent.action == Intent.ACTION_SCREEN_OFF) {
                protectCaptureAndResetRequest()
                AppSecuritySessionManager.onScreenTurnedOff(this@MainActivity)
            }
        }
    }

    /**
     * Guards onDestroy. unregisterReceiver throws IllegalArgumentException for a receiver that was
     * never registered, so it is only called once onCreate has got past registration.
     */
    private var screenOffRegistered = false

    override fun onResume() {
        super.onResume()
        captureActivityResumed = true
    }

    override fun onPause() {
        // The flag is cleared and capture is protected before the base onPause runs.
        captureActivityResumed = false
        protectCaptureAndResetRequest()
        super.onPause()
    }

    override fun onDestroy() {
        if (screenOffRegistered) unregisterReceiver(screenOffReceiver)
        // Pairs with the register call in onCreate for the same window.
        DevelopmentCaptureWindows.unregister(window)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including the first, when the database does not exist yet.
        PremiumStore.connect(this)
        AppSecuritySessionManager.onAppForegrounded(this)
        // On the first start databaseReady is still false, so only later returns to the foreground
        // refresh here. The isInitialized check keeps refreshData away from an unassigned lateinit
        // database.
        if (databaseReady && ::database.isInitialized) {
            lifecycleScope.launch {
                // refreshKey is bumped only after a successful refresh. Other exceptions are
                // dropped so a foreground refresh cannot crash the activity. Cancellation is
                // rethrown so lifecycleScope can stop the coroutine;
                // java.util.concurrent.CancellationException is the type coroutine cancellation
                // uses on the JVM.
                try { refreshData(); refreshKey++ } catch (cancelled: CancellationException) { throw cancelled } catch (_: Exception) {}
            }
        }
    }

    override fun onStop() {
        AppSecuritySessionManager.onAppBackgrounded(this)
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE is set before setContent, so no frame is drawn without it.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        DevelopmentCaptureWindows.setCaptureAllowed(false)
        DevelopmentCaptureWindows.register(window)

        // This is read once here. Later changes come back through the gate's onRegistered
        // callback, the profile screen's onBack and its onProfileRemoved.
        localProfileRegistered = LocalProfileStore.isRegistered(this)
        AppSecuritySessionManager.initialize(this)
        // When a PIN exists, the session is locked on every creation, so the first composed frame
        // shows the lock gate.
        if (AppSecurityManager.isPinEnabled(this)) {
            AppSecuritySessionManager.lockNow(this)
        }

        ContextCompat.registerReceiver(
            this,
            screenOffReceiver,
            IntentFilter(Intent.ACTION_SCREEN_OFF),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        screenOffRegistered = true

        setContent {
            BranoTorTheme {
                // Collected as Compose state, so each session change recomposes this block and
                // re-runs the gates below in order.
                val sessionState by AppSecuritySessionManager.sessionState.collectAsState()
                // Combines the resumed flag, whether the session is unlocked or has no PIN, and
                // whether the privacy, backup or activation view is showing. The first two
                // arguments are fixed at false.
                val developmentCaptureAllowed = DevelopmentAccessPolicy.screenshots(
                    false,
                    false,
                    captureActivityResumed,
                    sessionState == AppSecuritySessionManager.SessionState.UNLOCKED ||
                        sessionState == AppSecuritySessionManager.SessionState.PIN_NOT_ENABLED,
                    showPrivacy || showBackup || showActivationDialog
                )
                // SideEffect runs after every successful recomposition, so capture is set back to
                // disallowed each time this block recomposes.
                SideEffect {
                    if (developmentCaptureAllowed) captureActivityResumed
                    DevelopmentCaptureWindows.setCaptureAllowed(false)
                }

                // This is read directly rather than from state, so it is only refreshed when
                // something else recomposes the block, such as a sessionState change.
                val existingPinEnabled = AppSecurityManager.isPinEnabled(this@MainActivity)

                // Lock gate. It shows while the session is initializing, while it is locked, and
                // whenever a PIN exists but the session is not unlocked.
                if (sessionState == AppSecuritySessionManager.SessionState.INITIALIZING ||
                    sessionState == AppSecuritySessionManager.SessionState.LOCKED ||
                    (existingPinEnabled && sessionState != AppSecuritySessionManager.SessionState.UNLOCKED)
                ) {
                    // Keyed on both values, so it reruns when either changes. It calls lockNow
                    // only from states other than UNLOCKED and LOCKED, for example INITIALIZING,
                    // or PIN_NOT_ENABLED once a PIN has been set, so an already locked session is
                    // not locked again.
                    LaunchedEffect(sessionState, existingPinEnabled) {
                        if (existingPinEnabled &&
                            sessionState != AppSecuritySessionManager.SessionState.UNLOCKED &&
                            sessionState != AppSecuritySessionManager.SessionState.LOCKED
                        ) {
                            AppSecuritySessionManager.lockNow(this@MainActivity)
                        }
                    }
                    // Back on the lock gate closes the activity. The main back handler further
                    // down is not composed while this branch returns early.
                    BackHandler { finish() }
                    PrivacyScreen(
                        this@MainActivity,
                        locked = true,
                        onBack = { finish() }
                    )
                    // Returning here means the main screens, the main back handler and the dialogs
                    // at the end are not composed while locked.
                    return@BranoTorTheme
                }

                // The privacy screen is reached only past the lock gate. The other screen flags
                // are left untouched, so closing it shows whatever screen was open before.
                if (showPrivacy) {
                    BackHandler { showPrivacy = false }
                    PrivacyScreen(this@MainActivity, locked = false, onBack = { showPrivacy = false })
                    return@BranoTorTheme
                }

                // Registration gate. Either a missing local profile or a missing PIN leads here,
                // so the main UI needs both. onRegistered re-reads the store, and the gate stays
                // in place until both conditions hold.
                if (!localProfileRegistered || !existingPinEnabled) {
                    LocalRegistrationGateScreen(
                        this@MainActivity,
                        alreadyRegistered = localProfileRegistered,
                        onRegistered = { localProfileRegistered = LocalProfileStore.isRegistered(this@MainActivity) }
                    )
                    return@BranoTorTheme
                }

                // This is remembered past the gates, so it starts as true whenever this part of
                // the composition is first entered, including after leaving a gate. The effect
                // below then hides the splash at once if the database is already ready.
                var showSplash by remember { mutableStateOf(true) }

                LaunchedEffect(databaseReady) {
                    if (databaseReady) showSplash = false
                }

                // Reloads the dashboard once the database is ready, then calls monitorMonthRefresh
                // in the same coroutine. That coroutine is cancelled when this effect leaves the
                // composition.
                LaunchedEffect(databaseReady) {
                    if (databaseReady) { refreshData(); monitorMonthRefresh() }
                }

                var lastBackPressedTime by remember { mutableStateOf(0L) }

                // Each branch undoes one level, and the first match wins. Example: overtime opened
                // from duty attendance sets showOvertimeRegister while showDutyAttendance stays
                // true. The body shows overtime, and Back clears overtime first, so duty
                // attendance reappears.
                BackHandler {
                    when {
                        showEntry -> {
                            // Back is ignored while a save is running, so the editor and
                            // editingTransaction stay in place until commitTransaction finishes.
                            if (savingTransaction) return@BackHandler
                            transactionSaveError = null
                            showEntry = false
                            editingTransaction = null
                        }
                        showSubcategories -> showSubcategories = false
                        showReports -> showReports = false
                        showTransactionList -> showTransactionList = false
                        showStopwatch -> showStopwatch = false
                        showBalanceStatement -> showBalanceStatement = false
                        showGraphs -> showGraphs = false
                        showNotes -> showNotes = false
                        showBudget -> showBudget = false
                        showRecurringEntries -> showRecurringEntries = false
                        showComparison -> showComparison = false
                        showLocalProfile -> showLocalProfile = false
                        showBackup -> {
                            showBackup = false
                            // Leaving backup reloads the totals and bumps refreshKey, the same as
                            // the backup screen's own onBack, so changes it made to the database
                            // show on return.
                            lifecycleScope.launch { refreshData(); refreshKey++ }
                        }
                        showOvertimeRegister -> showOvertimeRegister = false
                        showDutyAttendance -> showDutyAttendance = false
                        showSearch -> showSearch = false
                        showAbout -> showAbout = false
                        // The subcategory detail needs both selections. Clearing the subcategory
                        // first returns to the account detail, and a second Back clears the
                        // account.
                        selectedSubcategory != null -> selectedSubcategory = null
                        selectedAccount != null -> selectedAccount = null
                        else -> {
                            // Double press to exit. The first press stores its time and shows a
                            // toast. Example: a press at 10,000 ms followed by one at 11,500 ms
                            // differs by 1,500, which is under 2,000, so the activity finishes. A
                            // second press at 12,500 ms would only show the toast again and
                            // restart the window.
                            val now = System.currentTimeMillis()
                            if (now - lastBackPressedTime < 2000) {
                                finish()
                            } else {
                                lastBackPressedTime = now
                                Toast.makeText(this@MainActivity, "ऐप बंद करने के लिए दोबारा Back दबाएँ", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }

                Column(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // weight(1f) gives the screen area all of the Column's height.
                    Box(
                        modifier = Modifier.weight(1f).fillMaxWidth()
                    ) {
                        // A startup failure wins over the splash. This matters because showSplash
                        // stays true when databaseReady never turns true, and the recovery text
                        // must still show. After that, the first flag that is set picks the
                        // screen, in this order, with the dashboard as the fallback.
                        when {
                            databaseStartupFailed -> {
                                Column(
                                    modifier = Modifier.fillMaxSize().padding(24.dp),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text("Encrypted database needs recovery", style = MaterialTheme.typography.titleLarge)
                                    Spacer(modifier = Modifier.height(16.dp))
                                    Text("The database could not be verified safely. Do not uninstall the app or clear its data. Keep existing backups and review the startup crash log.")
                                }
                            }
                            showSplash -> BranoTorSplashScreen()
                            !databaseReady -> {
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    CircularProgressIndicator()
                                }
                            }
                            // The branches from here on use the lateinit database. It is assigned
                            // before databaseReady turns true and the splash is cleared, so it
                            // exists when they are reached.
                            showEntry -> {
                                // onSave inserts when editingTransaction is null and updates
                                // otherwise. The presets come from whichever screen opened the
                                // editor.
                                NewEntryScreen(
                                    accounts = accounts,
                                    db = database,
                                    existingTransaction = editingTransaction,
                                    presetAccountId = entryAccountId,
                                    presetCategory = entrySubcategoryName,
                                    isSaving = savingTransaction,
                                    saveError = transactionSaveError,
                                    onBack = { transactionSaveError = null; showEntry = false; editingTransaction = null },
                                    onSave = { transaction ->
                                        if (editingTransaction == null) saveTransaction(transaction) else updateTransaction(transaction)
                                    }
                                )
                            }
                            showSubcategories -> SubcategoryScreen(accounts = accounts, database = database, onBack = { showSubcategories = false })
                            showReports -> ReportsScreen(database = database, accounts = accounts, onBack = { showReports = false })
                            // showEntry is checked before this branch, so editing from the list
                            // covers it with the editor. Because showTransactionList stays true,
                            // closing the editor returns to the list.
                            showTransactionList -> TransactionListScreen(
                                db = database,
                                type = selectedTransactionType,
                                refreshKey = refreshKey,
                                onBack = { showTransactionList = false },
                                onEdit = { transaction ->
                                    editingTransaction = transaction
                                    showEntry = true
                                },
                                onDelete = { transaction -> transactionToDelete = transaction },
                                showTypeFilter = true
                            )
                            showBalanceStatement -> BalanceStatementScreen(
                                database = database,
                                accounts = accounts,
                                refreshKey = refreshKey,
                                onBack = { showBalanceStatement = false },
                                onEdit = { transaction ->
                                    editingTransaction = transaction
                                    showEntry = true
                                },
                                onDelete = { transaction -> transactionToDelete = transaction }
                            )
                            showStopwatch -> StopwatchScreen(onBack = { showStopwatch = false })
                            showGraphs -> GraphsScreen(database = database, accounts = accounts, onBack = { showGraphs = false })
                            showNotes -> DigitalDiaryScreen(onClose = { showNotes = false })
                            showBudget -> BudgetScreen(database = database, accounts = accounts, onBack = { showBudget = false })
                            showRecurringEntries -> RecurringEntryScreen(database = database, accounts = accounts, onBack = { showRecurringEntries = false })
                            showComparison -> ComparisonScreen(db = database, onBack = { showComparison = false })
                            // openDriveBackup chooses the starting section. It is set by the
                            // dashboard's two backup actions.
                            showBackup -> BackupScreen(
                                database = database,
                                onBack = {
                                    showBackup = false
                                    lifecycleScope.launch { refreshData(); refreshKey++ }
                                },
                                initialSection = if (openDriveBackup) "Google Drive" else "Create"
                            )
                            showSearch -> SearchScreen(db = database, accounts = accounts, refreshKey = refreshKey, onBack = { showSearch = false }, onEdit = { transaction -> editingTransaction = transaction; showEntry = true }, onDelete = { transaction -> transactionToDelete = transaction })
                            showOvertimeRegister -> OvertimeEntryScreen(onBack = { showOvertimeRegister = false })
                            // onOpenOvertime leaves showDutyAttendance set, so Back from overtime
                            // lands on duty attendance again.
                            showDutyAttendance -> DutyAttendanceScreen(db = database, onBack = { showDutyAttendance = false }, onOpenOvertime = { showOvertimeRegister = true })
                            // onProfileRemoved clears the registration flag and locks the session,
                            // so the next composition shows the lock gate and then the
                            // registration gate. onOpenSecurity swaps this screen for the privacy
                            // screen after re-applying capture protection.
                            showLocalProfile -> LocalProfileScreen(
                                onBack = {
                                    localProfileRegistered = LocalProfileStore.isRegistered(this@MainActivity)
                                    showLocalProfile = false
                                },
                                onOpenSecurity = {
                                    showLocalProfile = false
                                    protectCaptureAndResetRequest()
                                    showPrivacy = true
                                },
                                onProfileRemoved = {
                                    localProfileRegistered = false
                                    showLocalProfile = false
                                    AppSecuritySessionManager.lockNow(this@MainActivity)
                                }
                            )
                            showAbout -> AboutScreen(onBack = { showAbout = false })
                            // Both selections are required here. A new entry from this screen
                            // presets both the account id and the subcategory name.
                            selectedSubcategory != null && selectedAccount != null -> SubcategoryDetailScreen(
                                account = selectedAccount!!,
                                subcategory = selectedSubcategory!!,
                                db = database,
                                refreshKey = refreshKey,
                                onBack = { selectedSubcategory = null },
                                onAddEntry = {
                                    entryAccountId = selectedAccount!!.id
                                    entrySubcategoryName = selectedSubcategory!!.name
                                    editingTransaction = null
                                    showEntry = true
                                },
                                onEdit = { transaction -> editingTransaction = transaction; showEntry = true },
                                onDelete = { transaction -> transactionToDelete = transaction }
                            )
                            // A new entry from the account detail presets only the account.
                            // Choosing a subcategory sets selectedSubcategory, which the branch
                            // above then picks up.
                            selectedAccount != null -> AccountDetailScreen(
                                account = selectedAccount!!,
                                db = database,
                                refreshKey = refreshKey,
                                onBack = { selectedAccount = null },
                                onAddEntry = {
                                    entryAccountId = selectedAccount!!.id
                                    entrySubcategoryName = null
                                    editingTransaction = null
                                    showEntry = true
                                },
                                onSubcategory = { subcategory -> selectedSubcategory = subcategory },
                                onEdit = { transaction -> editingTransaction = transaction; showEntry = true },
                                onDelete = { transaction -> transactionToDelete = transaction }
                            )
                            else -> BranoTorDashboard(
                                db = database,
                                openMoreMenuRequested = reopenMoreMenu,
                                onOpenMoreMenuHandled = { reopenMoreMenu = false },
                                onRequestMoreMenu = { reopenMoreMenu = true },
                                accounts = accounts,
                                totalIncome = totalIncome,
                                totalExpense = totalExpense,
                                onAddEntry = {
                                    entryAccountId = null
                                    entrySubcategoryName = null
                                    editingTransaction = null
                                    showEntry = true
                                },
                                onDutyAttendance = {
                                    if (PremiumStore.attendance(this@MainActivity)) showDutyAttendance = true
                                    else { pendingActivationTarget = "duty"; showAttendancePurchase = true }
                                },
                                onOvertime = {
                                    if (PremiumStore.attendance(this@MainActivity)) showOvertimeRegister = true
                                    else { pendingActivationTarget = "overtime"; showAttendancePurchase = true }
                                },
                                onSubcategories = { showSubcategories = true },
                                onReports = { showReports = true },
                                onStopwatch = { showStopwatch = true },
                                onGraphs = { showGraphs = true },
                                onNotes = { showNotes = true },
                                onBudget = { showBudget = true },
                                onRecurringEntries = { showRecurringEntries = true },
                                onComparison = { showComparison = true },
                                onPrivacySettings = { protectCaptureAndResetRequest(); showPrivacy = true },
                                onLocalProfile = { showLocalProfile = true },
                                onDriveBackup = { openDriveBackup = true; protectCaptureAndResetRequest(); showBackup = true },
                                onRefresh = { lifecycleScope.launch { refreshData(); refreshKey++ } },
                                onBackup = { openDriveBackup = false; protectCaptureAndResetRequest(); showBackup = true },
                                onSearch = { showSearch = true },
                                onAbout = { showAbout = true },
                                onIncome = {
                                    selectedTransactionType = "INCOME"
                                    showTransactionList = true
                                },
                                onExpense = {
                                    selectedTransactionType = "EXPENSE"
                                    showTransactionList = true
                                },
                                onBalance = { showBalanceStatement = true },
                                onAccount = { account -> selectedAccount = account }
                            )
                        }
                    }
                }

            // The dialogs below are composed after the screen Column and over it, and only on this
            // path, because every gate above returns before reaching them. The dashboard's duty
            // and overtime actions record pendingActivationTarget and open this dialog when
            // PremiumStore.attendance is false. onUnlocked checks again and opens the recorded
            // screen. onOpenPurchase keeps the target and hands over to the activation dialog.
            if (showAttendancePurchase) {
                PremiumStoreDialog(
                    onOpenPurchase = { protectCaptureAndResetRequest(); showAttendancePurchase = false; showActivationDialog = true },
                    onUnlocked = {
                        showAttendancePurchase = false
                        if (PremiumStore.attendance(this@MainActivity)) {
                            if (pendingActivationTarget == "duty") showDutyAttendance = true
                            else if (pendingActivationTarget == "overtime") showOvertimeRegister = true
                        }
                        pendingActivationTarget = ""
                    }
                )
            }
            // onSuccess opens the recorded target without a further PremiumStore check. Dismissing
            // clears the target.
            if (showActivationDialog) {
                ActivationCodeDialog(
                    onSuccess = {
                        showActivationDialog = false
                        if (pendingActivationTarget == "duty") showDutyAttendance = true
                        else if (pendingActivationTarget == "overtime") showOvertimeRegister = true
                        pendingActivationTarget = ""
                    },
                    onDismiss = { showActivationDialog = false; pendingActivationTarget = "" }
                )
            }
            // Several screens request a delete by setting transactionToDelete, and this single
            // dialog confirms it.
            if (transactionToDelete != null) {
                // Confirm copies the transaction to a local before clearing the state. Clearing
                // dismisses the dialog, and the delete still needs the value.
                RoyalDialog(
                    onDismissRequest = { transactionToDelete = null },
                    title = { Text(text = "Delete transaction?") },
                    text = { Text(text = "This action cannot be undone.") },
                    confirmButton = {
                        TextButton(onClick = {
                            val transaction = transactionToDelete
                            transactionToDelete = null
                            if (transaction != null) deleteTransaction(transaction)
                        }) { Text("Delete") }
                    },
                    dismissButton = { TextButton(onClick = { transactionToDelete = null }) { Text("Cancel") } }
                )
            }
        }
        }

        // database is assigned before refreshData, which reads it. databaseReady is set only after
        // the first load, so the first dashboard frame already has this month's figures. Any
        // failure leaves databaseReady false and sets databaseStartupFailed, which shows the
        // recovery text.
        lifecycleScope.launch {
            try {
                val opened = withContext(Dispatchers.IO) { openDatabase() }
                database = opened
                refreshData()
                databaseReady = true
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Exception) {
                Log.e("BranoTorDatabase", "Secure database startup failed", error)
                databaseStartupFailed = true
            }
        }
    }

    /**
     * Called on pause, on screen-off, and before the privacy, backup and activation views open. It
     * sets capture to disallowed, re-adds FLAG_SECURE and calls
     * DevelopmentTools.disableScreenshots.
     */
    private fun protectCaptureAndResetRequest() {
        DevelopmentCaptureWindows.setCaptureAllowed(false)
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        DevelopmentTools.disableScreenshots()
    }

    /**
     * Every screen flag is Compose state, so setting one from a callback recomposes setContent.
     * More than one may be true at once; the when order in setContent decides what shows, and the
     * BackHandler order decides what closes.
     */
    private var showPrivacy by mutableStateOf(false)
    /**
     * This becomes true only after database is assigned and the first refreshData has finished.
     */
    internal var databaseReady by mutableStateOf(false)
    private var databaseStartupFailed by mutableStateOf(false)
    private var showDutyAttendance by mutableStateOf(false)
    private var showOvertimeRegister by mutableStateOf(false)
    private var showActivationDialog by mutableStateOf(false)
    private var showAttendancePurchase by mutableStateOf(false)
    /**
     * Holds "duty", "overtime" or "" to name the screen to open after a premium unlock.
     */
    private var pendingActivationTarget by mutableStateOf("")
    /**
     * Assigned only by the startup coroutine. Check databaseReady or isInitialized before touching
     * it.
     */
    internal lateinit var database: AppDatabase
    /**
     * accounts, totalIncome and totalExpense are written only by refreshData. They hold all
     * accounts plus this month's income and expense sums.
     */
    private var accounts by mutableStateOf<List<Account>>(emptyList())
    private var totalIncome by mutableStateOf(0.0)
    private var totalExpense by mutableStateOf(0.0)
    private var showEntry by mutableStateOf(false)
    /**
     * These preset a new entry. Both are null when the editor is opened from the dashboard.
     */
    private var entryAccountId by mutableStateOf<Int?>(null)
    private var entrySubcategoryName by mutableStateOf<String?>(null)
    private var showSubcategories by mutableStateOf(false)
    private var showReports by mutableStateOf(false)
    private var showTransactionList by mutableStateOf(false)
    /**
     * Holds "INCOME" or "EXPENSE", the same type strings that refreshData sums.
     */
    private var selectedTransactionType by mutableStateOf("")
    private var showStopwatch by mutableStateOf(false)

    private var showBalanceStatement by mutableStateOf(false)

    private var showGraphs by mutableStateOf(false)
    private var showNotes by mutableStateOf(false)
    private var showBudget by mutableStateOf(false)
    private var showRecurringEntries by mutableStateOf(false)
    var showComparison by mutableStateOf(false)
    private var showBackup by mutableStateOf(false)
    private var openDriveBackup by mutableStateOf(false)
    private var showLocalProfile by mutableStateOf(false)
    private var localProfileRegistered by mutableStateOf(false)

    private var showSearch by mutableStateOf(false)
    private var showAbout by mutableStateOf(false)

    private var reopenMoreMenu by mutableStateOf(false)

    /**
     * After each successful commit this is replaced with the freshly loaded copy of the same
     * account.
     */
    private var selectedAccount by mutableStateOf<Account?>(null)
    private var selectedSubcategory by mutableStateOf<Subcategory?>(null)
    /**
     * A non-null value means the editor updates this transaction; null means it inserts a new one.
     */
    private var editingTransaction by mutableStateOf<Transaction?>(null)
    /**
     * True for the whole of a commit. It blocks a second commit and blocks Back in the editor.
     */
    private var savingTransaction by mutableStateOf(false)
    private var transactionSaveError by mutableStateOf<String?>(null)
    private var transactionToDelete by mutableStateOf<Transaction?>(null)
    /**
     * Incremented after successful refreshes and commits. It is passed to list and detail screens
     * as their signal to reload.
     */
    internal var refreshKey by mutableIntStateOf(0)

    /**
     * Reads run on Dispatchers.IO. The state is then written after withContext returns, on the
     * caller's dispatcher.
     */
    internal suspend fun refreshData() {
        val data = withContext(Dispatchers.IO) {
            val (startDate, endDate) = dashboardMonthBounds()
            // Loads every transaction and filters them in memory to the half-open range from
            // startDate up to endDate. Example: this month's INCOME of 500 and 200 plus EXPENSE of
            // 300 give totalIncome 700.0 and totalExpense 300.0. A type other than those two
            // strings adds to neither sum.
            val monthlyTransactions = database.transactionDao()
                .getAllTransactions()
                .filter { it.transactionDate in startDate until endDate }
            Triple(
                database.accountDao().getAllAccounts(),
                monthlyTransactions.sumOf { if (it.type == "INCOME") it.amount else 0.0 },
                monthlyTransactions.sumOf { if (it.type == "EXPENSE") it.amount else 0.0 }
            )
        }
        accounts = data.first
        totalIncome = data.second
        totalExpense = data.third
    }

    private fun commitTransaction(closeEditor: Boolean, action: suspend () -> Unit) {
        // A commit already in flight makes this call a no-op, so a double tap on save cannot write
        // twice.
        if (savingTransaction) return
        savingTransaction = true
        transactionSaveError = null
        lifecycleScope.launch {
            try {
                // The database action runs on Dispatchers.IO.
                withContext(Dispatchers.IO) { action() }
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (_: Exception) {
                val message = "Unable to save the change. Your previous records were preserved. Please retry."
                transactionSaveError = message
                Toast.makeText(this@MainActivity, message, Toast.LENGTH_LONG).show()
                savingTransaction = false
                return@launch
            }

            // The editor closes as soon as the write succeeds, before the refresh, so a failed
            // refresh does not keep it open.
            if (closeEditor) { showEntry = false; editingTransaction = null }
            try {
                // Keep the transaction saved even if the follow-up dashboard refresh fails.
                refreshData()
                // Swaps in the updated account so the detail screen shows the new balance. If that
                // id no longer exists, the selection becomes null and the view falls back to the
                // next screen in order.
                selectedAccount = selectedAccount?.let { selected -> accounts.firstOrNull { it.id == selected.id } }
                refreshKey++
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (_: Exception) {
                Toast.makeText(this@MainActivity, "Saved. Reopen this page to refresh the displayed totals.", Toast.LENGTH_LONG).show()
            } finally {
                // Runs after a successful refresh and after a failed one, so the save lock is
                // always released on this path.
                savingTransaction = false
            }
        }
    }

    private fun saveTransaction(transaction: Transaction) {
        commitTransaction(closeEditor = true) { database.accountDao().saveTransactionAndAdjustBalance(transaction) }
    }

    private fun updateTransaction(transaction: Transaction) {
        commitTransaction(closeEditor = true) { database.accountDao().updateTransactionAndAdjustBalance(transaction) }
    }

    private fun deleteTransaction(transaction: Transaction) {
        // closeEditor is false because deletes come from the confirmation dialog, not from the
        // editor.
        commitTransaction(closeEditor = false) { database.accountDao().deleteTransactionAndAdjustBalance(transaction) }
    }

}
