/*
 * Builds a financial report screen: it loads all stored transactions, narrows them by account and
 * subcategory, and cuts out one period window (day, month, calendar year or April-to-March year)
 * around a chosen date. Every recomposition recomputes the window, the filters and the totals from
 * remembered state, so changing any chip, date or dropdown updates all figures together. The
 * opening balance combines pre-period transactions with the gap between stored account balances
 * and the transaction ledger. The period list and totals feed the list rows, drawn by
 * TransactionRow, and the Excel and PDF exports.
 */
package com.branotor.app

import android.app.DatePickerDialog
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.branotor.app.data.Account
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Transaction
import com.branotor.app.ui.theme.RoyalPageHeader
import com.branotor.app.ui.theme.RoyalMetric
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalRecordCard
import com.branotor.app.ui.theme.RoyalSectionTitle
import com.branotor.app.ui.theme.RoyalTextField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Derives everything from a few remembered values, so none of the totals are stored. The only
 * ordering needed is that the transaction load finishes before figures mean anything; until then
 * the list is empty and a spinner shows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportsScreen(
    database: AppDatabase,
    accounts: List<Account>,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    var allTransactions by remember { mutableStateOf<List<Transaction>>(emptyList()) }
    var loading by remember { mutableStateOf(true) }
    // Any instant inside the wanted period works, because the period bounds are always derived
    // from it by truncation.
    var startDate by remember { mutableStateOf(System.currentTimeMillis()) }
    var showFilters by remember { mutableStateOf(false) }
    // Compared as exact strings below and set only from the chip labels in typeConfigs, so the two
    // must stay identical.
    var reportMode by remember { mutableStateOf("Daily") } // Daily, Monthly, Yearly, FY
    // -1 stands for all accounts in both filtering and the balance adjustment.
    var selectedAccountId by remember { mutableIntStateOf(-1) }
    // This literal string is the "no subcategory filter" sentinel; it is compared literally in the
    // filter, the balance adjustment and the reset effect.
    var selectedCategory by remember { mutableStateOf("All Subcategories") }
    var accountDropdownExpanded by remember { mutableStateOf(false) }
    var categoryDropdownExpanded by remember { mutableStateOf(false) }

    // Reads all transactions on the IO dispatcher and assigns the list back on the composition's
    // context. It runs again only if a different database instance is passed.
    LaunchedEffect(database) {
        allTransactions = withContext(Dispatchers.IO) { database.transactionDao().getAllTransactions() }
        loading = false
    }

    // Calculate Period Start and End based on reportMode selection
    val cal = Calendar.getInstance()
    // cal keeps startDate unchanged for the date picker's initial year, month and day.
    cal.timeInMillis = startDate
    val selectedDatePart = Calendar.getInstance()
    // selectedDatePart keeps the original month for the FY decision, since periodCal is being
    // modified.
    selectedDatePart.timeInMillis = startDate

    val periodCal = Calendar.getInstance()
    periodCal.timeInMillis = startDate
    
    // Daily truncates to local midnight of the chosen day.
    if (reportMode == "Daily") {
        periodCal.set(Calendar.HOUR_OF_DAY, 0); periodCal.set(Calendar.MINUTE, 0); periodCal.set(Calendar.SECOND, 0); periodCal.set(Calendar.MILLISECOND, 0)
    } else if (reportMode == "Monthly") {
        // Monthly moves to the first of the month at midnight.
        periodCal.set(Calendar.DAY_OF_MONTH, 1)
        periodCal.set(Calendar.HOUR_OF_DAY, 0); periodCal.set(Calendar.MINUTE, 0); periodCal.set(Calendar.SECOND, 0); periodCal.set(Calendar.MILLISECOND, 0)
    } else if (reportMode == "Yearly") {
        // Yearly moves to 1 January at midnight of the chosen year.
        periodCal.set(Calendar.DAY_OF_MONTH, 1)
        periodCal.set(Calendar.MONTH, Calendar.JANUARY)
        periodCal.set(Calendar.HOUR_OF_DAY, 0); periodCal.set(Calendar.MINUTE, 0); periodCal.set(Calendar.SECOND, 0); periodCal.set(Calendar.MILLISECOND, 0)
    } else if (reportMode == "FY") {
        // Find the start of financial year (April 1st)
        periodCal.set(Calendar.DAY_OF_MONTH, 1)
        // A date before April belongs to the financial year that began the previous April. For
        // example, 15 Feb 2024 gives 1 Apr 2023, while 10 Jul 2024 gives 1 Apr 2024. The day is
        // set to 1 first, so the year step and the switch to April land on the first of the month.
        if (selectedDatePart.get(Calendar.MONTH) < Calendar.APRIL) {
            periodCal.add(Calendar.YEAR, -1)
        }
        periodCal.set(Calendar.MONTH, Calendar.APRIL)
        periodCal.set(Calendar.HOUR_OF_DAY, 0); periodCal.set(Calendar.MINUTE, 0); periodCal.set(Calendar.SECOND, 0); periodCal.set(Calendar.MILLISECOND, 0)
    }

    // Inclusive lower bound of the report window.
    val periodStart = periodCal.timeInMillis
    
    val periodEndCal = Calendar.getInstance()
    periodEndCal.timeInMillis = periodStart
    // The end is one calendar unit after the start and is used exclusively. For example, Monthly
    // from 1 Mar gives 1 Apr, and FY from 1 Apr 2023 gives 1 Apr 2024. Calendar arithmetic keeps a
    // day-length shift at a clock change inside the window.
    if (reportMode == "Daily") {
        periodEndCal.add(Calendar.DAY_OF_MONTH, 1)
    } else if (reportMode == "Monthly") {
        periodEndCal.add(Calendar.MONTH, 1)
    } else if (reportMode == "Yearly") {
        periodEndCal.add(Calendar.YEAR, 1)
    } else if (reportMode == "FY") {
        periodEndCal.add(Calendar.YEAR, 1)
    }
    val periodEnd = periodEndCal.timeInMillis

    // Filter transactions based on Account and Subcategory
    val accountFiltered = allTransactions.filter { 
        // Uses all time, not just the period; opening balances and the subcategory list both need
        // transactions outside the window.
        selectedAccountId == -1 || it.accountId == selectedAccountId 
    }

    // Built from the account-filtered set, so the dropdown offers only subcategories that exist
    // for the chosen account.
    val availableSubcategories = accountFiltered.map { it.category }.distinct().sorted()

    // Reset the subcategory filter whenever the selected account changes
    LaunchedEffect(selectedAccountId) {
        selectedCategory = "All Subcategories"
    }
    
    val filtered = accountFiltered.filter { 
        // Any casing of "saving" in a stored category becomes "Saving" before comparison. This
        // must match the normalisation applied to the dropdown entries, or picking such an entry
        // would match nothing.
        selectedCategory == "All Subcategories" || it.category.replace("SAving", "Saving", ignoreCase = true) == selectedCategory
    }

    // Half-open window [periodStart, periodEnd), newest first. The same list drives the on-screen
    // rows, the count and both exports.
    val periodTransactions = filtered
        .filter { it.transactionDate >= periodStart && it.transactionDate < periodEnd }
        .sortedByDescending { it.transactionDate }

    // Only the exact types "INCOME" and "EXPENSE" count; a transaction with any other type is
    // listed but adds to neither total.
    val income = periodTransactions.filter { it.type == "INCOME" }.sumOf { it.amount }
    val expense = periodTransactions.filter { it.type == "EXPENSE" }.sumOf { it.amount }
    val netChange = income - expense

    // Calculate Start Balance
    val openingIncome = filtered.filter { it.transactionDate < periodStart && it.type == "INCOME" }.sumOf { it.amount }
    val openingExpense = filtered.filter { it.transactionDate < periodStart && it.type == "EXPENSE" }.sumOf { it.amount }
    // Opening balance starts as the net of every filtered transaction dated before the window, for
    // the chosen account and subcategory.
    var startBalance = openingIncome - openingExpense

    // If "All Subcategories" is selected, we should include the account's balance adjustment 
    if (selectedCategory == "All Subcategories") {
        // The balance correction applies only with no subcategory filter. It adds the difference
        // between the stored current balance and the all-time ledger net of the filtered accounts.
        // For example, a current balance of 5000 against ledger income 3000 and expense 1000 adds
        // 3000. An unknown account id counts as balance 0.0.
        val currentBalance = if (selectedAccountId != -1) {
            accounts.find { it.id == selectedAccountId }?.currentBalance ?: 0.0
        } else {
            accounts.sumOf { it.currentBalance }
        }
        // All-time net over the account filter, independent of the period and the subcategory.
        val ledgerBalance = accountFiltered.filter { it.type == "INCOME" }.sumOf { it.amount } - 
                          accountFiltered.filter { it.type == "EXPENSE" }.sumOf { it.amount }
        startBalance += (currentBalance - ledgerBalance)
    }

    // With the correction applied and no transactions after periodEnd, this equals the stored
    // current balance, because pre-period net plus period net is the whole ledger.
    val endBalance = startBalance + netChange

    // FY and Daily both use the full date. The FY button label below builds its own text instead
    // of using this formatter.
    val sdf = when(reportMode) {
        "Yearly" -> SimpleDateFormat("yyyy", Locale.getDefault())
        "Monthly" -> SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        else -> SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    }

    // The picked Calendar starts from the current time, so only year, month and day come from the
    // dialog. The time of day is irrelevant because the period bounds truncate it.
    val showDatePicker = {
        DatePickerDialog(
            context,
            { _, year, month, day ->
                val pickedCal = Calendar.getInstance()
                pickedCal.set(Calendar.YEAR, year)
                pickedCal.set(Calendar.MONTH, month)
                pickedCal.set(Calendar.DAY_OF_MONTH, day)
                startDate = pickedCal.timeInMillis
            },
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    // The whole header, filters, metrics and exports sit in one item, followed by one item per
    // transaction or a single status item.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .imePadding()
            .statusBarsPadding()
            .background(MaterialTheme.colorScheme.background)
            .padding(16.dp)
    ) {
        item {
            Column {
                RoyalPageHeader(title = "Reports", subtitle = "Review your financial records", onBack = onBack)
                Spacer(Modifier.height(16.dp))
                Text("Report Period")
                Spacer(Modifier.height(8.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // These labels double as the reportMode values tested above.
                    val typeConfigs = listOf("Daily", "Monthly", "Yearly", "FY")
                    typeConfigs.forEach { type ->
                        val isSelected = reportMode == type
                        FilterChip(
                            selected = isSelected,
                            onClick = { reportMode = type },
                            label = { Text(type) }
                        )
                    }
                }

                Spacer(Modifier.height(12.dp))
                OutlinedButton(
                    onClick = showDatePicker,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Shows the derived April-to-March span from periodCal rather than the picked
                    // date. For example, periodCal in 2023 gives "2023-2024".
                    val label = if (reportMode == "FY") {
                        "Financial Year: ${periodCal.get(Calendar.YEAR)}-${periodCal.get(Calendar.YEAR)+1} (Apr-Mar)"
                    } else {
                        "Select Date: ${sdf.format(startDate)}"
                    }
                    Text(label)
                }

                Spacer(Modifier.height(12.dp))
                OutlinedButton(
                    onClick = { showFilters = !showFilters },
                    modifier = Modifier.fillMaxWidth()
                ) { Text(if (showFilters) "Hide account & category filters" else "Account & category filters") }
                
                if (showFilters) {
                    // Account Dropdown
                    val accountName = if (selectedAccountId == -1) "All Accounts" else accounts.find { it.id == selectedAccountId }?.name ?: "All Accounts"
                    ExposedDropdownMenuBox(
                        expanded = accountDropdownExpanded,
                        onExpandedChange = { accountDropdownExpanded = it }
                    ) {
                        RoyalTextField(
                            value = accountName,
                            onValueChange = {},
                            readOnly = true,
                            modifier = Modifier
                                .fillMaxWidth()
                                .menuAnchor(MenuAnchorType.PrimaryNotEditable, true),
                            label = { Text("Filter by Account") },
                            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = accountDropdownExpanded) }
                        )
                        ExposedDropdownMenu(
                            expanded = accountDropdownExpanded,
                            onDismissRequest = { accountDropdownExpanded = false }
                        ) {
                            // Setting -1 also changes selectedAccountId, which triggers the reset
                            // effect for the subcategory.
                            DropdownMenuItem(
                                text = { Text("All Accounts") },
                                onClick = {
                                    selectedAccountId = -1
                                    accountDropdownExpanded = false
                                }
                            )
                            accounts.forEach { acc ->
                                DropdownMenuItem(
                                    text = { Text(acc.name) },
                                    onClick = {
                                        selectedAccountId = acc.id
                                        accountDropdownExpanded = false
                                    }
                                )
                            }
                        }
                    }

                    Spacer(Modifier.height(12.dp))

                    // Subcategory Dropdown
                    ExposedDropdownMenuBox(
                        expanded = categoryDropdownExpanded,
                        onExpandedChange = { categoryDropdownExpanded = it }
                    ) {
                        RoyalTextField(
                            value = selectedCategory,
                            onValueChange = {},
                            readOnly = true,
                            modifier = Modifier
                                .fillMaxWidth()
                                .menuAnchor(MenuAnchorType.PrimaryNotEditable, true),
                            label = { Text("Filter by Subcategory") },
                            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = categoryDropdownExpanded) }
                        )
                        ExposedDropdownMenu(
                            expanded = categoryDropdownExpanded,
                            onDismissRequest = { categoryDropdownExpanded = false }
                        ) {
                            DropdownMenuItem(
                                text = { Text("All Subcategories") },
                                onClick = {
                                    selectedCategory = "All Subcategories"
                                    categoryDropdownExpanded = false
                                }
                            )
                            // Normalised the same way as the filter, then de-duplicated again,
                            // since "saving" and "Saving" variants collapse to one entry.
                            availableSubcategories.map { it.replace("SAving", "Saving", ignoreCase = true) }.distinct().sorted().forEach { cat ->
                                DropdownMenuItem(
                                    text = { Text(cat) },
                                    onClick = {
                                        selectedCategory = cat
                                        categoryDropdownExpanded = false
                                    }
                                )
                            }
                        }
                    }
                    Spacer(Modifier.height(12.dp))
                }

                // The count covers the period after all filters.
                RoyalSectionTitle("Period overview", "${periodTransactions.size} transactions in this report")
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // "%.2f" formats with the default locale, so the decimal separator follows
                    // device settings.
                    RoyalMetric("Income", "₹ %.2f".format(income), Modifier.weight(1f), MaterialTheme.colorScheme.primary)
                    RoyalMetric("Expense", "₹ %.2f".format(expense), Modifier.weight(1f), MaterialTheme.colorScheme.error)
                }
                Spacer(Modifier.height(10.dp))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    RoyalMetric("Opening balance", "₹ %.2f".format(startBalance), Modifier.weight(1f))
                    RoyalMetric("Closing balance", "₹ %.2f".format(endBalance), Modifier.weight(1f))
                }
                Spacer(Modifier.height(12.dp))
                Text("Period Net: ₹ %.2f".format(netChange), style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.height(12.dp))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    RoyalButton(
                        onClick = {
                            try {
                                // Exports receive the already filtered, newest-first period list
                                // plus the four computed totals. The value returned by
                                // finishExport is passed to Toast.makeText.
                                val uri = ReportExport.exportExcel(context, periodTransactions, accounts, startBalance, income, expense, endBalance)
                                Toast.makeText(context, ReportExport.finishExport(context, uri, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"), Toast.LENGTH_LONG).show()
                            } catch (e: Exception) {
                                // Any exception from export or finishing is reported in a toast
                                // with its message instead of propagating out of the click
                                // handler.
                                Toast.makeText(context, "Excel export failed: " + e.message, Toast.LENGTH_LONG).show()
                            }
                        },
                        modifier = Modifier.weight(1f)
                    ) { Text("Export Excel") }
                    RoyalButton(
                        onClick = {
                            try {
                                // Same flow as Excel, with the PDF export and its MIME type.
                                val uri = ReportExport.exportPdf(context, periodTransactions, accounts, startBalance, income, expense, endBalance)
                                Toast.makeText(context, ReportExport.finishExport(context, uri, "application/pdf"), Toast.LENGTH_LONG).show()
                            } catch (e: Exception) {
                                Toast.makeText(context, "PDF export failed: " + e.message, Toast.LENGTH_LONG).show()
                            }
                        },
                        modifier = Modifier.weight(1f)
                    ) { Text("Export PDF") }
                }

                Spacer(Modifier.height(8.dp))
                Text("Transactions (${periodTransactions.size})", style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.height(8.dp))
            }
        }

        // Loading takes precedence, so an empty list during the initial read does not show the "no
        // transactions" text.
        if (loading) {
            item { CircularProgressIndicator() }
        } else if (periodTransactions.isEmpty()) {
            item { Text("No transactions for this period") }
        } else {
            // Transaction ids serve as item keys and must be unique within the list.
            items(periodTransactions, key = { it.id }) { transaction ->
                TransactionRow(transaction, accounts)
            }
        }
    }
}

// One entry of the report's list: its subcategory, account, signed amount, time, payment and note.
@Composable
fun TransactionRow(transaction: Transaction, accounts: List<Account>) {
    // An account id absent from the supplied list shows as "Unknown Account".
    val accountName = accounts.firstOrNull { it.id == transaction.accountId }?.name ?: "Unknown Account"
    RoyalRecordCard(modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(transaction.category, style = MaterialTheme.typography.titleMedium)
            Text(accountName)
            // Only the exact type "INCOME" counts as income; the sign and colour agree.
            val isIncome = transaction.type == "INCOME"
            Text(
                if (isIncome) "Income: +₹ %.2f".format(transaction.amount) else "Expense: -₹ %.2f".format(transaction.amount),
                color = if (isIncome) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error
            )
            // Uses a 12-hour clock with an AM/PM marker, in the device's default locale and time
            // zone.
            Text(SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(transaction.transactionDate))
            Text("Payment: ${transaction.paymentMethod}")
            // Blank notes, including whitespace-only ones, are omitted entirely.
            if (transaction.note.isNotBlank()) Text("Note: ${transaction.note}")
        }
    }
}
