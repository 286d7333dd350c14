/*
 * Shows the recurring income and expense schedules stored in the database as a list of cards, and
 * swaps that list for an add or edit form when showForm is true. The form's fields live in
 * MutableState holders that the composable reads through delegates and also hands to the top-level
 * helpers, so loadEntries, resetForm and the save, toggle and delete helpers write the same state
 * the UI draws from. One effect loads the entries once, and a second reloads the subcategories
 * whenever the chosen account changes. Adding a new entry calls resetForm before showing the form,
 * while Edit copies an entry's fields into the form. Delete only stages an entry in pendingDelete,
 * and a dialog confirms it before the delete helper runs.
 */
package com.branotor.app

import android.app.DatePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.branotor.app.data.Account
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.RecurringEntry
import com.branotor.app.data.Subcategory
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalColors
import com.branotor.app.ui.theme.RoyalDialog
import com.branotor.app.ui.theme.RoyalEmptyState
import com.branotor.app.ui.theme.RoyalMetric
import com.branotor.app.ui.theme.RoyalPageHeader
import com.branotor.app.ui.theme.RoyalRecordCard
import com.branotor.app.ui.theme.RoyalSectionTitle
import com.branotor.app.ui.theme.RoyalTextField
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The add button and the save button both take this as their container colour, so the two stay
 * matched.
 */
private val recurringGreen = RoyalColors.goldDark

/**
 * accounts comes from the caller and feeds the account dropdown, the default account id and the
 * account name on each card; onBack is handed to the page header.
 */
