/*
 * Shows one calendar month's category budgets with what each has spent, and lets the user add,
 * edit and delete them. The top-level loadBudgets launches a coroutine that reads the month's
 * budgets from the database and queries each one's spending inside the month's time range. It
 * writes the results into two MutableState holders owned by the screen, which makes the screen
 * recompose. Saving and deleting run their database call in the screen's coroutine scope first and
 * only then call loadBudgets, so the list and the totals come from a fresh read. The form fields
 * are shared between the add path and the Edit button, and editingBudget decides whether Save
 * inserts or updates.
 */
package com.branotor.app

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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.branotor.app.data.Account
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Budget
import com.branotor.app.ui.theme.RoyalButton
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

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Needs the database for all reads and writes, and the account list only to label and choose
 * accounts; onBack is handed straight to the page header.
 */
@Composable
fun BudgetScreen(
    database: AppDatabase,
    accounts: List<Account>,
    onBack: () -> Unit
) {
    // Scope tied to this composition; the loads, saves, deletes and the scroll-to-top all launch
    // here, so they are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    
    // Get current month and year
    val calendar = Calendar.getInstance()
    // The 1-based value is what Budget rows store and what getBudgetsByMonth is queried with;
    // March reads 2 from Calendar and becomes 3.
    val currentMonth = calendar.get(Calendar.MONTH) + 1 // Calendar.MONTH is 0-indexed
    val currentYear = calendar.get(Calendar.YEAR)
    // Remembered across recompositions so the Edit button can scroll this same column back up to
    // the form.
    val scrollState = rememberScrollState()
    
    // State
    var showBudgetForm by remember { mutableStateOf(false) }
    // Raw text of the category field; it is trimmed only when compared or saved, so stored
    // categories never carry edge spaces.
    var category by remember { mutableStateOf("") }
    // Kept as text so partial input such as "12." can be typed; it is parsed only when Save is
    // pressed.
    var amount by remember { mutableStateOf("") }
    // Null means the budget covers all accounts; the value is saved as the budget's accountId
    // unchanged.
    var selectedAccountId by remember { mutableStateOf<Int?>(null) }
    var accountMenuExpanded by remember { mutableStateOf(false) }
    // Non-null while an existing budget is being edited; it switches Save to an update, changes
    // the titles, and keeps the form visible even when showBudgetForm is false.
    var editingBudget by remember { mutableStateOf<Budget?>(null) }
    // Holding a budget here opens the confirmation dialog at the bottom; clearing it closes the
    // dialog.
    var budgetPendingDeletion by remember { mutableStateOf<Budget?>(null) }
    // Held as a MutableState, not only as a delegate, so the state object itself can be passed to
    // loadBudgets, which writes into it from its coroutine; the next line gives the screen a plain
    // variable over the same state.
    val budgetListState = remember { mutableStateOf<List<BudgetDisplay>>(emptyList()) }
    var budgetList by budgetListState
    // Last status or validation text; it stays shown until another action replaces it.
    var message by remember { mutableStateOf("") }
    // Starts true so the spinner shows until the first load finishes; loadBudgets sets it around
    // each load.
    val loadingState = remember { mutableStateOf(true) }
    var loading by loadingState
    
    // Load budgets and calculate spent amounts
    fun loadBudgets() = loadBudgets(coroutineScope, currentYear, currentMonth, database, loadingState, budgetListState)

    // Keyed on Unit, so the first load runs once when the screen enters composition and not on
    // recomposition; later loads come only from save and delete.
    LaunchedEffect(Unit) {
        loadBudgets()
    }
    
    // Full month name and year in the device locale, used as the section title.
    val dateFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
    val currentMonthYear = dateFormat.format(calendar.time)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .imePadding()
            .statusBarsPadding()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(scrollState)
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        RoyalPageHeader(
            title = "Monthly Budget",
            subtitle = "Plan your spending",
            onBack = onBack
        )

        RoyalSectionTitle(
            title = currentMonthYear,
            subtitle = "Set a limit for each category and account"
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Sum of all the month's limits, regardless of spending.
            val totalBudget = budgetList.sumOf { it.budget.amount }
            RoyalMetric(
                label = "Budget limits",
                value = "₹ %.2f".format(totalBudget),
                modifier = Modifier.weight(1f)
            )
            // Strictly greater, so a budget whose spending equals its limit is not counted: 500
            // spent of a 500 limit adds nothing.
            val overBudgetCount = budgetList.count { it.spent > it.budget.amount }
            RoyalMetric(
                label = "Over limit",
                value = overBudgetCount.toString(),
                valueColor = MaterialTheme.colorScheme.error,
                modifier = Modifier.weight(1f)
            )
        }

        // Toggles the form; closing it also drops any edit in progress so the form really hides,
        // though the typed fields keep their text.
        RoyalButton(
            onClick = {
                showBudgetForm = !showBudgetForm
                if (!showBudgetForm) {
                    editingBudget = null
                }
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            // Uses the same condition that shows the form, so an edit in progress offers to hide
            // it.
            Text(
                if (showBudgetForm || editingBudget != null) "Hide budget form" else "+ Add budget"
            )
        }

        // Budget form
        if (showBudgetForm || editingBudget != null) {
            RoyalRecordCard(
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    RoyalSectionTitle(
                        title = if (editingBudget == null) "New monthly budget" else "Edit monthly budget"
                    )
                    RoyalTextField(
                        value = category,
                        onValueChange = { category = it },
                        label = { Text("Category (e.g., Food, Transport)") },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                    RoyalTextField(
                        value = amount,
                        onValueChange = { amount = it },
                        label = { Text("Budget Amount (₹)") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                    
                    // Account selector
                    Box {
                        OutlinedButton(
                            onClick = { accountMenuExpanded = true },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // Shows the chosen account's name; an id that matches no account in
                            // the list also falls back to "All Accounts".
                            Text(
                                when {
                                    selectedAccountId == null -> "All Accounts"
                                    else -> accounts.firstOrNull { it.id == selectedAccountId }?.name ?: "All Accounts"
                                }
                            )
                        }
                        DropdownMenu(
                            expanded = accountMenuExpanded,
                            onDismissRequest = { accountMenuExpanded = false }
                        ) {
                            // The first entry clears the selection back to a budget over all
                            // accounts.
                            DropdownMenuItem(
                                text = { Text("All Accounts") },
                                onClick = {
                                    selectedAccountId = null
                                    accountMenuExpanded = false
                                }
                            )
                            accounts.forEach { account ->
                                DropdownMenuItem(
                                    text = { Text(account.name) },
                                    onClick = {
                                        selectedAccountId = account.id
                                        accountMenuExpanded = false
                                    }
                                )
                            }
                        }
                    }
                    
                    // Checks category, then amount, then duplicates, in that order, and shows only
                    // the first failure as the message; nothing is written unless all three pass.
                    RoyalButton(
                        onClick = {
                            val parsedAmount = amount.toDoubleOrNull()
                            val hasDuplicate = budgetList.any {
                                // A duplicate is another loaded budget of this month with the same
                                // account (null matching null for all-account budgets) and the
                                // same category ignoring case and edge spaces. The budget under
                                // edit is skipped, so re-saving it unchanged is allowed. Example:
                                // with "Food" on all accounts listed, typing " food " with All
                                // Accounts is rejected.
                                it.budget.id != editingBudget?.id &&
                                    it.budget.accountId == selectedAccountId &&
                                    it.budget.category.equals(category.trim(), ignoreCase = true)
                            }

                            when {
                                category.isBlank() -> message = "Please enter category"
                                parsedAmount == null || !parsedAmount.isFinite() || parsedAmount <= 0.0 -> {
                                    message = "Please enter a valid amount"
                                }
                                hasDuplicate -> {
                                    message = "A budget already exists for that category and account. Edit that budget instead."
                                }
                                else -> {
                                    // The form is cleared and the list reloaded inside the
                                    // coroutine, after the DAO call returns, so the reload reads
                                    // the written row.
                                    coroutineScope.launch {
                                        val budgetDao = database.budgetDao()
                                        // Copied into a val because the delegated state var can't
                                        // be smart-cast after the null check, and so the branch
                                        // works on the value seen at launch.
                                        val currentEditingBudget = editingBudget
                                        if (currentEditingBudget == null) {
                                            // New budgets are stamped with the month and year this
                                            // screen shows.
                                            budgetDao.insertBudget(
                                                Budget(
                                                    category = category.trim(),
                                                    amount = parsedAmount,
                                                    month = currentMonth,
                                                    year = currentYear,
                                                    accountId = selectedAccountId
                                                )
                                            )
                                            message = "✅ Budget set for ${category.trim()}"
                                        } else {
                                            // copy keeps the row's id, month and year and changes
                                            // only category, amount and account, so an edit never
                                            // moves a budget to another month.
                                            budgetDao.updateBudget(
                                                currentEditingBudget.copy(
                                                    category = category.trim(),
                                                    amount = parsedAmount,
                                                    accountId = selectedAccountId
                                                )
                                            )
                                            message = "✅ Budget updated for ${category.trim()}"
                                        }
                                        // editingBudget and showBudgetForm are both reset because
                                        // either one alone keeps the form shown.
                                        category = ""
                                        amount = ""
                                        selectedAccountId = null
                                        editingBudget = null
                                        showBudgetForm = false
                                        // Reloads so the new or changed limit and its spending
                                        // show in the list and the totals.
                                        loadBudgets()
                                    }
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(if (editingBudget == null) "Save Budget" else "Update Budget")
                    }
                    // Only while editing; it clears the fields and the edit target but leaves
                    // showBudgetForm as is, so a form opened by Edit stays open as an empty
                    // new-budget form.
                    if (editingBudget != null) {
                        TextButton(
                            onClick = {
                                editingBudget = null
                                category = ""
                                amount = ""
                                selectedAccountId = null
                            }
                        ) {
                            Text("Cancel edit")
                        }
                    }
                }
            }
        }

        if (message.isNotEmpty()) {
            Text(
                message,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }

        Spacer(modifier = Modifier.height(8.dp))
        // The count is the number of loaded rows for the month.
        RoyalSectionTitle(
            title = "Your budgets",
            subtitle = "${budgetList.size} category limits • tap Edit to update"
        )

        // Budget list
        if (loading) {
            // Shown whenever a load is running, reloads after save or delete included, in place of
            // the list.
            CircularProgressIndicator()
        } else if (budgetList.isEmpty()) {
            RoyalEmptyState(
                title = "Start a monthly plan",
                message = "Tap Add budget to set the first category limit. Each record shows its own spending and remaining amount."
            )
        } else {
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                budgetList.forEach { budgetDisplay ->
                    val budget = budgetDisplay.budget
                    val spent = budgetDisplay.spent
                    // Negative when spending passes the limit; a 500 limit with 750 spent gives
                    // -250.
                    val remaining = budget.amount - spent
                    // Bar fill as a share of the limit, clamped to 0..1: 750 of 500 gives 1.5 and
                    // draws as a full bar, 125 of 500 gives 0.25.
                    val percentage = (spent / budget.amount).toFloat().coerceIn(0f, 1f)
                    RoyalRecordCard(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Column(
                            modifier = Modifier.padding(14.dp)
                        ) {
                            Text(
                                budget.category,
                                style = MaterialTheme.typography.titleMedium
                            )
                            // A null accountId reads as "All Accounts"; an id with no matching
                            // account reads as "Account".
                            val accountName = budget.accountId?.let { id ->
                                accounts.find { it.id == id }?.name ?: "Account"
                            } ?: "All Accounts"
                            Text(accountName)
                            
                            Spacer(modifier = Modifier.height(12.dp))
                            
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(10.dp)
                            ) {
                                RoyalMetric(
                                    label = "Limit",
                                    value = "₹ %.2f".format(budget.amount),
                                    modifier = Modifier.weight(1f)
                                )
                                RoyalMetric(
                                    label = "Spent",
                                    value = "₹ %.2f".format(spent),
                                    valueColor = MaterialTheme.colorScheme.error,
                                    modifier = Modifier.weight(1f)
                                )
                            }
                            
                            Spacer(modifier = Modifier.height(8.dp))
                            
                            // Over-budget amounts are negated for display, so -250 prints as "₹
                            // 250.00 over budget" in the error color; exactly zero counts as
                            // remaining.
                            Text(
                                text = if (remaining >= 0) "₹ %.2f remaining".format(remaining) else "₹ %.2f over budget".format(-remaining),
                                style = MaterialTheme.typography.titleMedium,
                                color = if (remaining >= 0) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error
                            )
                            LinearProgressIndicator(
                                progress = { percentage },
                                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
                            )

                            Row(
                                horizontalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                // Fills the form from this budget and scrolls to the top where the
                                // form sits; the amount becomes the Double's text, so 500 shows as
                                // "500.0".
                                TextButton(
                                    onClick = {
                                        showBudgetForm = true
                                        coroutineScope.launch { scrollState.animateScrollTo(0) }
                                        editingBudget = budget
                                        category = budget.category
                                        amount = budget.amount.toString()
                                        selectedAccountId = budget.accountId
                                    }
                                ) {
                                    Text("Edit")
                                }
                                // Only marks the budget; nothing is deleted until the dialog is
                                // confirmed.
                                TextButton(
                                    onClick = { budgetPendingDeletion = budget }
                                ) {
                                    Text("Delete")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Shown for as long as a budget is pending; confirming clears it first, so the dialog closes
    // before the delete runs.
    budgetPendingDeletion?.let { budget ->
        RoyalDialog(
            onDismissRequest = { budgetPendingDeletion = null },
            title = { Text("Delete budget?") },
            confirmButton = {
                TextButton(onClick = {
                    budgetPendingDeletion = null
                    coroutineScope.launch {
                        // Deletes the Budget captured when Delete was tapped; the message and the
                        // reload follow only after the DAO call returns.
                        database.budgetDao().deleteBudget(budget)
                        message = "✅ Budget deleted for ${budget.category}"
                        loadBudgets()
                    }
                }) { Text("Delete") }
            },
            dismissButton = {
                TextButton(onClick = { budgetPendingDeletion = null }) { Text("Cancel") }
            },
            text = { Text("\"${budget.category}\" का budget हटेगा; transactions सुरक्षित रहेंगी।") }
        )
    }
}

/** A budget with what its category has spent in the budget's month. */
data class BudgetDisplay(val budget: Budget, val spent: Double)

// Loads the month's budgets and their spend; the screen and the save and delete helpers call it.
fun loadBudgets(
    scope: CoroutineScope,
    currentYear: Int,
    currentMonth: Int,
    database: AppDatabase,
    loading: MutableState<Boolean>,
    budgetList: MutableState<List<BudgetDisplay>>
) {
    /**
     * Runs in the caller's scope, so the function returns at once and results arrive later through
     * the two state holders.
     */
    scope.launch {
        loading.value = true

        // Calculate date range for current month
        val calendar = Calendar.getInstance()
        // A Calendar of its own, so setting fields here leaves the screen's header month
        // untouched. The range runs from the first instant of the current month.
        calendar.set(currentYear, currentMonth - 1, 1, 0, 0, 0)
        // Milliseconds are zeroed separately because the six-field set leaves the current
        // millisecond in place.
        calendar.set(Calendar.MILLISECOND, 0)
        val startDate = calendar.timeInMillis

        // The 0-based index currentMonth names the following month, so this is the first instant
        // of the next month; for currentMonth 12 the index 12 rolls into January of the next year
        // because the default Calendar is lenient. The two values bound the month for the expense
        // query.
        calendar.set(currentYear, currentMonth, 1, 0, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val endDate = calendar.timeInMillis

        // Only budgets stored for this month and year are listed.
        val budgets = database.budgetDao().getBudgetsByMonth(currentMonth, currentYear)
        // Spending is queried one budget at a time with its category and account, so n budgets
        // cost n+1 queries; the list state is replaced in one assignment after all of them finish.
        budgetList.value = budgets.map { budget ->
            val spent = database.budgetDao().getCategoryExpense(
                budget.category,
                budget.accountId,
                startDate,
                endDate
            )
            BudgetDisplay(budget, spent)
        }
        // Cleared only after the new list is set, so the spinner never gives way to a list from
        // before this load.
        loading.value = false
    }
}
