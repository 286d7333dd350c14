/*
 * Draws the home dashboard from the values and callbacks its caller supplies, plus its own
 * database reads for the ticker. A nullable openScreen string picks a More-menu screen that is
 * shown in place of the dashboard by returning early. Back and each screen's close callback set it
 * to null again. The dialogs are remembered booleans drawn after the main column. The
 * greetingsChanged counter forces the greeting slides and the ticker's static lines to be rebuilt.
 * When the caller raises openMoreMenuRequested, an effect reopens the menu once no screen is open
 * and then reports the request handled.
 */
package com.branotor.app

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.branotor.app.data.Account
import com.branotor.app.data.AppDatabase
import com.branotor.app.ui.theme.LocalRoyalAppearance
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalColors
import com.branotor.app.ui.theme.RoyalDialog
import com.branotor.app.ui.theme.RoyalGradients
import com.branotor.app.ui.theme.RoyalSectionTitle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The home screen: this month's income and expense, the accounts' balances, the quick actions,
 * the greeting and the ticker, and the More menu. Screens that MainActivity opens are reached
 * through the callbacks; the ones without another opener are shown here, in place of the
 * dashboard, and Back from them returns to it (with the More menu open again when it started
 * there).
 */
@Composable
fun BranoTorDashboard(
    db: AppDatabase,
    openMoreMenuRequested: Boolean,
    onOpenMoreMenuHandled: () -> Unit,
    onRequestMoreMenu: () -> Unit,
    accounts: List<Account>,
    totalIncome: Double,
    totalExpense: Double,
    onAddEntry: () -> Unit,
    onDutyAttendance: () -> Unit,
    onOvertime: () -> Unit,
    onSubcategories: () -> Unit,
    onReports: () -> Unit,
    onStopwatch: () -> Unit,
    onGraphs: () -> Unit,
    onNotes: () -> Unit,
    onBudget: () -> Unit,
    onRecurringEntries: () -> Unit,
    onComparison: () -> Unit,
    onPrivacySettings: () -> Unit,
    onLocalProfile: () -> Unit,
    onDriveBackup: () -> Unit,
    onRefresh: () -> Unit,
    onBackup: () -> Unit,
    onSearch: () -> Unit,
    onAbout: () -> Unit,
    onIncome: () -> Unit,
    onExpense: () -> Unit,
    onBalance: () -> Unit,
    onAccount: (Account) -> Unit
) {
    // Used for Activity.finish on exit and for the greeting and ticker helpers.
    val context = LocalContext.current
    // Supplies the toggles read below: hidden amounts, compact cards, greeting, clock, ticker and
    // animations.
    val appearance = LocalRoyalAppearance.current
    var showMore by remember { mutableStateOf(false) }
    var showPreferences by remember { mutableStateOf(false) }
    var showExit by remember { mutableStateOf(false) }
    // Matters only while hideDashboardAmounts is on; it flips the masking until this composable
    // leaves composition.
    var revealAmounts by remember { mutableStateOf(false) }
    // Counts greetings saved or removed here, so the greeting and the ticker read them again.
    var greetingsChanged by remember { mutableStateOf(0) }
    // The screen of the More menu that the dashboard itself shows (null: the dashboard).
    var openScreen by remember { mutableStateOf<String?>(null) }

    // A screen left from the More menu asks for the menu again; it reopens once the dashboard is
    // back in front.
    LaunchedEffect(openMoreMenuRequested, openScreen) {
        // Both conditions must hold, so a request waits while a screen is open. Because openScreen
        // is an effect key, closing that screen reruns the check and the menu opens then.
        // onOpenMoreMenuHandled lets the caller clear its flag so the request does not fire again.
        if (openMoreMenuRequested && openScreen == null) {
            showMore = true
            onOpenMoreMenuHandled()
        }
    }

    // One lambda serves as both the close callback and the Back handler for every screen shown in
    // place.
    val closeScreen = { openScreen = null }
    // The travel register is a paid module: without it the store opens instead.
    var showTravelStore by remember { mutableStateOf(false) }
    var showActivation by remember { mutableStateOf(false) }
    // PremiumStore.travel() is checked at tap time; without the module the store dialog opens
    // instead of the register.
    val onTravel = { if (PremiumStore.travel()) openScreen = "travel" else showTravelStore = true }
    // Back from a screen without its own Back handling returns here, not to MainActivity's exit.
    BackHandler(enabled = openScreen != null, onBack = closeScreen)
    // Each branch returns that screen's composable, so nothing below is composed while it is
    // shown: not the dashboard, the dialogs or FestivalDatePrompt. "import" and "greetings" have
    // no branch here because they are dialogs drawn over the dashboard further down.
    when (openScreen) {
        "notes" -> return NotesScreen(database = db, onBack = closeScreen)
        "events" -> return CalendarEventsScreen(database = db, onClose = closeScreen)
        "calculator" -> return RoyalCalculator(onClose = closeScreen)
        "bills" -> return ReceiptRegister(onBack = closeScreen)
        "plans" -> return FinancialTools(onBack = closeScreen)
        "travel" -> return TravelRegister(onBack = closeScreen)
        "vehicles" -> return VehicleRegister(onClose = closeScreen)
        "moduleReport" -> return ModuleReports(onBack = closeScreen)
    }

    // Amounts are masked when the setting hides them and the user has not tapped Show amounts.
    val hidden = appearance.hideDashboardAmounts && !revealAmounts
    // Every figure on the dashboard passes through this, including the ticker's bill amounts via
    // ::money, so masking covers them too.
    fun money(amount: Double) = if (hidden) "₹ ••••" else ledgerMoney(amount)
    // compactCards changes only the vertical gap between sections.
    val gap = if (appearance.compactCards) 8.dp else 12.dp

    // The scrolling column takes weight(1f), which keeps the navigation bar below it pinned at the
    // bottom.
    Column(Modifier.fillMaxSize().background(RoyalGradients.dashboardBackground)) {
        Column(
            Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(gap)
        ) {
            Box(Modifier.fillMaxWidth().background(RoyalGradients.navy)) {
                // matchParentSize sizes the glow to the header box without changing the box's own
                // size.
                RoyalDashboardHeaderGlow(Modifier.matchParentSize())
                Row(Modifier.fillMaxWidth().padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
                    RoyalDashboardShield(Modifier.size(46.dp))
                    Column(Modifier.weight(1f).padding(horizontal = 10.dp)) {
                        Text("BranoTor", color = RoyalDashboardReference.Gold, fontSize = 22.sp, fontWeight = FontWeight.ExtraBold)
                        // Month and year come from the first value of dashboardMonthBounds. They
                        // are formatted with Locale.US, so the month name is English whatever the
                        // device locale.
                        Text(SimpleDateFormat("MMMM yyyy", Locale.US).format(Date(dashboardMonthBounds().first)), color = Color.White, fontSize = 12.sp)
                    }
                    // The glyphs are drawn shapes, so each button names itself for TalkBack.
                    DashboardHeaderButton("settings", "Appearance & Dashboard") { showPreferences = true }
                    // Does not finish the app directly; it only opens the exit confirmation below.
                    DashboardHeaderButton("power", "Close BranoTor") { showExit = true }
                }
            }

            // greetingsChanged is passed along so a greeting saved or removed here rebuilds the
            // slides.
            if (appearance.showGreeting) DashboardGreeting(showClock = appearance.showClock, greetingsChanged = greetingsChanged)

            // Called on every composition whatever showTicker says, so its flow collection and
            // effects stay active; only the display below depends on the setting.
            val tickerLines = dashboardTickerLines(db, greetingsChanged, ::money)
            if (appearance.showTicker && tickerLines.isNotEmpty()) {
                // The postfix adds a separator after the last line as well: lines A and B give "A
                // ✦   B   ✦   ".
                val text = tickerLines.joinToString("   ✦   ", postfix = "   ✦   ")
                // With animations off, the text is static, uses the theme's primary colour and is
                // capped at two lines.
                if (appearance.animations) {
                    RoyalSmoothTicker(text, Modifier.fillMaxWidth(), color = RoyalDashboardReference.Gold, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                } else {
                    Text(text, color = MaterialTheme.colorScheme.primary, fontSize = 13.sp, maxLines = 2)
                }
            }

            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                RoyalScreenshotMetric("Income", money(totalIncome), "↓", RoyalDashboardReference.AttendanceAction, Modifier.weight(1f), onClick = onIncome)
                RoyalScreenshotMetric("Expense", money(totalExpense), "↑", RoyalDashboardReference.TravelAction, Modifier.weight(1f), onClick = onExpense)
                // Balance is the sum of currentBalance over the accounts passed in, not income
                // minus expense.
                RoyalScreenshotMetric("Balance", money(accounts.sumOf { it.currentBalance }), "badge-indian-rupee", RoyalDashboardReference.Action, Modifier.weight(1f), onClick = onBalance)
            }
            // The toggle appears only when the setting hides amounts, and reads "Show amounts"
            // while they are masked.
            if (appearance.hideDashboardAmounts) {
                TextButton(onClick = { revealAmounts = !revealAmounts }) { Text(if (revealAmounts) "Hide amounts" else "Show amounts") }
            }

            RoyalButton(onClick = onAddEntry, modifier = Modifier.fillMaxWidth()) { Text("＋  Add entry") }

            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Duty Attendance goes straight to its callback; only Travel passes through the
                // premium check in this composable.
                RoyalScreenshotAction("Duty Attendance", "Premium module", "calendar", onDutyAttendance, Modifier.weight(1f), iconOnly = true)
                RoyalScreenshotAction("Travel Register", "Premium module", "car", onTravel, Modifier.weight(1f), iconOnly = true)
                RoyalScreenshotAction("Overtime", "Overtime register", "calendar", onOvertime, Modifier.weight(1f))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                RoyalScreenshotAction("Reports", "Daily to yearly", "reports", onReports, Modifier.weight(1f))
                RoyalScreenshotAction("Search", "Find entries", "search", onSearch, Modifier.weight(1f))
                RoyalScreenshotAction("Budget", "Monthly limits", "budget", onBudget, Modifier.weight(1f))
                RoyalScreenshotAction("Backup", "Encrypted copy", "backup", onBackup, Modifier.weight(1f))
            }

            RoyalSectionTitle("Accounts", "Tap an account to see its statement.")
            // Accounts are laid out two per row. For example, five accounts give rows of 2, 2 and
            // 1.
            accounts.chunked(2).forEach { row ->
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    row.forEach { account ->
                        RoyalScreenshotAccount(account.name, money(account.currentBalance), "₹", Modifier.weight(1f), enabled = true, onClick = { onAccount(account) })
                    }
                    // The lone account in an odd last row gets a weighted Spacer beside it, so it
                    // keeps half the width instead of stretching.
                    if (row.size == 1) Spacer(Modifier.weight(1f))
                }
            }
            Spacer(Modifier.height(4.dp))
        }
        // The bottom bar's dashboard button runs onRefresh, and its More button opens the menu
        // sheet.
        RoyalScreenshotNavigation(onDashboard = onRefresh, onReports = onReports, onDiary = onNotes, onMore = { showMore = true })
    }

    if (showMore) {
        // A local shorthand so the long list below stays one call per row.
        fun item(title: String, detail: String, section: String, action: () -> Unit) = RoyalMenuItem(title, detail, section, action)
        // Builds a callback that shows a screen in place here. It is used for items that have no
        // callback from the caller.
        fun screen(name: String): () -> Unit = { openScreen = name }
        // onNavigateOut tells the caller the user left through this menu. The caller's later
        // openMoreMenuRequested then brings the menu back through the effect above.
        RoyalMoreMenu(
            items = listOf(
                item("Add entry", "Record income or expense", "Money", onAddEntry),
                item("Subcategories", "Add, rename or delete categories", "Money", onSubcategories),
                item("Reports", "Daily, monthly, yearly and FY reports", "Money", onReports),
                item("Graphs", "Income, expense and category charts", "Money", onGraphs),
                item("Budget", "Monthly budgets and spend", "Money", onBudget),
                item("Recurring entries", "Income or expense that repeats", "Money", onRecurringEntries),
                item("Comparison", "Compare two periods", "Money", onComparison),
                item("Search", "Find entries by text, account or amount", "Money", onSearch),
                item("Income entries", "Every income entry", "Money", onIncome),
                item("Expense entries", "Every expense entry", "Money", onExpense),
                item("Total balance statement", "All accounts", "Money", onBalance),
                item("Import CSV / Excel", "Bring entries from a file", "Money", screen("import")),
                item("Calendar events", "Dated events and reminders", "Organiser", screen("events")),
                item("Day greetings & holidays", "Greetings for a date, holiday feed sync", "Organiser", screen("greetings")),
                item("Bills & receipts", "Bill accounts, payments and receipts", "Money", screen("bills")),
                item("Financial tools", "Savings plans and loan instalments", "Money", screen("plans")),
                item("Calculator", "Percent, brackets and history", "Money", screen("calculator")),
                item("Duty attendance", "Attendance register · Premium", "Work", onDutyAttendance),
                item("Overtime register", "Overtime entries and payments · Premium", "Work", onOvertime),
                item("Travel register", "Journeys and travel reports · Premium", "Work", onTravel),
                item("Vehicle profiles", "Vehicles, drivers and distance", "Work", screen("vehicles")),
                item("Module report", "Attendance, overtime, travel or bills as PDF or Excel", "Work", screen("moduleReport")),
                item("Notes & tasks", "Notes, tasks and reminders", "Organiser", screen("notes")),
                item("Digital Diary", "Dated diary entries", "Organiser", onNotes),
                item("Stopwatch", "Laps and countdown timer", "Organiser", onStopwatch),
                item("Backup & Restore", "Encrypted backup file", "Security", onBackup),
                item("Google Drive backup", "Save a backup into a chosen folder", "Security", onDriveBackup),
                item("Privacy & Security", "App PIN, biometric unlock, auto-lock", "Security", onPrivacySettings),
                item("Local profile", "Your name, log out, remove profile", "Security", onLocalProfile),
                item("About", "Where your data lives", "Security", onAbout)
            ),
            close = { showMore = false },
            onNavigateOut = { onRequestMoreMenu() }
        )
    }

    // Closing preferences also bumps greetingsChanged, so the greeting and the ticker lines are
    // rebuilt with any changed settings.
    if (showPreferences) OfflinePreferencesDialog(onClose = { showPreferences = false; greetingsChanged++ })
    // Import and greetings are dialogs over the dashboard, not in-place screens. Closing sets
    // openScreen to null, and Back is routed to closeScreen while either is open.
    if (openScreen == "import") CsvImportDialog(accounts = accounts, onImported = onRefresh, close = closeScreen)
    if (openScreen == "greetings") ScheduledGreetingDialog(onClose = closeScreen, onSaved = { greetingsChanged++ })
    // From the store, opening a purchase closes it and shows the activation dialog. onUnlocked
    // checks PremiumStore.travel() again before opening the register.
    if (showTravelStore) {
        PremiumStoreDialog(
            onOpenPurchase = { showTravelStore = false; showActivation = true },
            onUnlocked = { showTravelStore = false; if (PremiumStore.travel()) openScreen = "travel" }
        )
    }
    // After a valid code, travel is checked again, so a code that does not unlock travel just
    // closes the dialog.
    if (showActivation) {
        ActivationCodeDialog(
            onSuccess = { showActivation = false; if (PremiumStore.travel()) openScreen = "travel" },
            onDismiss = { showActivation = false }
        )
    }

    // Composed with the dashboard each time; it shows a dialog only when a festival date needs
    // confirming.
    FestivalDatePrompt()

    // finish runs only when the context is an Activity; for any other context, as? yields null and
    // the tap just closes the dialog.
    if (showExit) {
        RoyalDialog(
            onDismissRequest = { showExit = false },
            title = { Text("Close BranoTor?") },
            text = { Text("Your saved records will be available when you return.") },
            confirmButton = { TextButton(onClick = { showExit = false; (context as? Activity)?.finish() }) { Text("Close app") } },
            dismissButton = { TextButton(onClick = { showExit = false }) { Text("Stay") } }
        )
    }
}