@Composable
fun RecurringEntryScreen(
    database: AppDatabase,
    accounts: List<Account>,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Most fields are kept twice: the MutableState object is passed to the top-level helpers, and
    // the delegate beside it is what the UI reads and writes. Both refer to the same state, so a
    // helper's write recomposes the screen.
    val entriesState = remember { mutableStateOf<List<RecurringEntry>>(emptyList()) }
    var entries by entriesState
    // Only the accountId effect in this composable writes the subcategory list, so it needs no
    // separate holder object.
    var subcategories by remember { mutableStateOf<List<Subcategory>>(emptyList()) }
    val loadingState = remember { mutableStateOf(true) }
    var loading by loadingState
    val savingState = remember { mutableStateOf(false) }
    var saving by savingState
    val errorState = remember { mutableStateOf("") }
    var error by errorState
    val showFormState = remember { mutableStateOf(false) }
    var showForm by showFormState
    val editingEntryState = remember { mutableStateOf<RecurringEntry?>(null) }
    var editingEntry by editingEntryState
    // A non-null value here is what makes the delete confirmation dialog appear.
    var pendingDelete by remember { mutableStateOf<RecurringEntry?>(null) }
    val typeState = remember { mutableStateOf("EXPENSE") }
    var type by typeState
    val amountState = remember { mutableStateOf("") }
    var amount by amountState
    val categoryState = remember { mutableStateOf("") }
    var category by categoryState
    val paymentMethodState = remember { mutableStateOf("Cash") }
    var paymentMethod by paymentMethodState
    val noteState = remember { mutableStateOf("") }
    var note by noteState
    val frequencyState = remember { mutableStateOf("MONTHLY") }
    var frequency by frequencyState
    // Zero stands for no account. It is the value when accounts is empty, and the save check
    // rejects it. remember has no key, so a later change to accounts only reaches this value
    // through resetForm.
    val accountIdState = remember { mutableIntStateOf(accounts.firstOrNull()?.id ?: 0) }
    var accountId by accountIdState
    // The start date defaults to the current moment, not 09:00, until the user picks a date.
    val startDateState = remember { mutableLongStateOf(System.currentTimeMillis()) }
    var startDate by startDateState
    val endDateState = remember { mutableStateOf<Long?>(null) }
    var endDate by endDateState
    var accountExpanded by remember { mutableStateOf(false) }
    var categoryExpanded by remember { mutableStateOf(false) }
    var frequencyExpanded by remember { mutableStateOf(false) }
    // Shows the day, the short month name and the four-digit year in the device locale. It is
    // remembered so a new formatter is not built on every recomposition.
    val dateFormat = remember { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()) }

    // These local wrappers bind the screen's own state holders, so the effects and click handlers
    // can call them with no arguments. The three-argument call inside resolves to the top-level
    // loadEntries, because the local one takes no parameters.
    suspend fun loadEntries() = loadEntries(loadingState, database, entriesState)

    fun resetForm() = resetForm(
        accounts, editingEntryState, typeState, amountState, categoryState, paymentMethodState, noteState,
        frequencyState, accountIdState, startDateState, endDateState, errorState, showFormState
    )

    // Picked dates are stored at 09:00 local time.
    fun pickDate(initial: Long, onPicked: (Long) -> Unit) {
        // This calendar only supplies the year, month and day that the dialog opens on.
        val cal = Calendar.getInstance().apply { timeInMillis = initial }
        DatePickerDialog(
            context,
            { _, year, month, day ->
                val updated = Calendar.getInstance().apply {
                    // The dialog's month is zero-based, as Calendar's is, so it passes straight to
                    // set.
                    timeInMillis = initial
                    set(year, month, day)
                    set(Calendar.HOUR_OF_DAY, 9)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis
                // The caller decides which field receives the picked value, either startDate or
                // endDate.
                onPicked(updated)
            },
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    // Keyed on Unit, this runs once when the screen enters composition. Every later reload comes
    // from the save, toggle and delete helpers.
    LaunchedEffect(Unit) {
        loadEntries()
    }

    // Runs again whenever accountId changes, whether from the dropdown, Edit or resetForm. A
    // change while a query is still running cancels that query before its result is assigned. With
    // accountId 0 the query still runs, with 0 as the account id.
    LaunchedEffect(accountId) {
        subcategories = withContext(Dispatchers.IO) {
            database.subcategoryDao().getSubcategoriesByAccount(accountId)
        }
    }

    // The inset paddings come before verticalScroll, so the scrolling area sits between the system
    // bars and above the keyboard. The last padding applies inside the scrolled content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .background(MaterialTheme.colorScheme.background)
            .imePadding()
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 20.dp)
    ) {
        RoyalPageHeader(
            title = "Recurring Entries",
            subtitle = "Your regular income and payments",
            onBack = onBack
        )
        Spacer(Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Both counts are recomputed from entries on each recomposition, and together they
            // always add up to entries.size.
            RoyalMetric(
                label = "Active schedules",
                value = entries.count { it.isEnabled }.toString(),
                modifier = Modifier.weight(1f)
            )
            RoyalMetric(
                label = "Paused schedules",
                value = entries.count { !it.isEnabled }.toString(),
                modifier = Modifier.weight(1f)
            )
        }
        Spacer(Modifier.height(12.dp))
        Text(
            "बार-बार होने वाली Income और Expense को अपने आप दर्ज करें।",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp
        )

        Spacer(Modifier.height(18.dp))
        // While the form is open the list and its metrics' controls are hidden, and only one entry
        // can be edited at a time.
        if (!showForm) {
            // The order matters here. resetForm ends by setting showForm to false, so showForm
            // must be set to true after it, or the form would never open.
            RoyalButton(
                onClick = {
                    resetForm()
                    showForm = true
                },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = recurringGreen)
            ) {
                Text("Add Recurring Entry")
            }
            Spacer(Modifier.height(16.dp))

            // loading is checked first, so the spinner also replaces the list during reloads after
            // a save, toggle or delete.
            if (loading) {
                CircularProgressIndicator()
            } else if (entries.isEmpty()) {
                RoyalEmptyState(
                    title = "No recurring entries yet",
                    message = "Add a salary, subscription or regular bill. Review the amount, account and next date before saving.",
                )
            } else {
                entries.forEach { entry ->
                    val account = accounts.firstOrNull { it.id == entry.accountId }
                    RoyalRecordCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 6.dp),
                        shape = RoundedCornerShape(14.dp),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
                    ) {
                        Column(modifier = Modifier.padding(14.dp)) {
                            Row {
                                Text(
                                    entry.category,
                                    modifier = Modifier.weight(1f),
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Text(
                                    if (entry.isEnabled) "चालू" else "बंद",
                                    color = if (entry.isEnabled) MaterialTheme.colorScheme.tertiary
                                    else MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            }
                            // The amount is formatted to two decimals, so 1500.0 shows as "₹
                            // 1500.00". INCOME uses the tertiary colour and any other type uses
                            // the error colour.
                            Text(
                                "₹ ${String.format("%.2f", entry.amount)}",
                                color = if (entry.type == "INCOME") MaterialTheme.colorScheme.tertiary
                                else MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.titleMedium
                            )
                            Text(entry.type, style = MaterialTheme.typography.labelSmall)
                            Text(
                                "Account: ${account?.name ?: "Account"}",
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                            Text("Repeat: ${entry.frequency}", color = MaterialTheme.colorScheme.onSurfaceVariant)
                            Text(
                                "Start: ${dateFormat.format(entry.startDate)}",
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                            Text(
                                "Next Entry: ${dateFormat.format(entry.nextRunAt)}",
                                color = MaterialTheme.colorScheme.primary,
                                fontWeight = FontWeight.SemiBold
                            )
                            // The end line appears only when the entry has an end date.
                            entry.endDate?.let {
                                Text("End: ${dateFormat.format(it)}", color = MaterialTheme.colorScheme.onSurfaceVariant)
                            }
                            Spacer(Modifier.height(10.dp))
                            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                                OutlinedButton(
                                    onClick = {
                                        editingEntry = entry
                                        type = entry.type
                                        amount = entry.amount.toString()
                                        category = entry.category
                                        paymentMethod = entry.paymentMethod
                                        note = entry.note
                                        frequency = entry.frequency
                                        accountId = entry.accountId
                                        startDate = entry.startDate
                                        endDate = entry.endDate
                                        error = ""
                                        showForm = true
                                    },
                                    modifier = Modifier.weight(1f)
                                ) {
                                    Text("Edit")
                                }
                                OutlinedButton(
                                    onClick = {
                                        scope.launch {
                                            // Writes a copy of the entry as last loaded with only
                                            // isEnabled flipped, sets or cancels its alarm and
                                            // reloads the card and the counts.
                                            toggleRecurringEntry(entry, context, database, loadingState, entriesState)
                                        }
                                    },
                                    modifier = Modifier.weight(1f)
                                ) {
                                    Text(if (entry.isEnabled) "बंद करें" else "चालू करें")
                                }
                                // Delete only stores the entry. Nothing is removed until the
                                // dialog's confirm button is pressed.
                                TextButton(
                                    onClick = {
                                        pendingDelete = entry
                                    }
                                ) {
                                    Text("Delete")
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The title shows the new-entry text when editingEntry is null and the edit text
            // otherwise.
            Text(
                if (editingEntry == null) "नई Recurring Entry" else "Recurring Entry Edit करें",
                color = MaterialTheme.colorScheme.primary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(12.dp))
            RoyalSectionTitle(title = "Transaction details", subtitle = "Choose the type, account and category")
            // The selected type's button takes the income or expense colour with white text, and
            // the other button is drawn in the surface-variant colours.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                RoyalButton(
                    onClick = { type = "INCOME" },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (type == "INCOME") RoyalColors.income else MaterialTheme.colorScheme.surfaceVariant,
                        contentColor = if (type == "INCOME") Color.White else MaterialTheme.colorScheme.onSurfaceVariant
                    )
                ) { Text("INCOME") }
                RoyalButton(
                    onClick = { type = "EXPENSE" },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (type == "EXPENSE") RoyalColors.expense else MaterialTheme.colorScheme.surfaceVariant,
                        contentColor = if (type == "EXPENSE") Color.White else MaterialTheme.colorScheme.onSurfaceVariant
                    )
                ) { Text("EXPENSE") }
            }

            Spacer(Modifier.height(12.dp))
            Text("Account चुनें")
            Box {
                OutlinedButton(
                    onClick = { accountExpanded = true },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(accounts.firstOrNull { it.id == accountId }?.name ?: "Account चुनें")
                }
                // Choosing an account clears category because the subcategory list is per account.
                // The accountId effect then loads the new account's list.
                DropdownMenu(expanded = accountExpanded, onDismissRequest = { accountExpanded = false }) {
                    accounts.forEach { acc ->
                        DropdownMenuItem(
                            text = { Text(acc.name) },
                            onClick = {
                                accountId = acc.id
                                category = ""
                                accountExpanded = false
                            }
                        )
                    }
                }
            }

            Spacer(Modifier.height(12.dp))
            Text("Subcategory चुनें")
            Box {
                // With no subcategories the button is disabled, so category stays blank and the
                // save check refuses the form.
                OutlinedButton(
                    onClick = { categoryExpanded = true },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = subcategories.isNotEmpty()
                ) {
                    Text(
                        if (category.isBlank()) {
                            if (subcategories.isEmpty()) "इस Account में Subcategory नहीं है" else "Subcategory चुनें"
                        } else {
                            category
                        }
                    )
                }
                // category stores the subcategory's name, not its id.
                DropdownMenu(
                        expanded = categoryExpanded,
                        onDismissRequest = { categoryExpanded = false }
                    ) {
                        subcategories.forEach { sub ->
                            DropdownMenuItem(
                                text = { Text(sub.name) },
                                onClick = {
                                    category = sub.name
                                    categoryExpanded = false
                                }
                            )
                        }
                    }
            }

            Spacer(Modifier.height(12.dp))
            // The raw text is stored as typed and parsed only when Save is pressed. The decimal
            // keyboard does not stop other characters from being entered.
            RoyalTextField(
                value = amount,
                onValueChange = { amount = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Amount") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true
            )

            Spacer(Modifier.height(12.dp))
            RoyalSectionTitle(title = "Schedule", subtitle = "Choose the frequency and date range")
            Box {
                OutlinedButton(
                    onClick = { frequencyExpanded = true },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(frequency)
                }
                DropdownMenu(expanded = frequencyExpanded, onDismissRequest = { frequencyExpanded = false }) {
                    // The form stores whichever of these four fixed strings is chosen and shows it
                    // on the button.
                    listOf("DAILY", "WEEKLY", "MONTHLY", "YEARLY").forEach {
                        DropdownMenuItem(text = { Text(it) }, onClick = {
                            frequency = it
                            frequencyExpanded = false
                        })
                    }
                }
            }

            Spacer(Modifier.height(12.dp))
            // Payment method is free text with a default of "Cash", and the save check does not
            // look at it.
            RoyalTextField(
                value = paymentMethod,
                onValueChange = { paymentMethod = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Payment method") }
            )
            Spacer(Modifier.height(12.dp))
            RoyalTextField(
                value = note,
                onValueChange = { note = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Note") }
            )

            Spacer(Modifier.height(16.dp))
            RoyalSectionTitle(title = "Active dates", subtitle = "An end date is optional")
            // The picker opens on the current start date.
            OutlinedButton(
                onClick = { pickDate(startDate) { startDate = it } },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(dateFormat.format(startDate))
            }
            Spacer(Modifier.height(10.dp))
            Text("End Date (वैकल्पिक)")
            // With no end date set, the picker opens on the start date instead.
            OutlinedButton(
                onClick = { pickDate(endDate ?: startDate) { endDate = it } },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(endDate?.let { dateFormat.format(it) } ?: "End Date चुनें")
            }
            if (endDate != null) {
                // Clearing sets endDate back to null, which leaves the schedule with no end.
                TextButton(onClick = { endDate = null }) { Text("Clear") }
            }

            if (error.isNotBlank()) {
                Text(error, color = MaterialTheme.colorScheme.error, fontSize = 13.sp)
            }

            Spacer(Modifier.height(16.dp))
            RoyalButton(
                onClick = {
                    val entryAmount = amount.toDoubleOrNull()
                    if (entryAmount == null || !entryAmount.isFinite() || entryAmount <= 0 || accountId == 0 || category.isBlank()) {
                        error = "कृपया सभी जरूरी जानकारी सही भरें।"
                        return@RoyalButton
                    }
                    if (endDate != null && endDate!! < startDate) {
                        error = "कृपया सभी जरूरी जानकारी सही भरें।"
                        return@RoyalButton
                    }
                    scope.launch {
                        // The save button is enabled only while saving is false, so a save already
                        // in progress cannot be started again from the button. The helper writes
                        // the entry, sets its alarm, reloads the list and resets the form.
                        saveRecurringEntry(
                            entryAmount, context, savingState, errorState, editingEntryState, startDateState,
                            frequencyState, accountIdState, typeState, categoryState, paymentMethodState, noteState,
                            endDateState, database, loadingState, entriesState, accounts, amountState, showFormState
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !saving,
                colors = ButtonDefaults.buttonColors(containerColor = recurringGreen)
            ) {
                Text(if (saving) "Saving..." else "Save Recurring Entry")
            }
            // Cancel runs resetForm, which throws away any edits, clears editingEntry and returns
            // to the list.
            TextButton(
                onClick = { resetForm() },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Cancel")
            }
        }
    }

    // let captures the staged entry. Confirm can then clear pendingDelete first, closing the
    // dialog at once, and the launched coroutine still holds the entry.
    pendingDelete?.let { entry ->
        RoyalDialog(
            onDismissRequest = { pendingDelete = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        pendingDelete = null
                        scope.launch {
                            // Besides the list and loading state, the delete helper receives
                            // errorState, the same holder the form uses for its message.
                            removeRecurringEntry(context, entry, database, loadingState, entriesState, errorState)
                        }
                    }
                ) {
                    Text("Delete")
                }
            },
            dismissButton = {
                TextButton(onClick = { pendingDelete = null }) { Text("Cancel") }
            },
            title = { Text("Delete recurring entry?") },
            text = {
                Text("\"${entry.category}\" की भविष्य की entries बंद होंगी। पुरानी transactions सुरक्षित रहेंगी।")
            }
        )
    }
}

// The screen and the save, pause and delete helpers reload the list through this.
suspend fun loadEntries(
    loading: MutableState<Boolean>,
    database: AppDatabase,
    entries: MutableState<List<RecurringEntry>>
) {
    // Setting loading to true before the query makes the screen show the spinner in place of the
    // cards. The query runs on the IO dispatcher, and its result and the reset of loading are
    // applied back in the caller's context.
    loading.value = true
    entries.value = withContext(Dispatchers.IO) { database.recurringEntryDao().getAll() }
    loading.value = false
}

/**
 * Resets every form field to the same defaults the composable starts with and closes the form.
 * Because it also sets showForm to false, a caller that wants the form open has to set showForm
 * afterwards.
 */
fun resetForm(
    accounts: List<Account>,
    editingEntry: MutableState<RecurringEntry?>,
    type: MutableState<String>,
    amount: MutableState<String>,
    category: MutableState<String>,
    paymentMethod: MutableState<String>,
    note: MutableState<String>,
    frequency: MutableState<String>,
    accountId: MutableIntState,
    startDate: MutableLongState,
    endDate: MutableState<Long?>,
    error: MutableState<String>,
    showForm: MutableState<Boolean>
) {
    editingEntry.value = null
    type.value = "EXPENSE"
    amount.value = ""
    category.value = ""
    paymentMethod.value = "Cash"
    note.value = ""
    frequency.value = "MONTHLY"
    // The default account is read from the accounts list passed in now, with 0 when that list is
    // empty.
    accountId.intValue = accounts.firstOrNull()?.id ?: 0
    // The start date goes back to the current moment, not to 09:00 like a picked date.
    startDate.longValue = System.currentTimeMillis()
    endDate.value = null
    error.value = ""
    showForm.value = false
}