/** A header button: its placeholder glyph with the glyph's word under it, named for TalkBack. */
@Composable
private fun DashboardHeaderButton(symbol: String, label: String, onClick: () -> Unit) {
    // The contentDescription sits on the clickable node, so TalkBack reads the label for the whole
    // button rather than the glyph and word.
    Column(
        Modifier.clickable(onClick = onClick).semantics { contentDescription = label }.padding(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both the glyph and its word are drawn in the same gold.
        DashboardGlyph(symbol, RoyalDashboardReference.Gold, Modifier.size(23.dp))
        DashboardGlyphWord(symbol, RoyalDashboardReference.Gold)
    }
}

/**
 * The diya with today's greeting slides (a new one every five seconds while the clock runs) and,
 * when chosen, the live clock with seconds below it.
 */
@Composable
private fun DashboardGreeting(showClock: Boolean, greetingsChanged: Int) {
    val context = LocalContext.current
    // now drives both the clock text and which slide is showing.
    var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Without the clock, nothing updates now after the first composition, so the same slide stays
    // up until something else recomposes and remembers anew.
    if (showClock) {
        LaunchedEffect(Unit) {
            while (true) {
                // Sleeps until the next whole second: at now = 12,345 ms the delay is 1,000 − 345
                // = 655 ms, so ticks line up with second boundaries.
                delay(1_000L - now % 1_000L)
                now = System.currentTimeMillis()
            }
        }
    }
    // The day string changes at midnight, which rebuilds the slides through remember's key.
    val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(now))
    // Rebuilt only for a new day or a greetingsChanged bump, not on every one-second tick.
    val slides = remember(day, greetingsChanged) { DashboardGreetings.slides(context, now) }
    // The index is (now / 5,000) mod the slide count: with 3 slides at now = 17,000 ms it is 3 mod
    // 3 = 0. coerceAtLeast(1) prevents dividing by zero when there are no slides, and getOrNull
    // then gives null.
    val slide = slides.getOrNull(((now / 5_000L) % slides.size.coerceAtLeast(1)).toInt())
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            RoyalDashboardDiya(Modifier.size(56.dp))
            if (showClock) Text(SimpleDateFormat("hh:mm:ss a", Locale.US).format(Date(now)), color = RoyalColors.gold, fontSize = 11.sp)
        }
        // With no slide, only the diya and the clock are shown.
        if (slide != null) {
            Column(Modifier.weight(1f).padding(start = 10.dp)) {
                Text(slide.title, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
                Text(slide.message, style = MaterialTheme.typography.titleMedium)
            }
        }
    }
}

/**
 * The ticker's lines: open bills by due date, upcoming calendar events, today's holidays and the
 * day's motivation line.
 */
@Composable
private fun dashboardTickerLines(db: AppDatabase, greetingsChanged: Int, money: (Double) -> String): List<String> {
    val context = LocalContext.current
    // Both flows are remembered per db, so collection is not restarted on recomposition; each
    // starts as an empty list.
    val events by remember(db) { db.calendarEventDao().observeAll() }.collectAsState(initial = emptyList())
    val bills by remember(db) { db.billRegisterDao().observeAllRecords() }.collectAsState(initial = emptyList())
    var billAccounts by remember { mutableStateOf(emptyMap<Int, String>()) }
    // Reloads the bill account names on IO whenever the bill list changes, as a map from account
    // id to name.
    LaunchedEffect(bills) { billAccounts = withContext(Dispatchers.IO) { db.billRegisterDao().allAccounts().associate { it.id to it.name } } }
    val now = System.currentTimeMillis()
    val today = CalendarEventTicker.startOfDay(now)
    // 36 hours past today's start always lands within tomorrow, and startOfDay snaps that back to
    // tomorrow's start.
    val tomorrow = CalendarEventTicker.startOfDay(today + 36 * 3_600_000L)
    // Holidays and the motivation line are recomputed only for a new day or a greetingsChanged
    // bump.
    val staticLines = remember(today, greetingsChanged) {
        val holidays = DashboardGreetings.slides(context, now).map { "${it.title}: ${it.message}" }
        // Picks the motivation line by day number: today's millis / 86,400,000 mod the list size.
        // It changes each day and cycles through the list.
        val motivation = MotivationLines.load(context).let { it[(today / 86_400_000L % it.size).toInt()] }
        holidays + "${motivation.first} · ${motivation.second}"
    }
    // Each bill's remaining amount is amountPaise − paidPaise; a missing due date becomes 0 and an
    // unknown account an empty title. Choosing which bills are open is left to allOpenBills.
    val billLines = DashboardBillTicker.allOpenBills(
        bills.map { DashboardBillTickerEntry(DashboardBillSource.BILL, it.id, billAccounts[it.accountId].orEmpty(), it.dueDate ?: 0L, it.amountPaise - it.paidPaise) }
    ).map {
        // Paise are divided by 100.0 before money: 12,550 paise shows as 125.50 rupees, or masked.
        val status = DashboardBillTicker.statusLabel(DashboardBillTicker.status(it.dueAt, today, tomorrow))
        "$status · ${it.title} · ${money(it.remainingPaise / 100.0)} · ${SimpleDateFormat("dd MMM", Locale.US).format(Date(it.dueAt))}"
    }
    // Order in the ticker: open bills, then upcoming events, then holidays and the motivation
    // line.
    return billLines + CalendarEventTicker.upcoming(events, now).map(CalendarEventTicker::tickerText) + staticLines
}

/**
 * Asks for the date of a movable festival from a week before it until two days after, once a day
 * until the user confirms one ("Later" waits until tomorrow).
 */
@Composable
private fun FestivalDatePrompt() {
    val context = LocalContext.current
    val prefs = remember(context) { OfflinePreferences.prefs(context) }
    // Bumping this re-keys the remember below, so the next festival is looked up after a confirm
    // or a Later.
    var answered by remember { mutableStateOf(0) }
    val now = System.currentTimeMillis()
    // now is read on every composition, but the festival is chosen again only when answered
    // changes.
    val event = remember(answered) {
        (IndiaHolidayCatalogue.read(context) + HolidayFeedRepository.read(context)).firstOrNull {
            // Takes the first festival from the built-in catalogue plus the feed for which
            // shouldPrompt holds, given any confirmed date and stored Later date; ?: return shows
            // nothing when none does.
            FestivalDateRules.shouldPrompt(it, now, FestivalDatePreferences.confirmedDate(context, it), prefs.getString("festival_later_" + FestivalDateRules.key(it), null))
        }
    } ?: return
    // A failed confirm, caught by runCatching, leaves answered unchanged, so the dialog stays.
    // Later stores the next day's ISO date under a key made for that festival.
    FestivalDateConfirmationDialog(
        event = event,
        previouslyConfirmed = FestivalDatePreferences.confirmedDate(context, event),
        onConfirmed = { iso -> runCatching { FestivalDatePreferences.confirm(context, event, iso) }.onSuccess { answered++ } },
        onLater = { prefs.edit().putString("festival_later_" + FestivalDateRules.key(event), FestivalDateRules.nextDayIso(now)).apply(); answered++ }
    )
}
