/*
 * Builds two statement screens: one for a whole account and one for a single subcategory of it.
 * Both use StatementPage, which lays out the header, three money figures and an Add entry button
 * before each screen's own rows. Each screen keeps its loaded data in remembered state. A
 * LaunchedEffect fills that state by running the database queries on the IO dispatcher and
 * assigning the results once they return. The effect restarts when the account, the subcategory
 * name or refreshKey changes, so a caller bumps refreshKey to reload after an edit or delete.
 * Amounts go through ledgerMoney and entry rows come from transactionItems.
 */
package com.branotor.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.branotor.app.data.Account
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Subcategory
import com.branotor.app.data.Transaction
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalColors
import com.branotor.app.ui.theme.RoyalEmptyState
import com.branotor.app.ui.theme.RoyalMetric
import com.branotor.app.ui.theme.RoyalPageHeader
import com.branotor.app.ui.theme.RoyalRecordCard
import com.branotor.app.ui.theme.RoyalSectionTitle
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** en-IN rupees whatever the device locale, as the statements show them. */
internal fun ledgerMoney(amount: Double): String = NumberFormat.getCurrencyInstance(Locale.forLanguageTag("en-IN")).format(amount)

/** One subcategory of the account with its balance and number of entries. */
private class SubcategorySummary(val subcategory: Subcategory, val balance: Double, val count: Int)

/**
 * One account's statement: its balance, its subcategories (tap one for its own statement) and
 * all its entries, newest first. Lists reload when refreshKey changes.
 */
@Composable
fun AccountDetailScreen(
    account: Account,
    db: AppDatabase,
    refreshKey: Int,
    onBack: () -> Unit,
    onAddEntry: () -> Unit,
    onSubcategory: (Subcategory) -> Unit,
    onEdit: (Transaction) -> Unit,
    onDelete: (Transaction) -> Unit
) {
    // Each summary pairs a subcategory with its balance and entry count, so the rows render
    // without running further queries.
    var summaries by remember { mutableStateOf<List<SubcategorySummary>>(emptyList()) }
    var transactions by remember { mutableStateOf<List<Transaction>>(emptyList()) }
    // Starts true so the first frame shows the progress bar rather than the empty-state cards
    // before any data has loaded.
    var loading by remember { mutableStateOf(true) }

    // A change of either key cancels a running load and starts a new one. This is why bumping
    // refreshKey after a save or delete reloads both lists.
    LaunchedEffect(account.id, refreshKey) {
        // Set again on each reload, so the bar reappears while the previous lists stay on screen
        // until the new ones arrive.
        loading = true
        // Both reads run in one IO block and come back as a Pair, so summaries and transactions
        // are replaced together rather than one after the other.
        val loaded = withContext(Dispatchers.IO) {
            val dao = db.subcategoryDao()
            dao.getSubcategoriesByAccount(account.id).map {
                // Each subcategory costs two more queries, both matched by account id and
                // subcategory name; a null balance becomes 0.0. With three subcategories that is
                // the list query, six per-subcategory queries, then the transaction list.
                SubcategorySummary(it, dao.getSubcategoryBalance(account.id, it.name) ?: 0.0, dao.getSubcategoryTransactionCount(account.id, it.name))
            } to db.transactionDao().getTransactionsByAccount(account.id)
        }
        // These writes happen after withContext returns, back on the effect's coroutine rather
        // than on the IO thread.
        summaries = loaded.first
        transactions = loaded.second
        loading = false
    }

    // Balance is the account's stored currentBalance. Income and Expense are summed here from the
    // loaded entries by their type strings "INCOME" and "EXPENSE", so an entry of any other type
    // counts in neither. Both sums read 0.0 until the first load finishes.
    StatementPage(
        title = account.name,
        subtitle = "Account statement",
        metrics = listOf(
            "Balance" to account.currentBalance,
            "Income" to transactions.filter { it.type == "INCOME" }.sumOf { it.amount },
            "Expense" to transactions.filter { it.type == "EXPENSE" }.sumOf { it.amount }
        ),
        onBack = onBack,
        onAddEntry = onAddEntry
    ) {
        // The bar is just an extra first row; the rows below still render from whatever lists are
        // currently held.
        if (loading) {
            item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
        }
        // The section title is always present, even while loading.
        item { RoyalSectionTitle("Subcategories", "Tap a category to see its individual statement.") }
        // Waits for loading to be false, so a slow first load does not flash "No subcategories
        // yet" before the query returns.
        if (!loading && summaries.isEmpty()) {
            item {
                RoyalEmptyState(
                    "No subcategories yet",
                    "Add categories from More → Subcategories, or save entries in the main account."
                )
            }
        }
        // transactionItems keys its rows by transaction id; these keys must not meet them.
        items(summaries, key = { "subcategory-${it.subcategory.id}" }) { summary ->
            RoyalRecordCard(Modifier.fillMaxWidth(), onClick = { onSubcategory(summary.subcategory) }) {
                // weight(1f) gives the name column all the width left after the balance text,
                // which pushes the balance to the right edge.
                Row(Modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(summary.subcategory.name, fontWeight = FontWeight.Bold)
                        Text("${summary.count} entries", style = MaterialTheme.typography.bodySmall)
                    }
                    // Only a negative balance takes the expense colour: -250.0 shows in the
                    // expense colour, while 0.0 and above show in the income colour.
                    Text(
                        ledgerMoney(summary.balance),
                        color = if (summary.balance < 0) RoyalColors.expense else RoyalColors.income,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
        // Checked separately from the subcategory card, so an account with neither subcategories
        // nor entries shows both messages.
        if (!loading && transactions.isEmpty()) {
            item { RoyalEmptyState("Your statement starts here", "Use Add entry to record your first income or expense.") }
        }
        // The account is passed as a one-element list, so this is the only account
        // transactionItems is given. The date pattern takes month names from the device locale.
        transactionItems(transactions, listOf(account), SimpleDateFormat("dd MMM yyyy", Locale.getDefault()), onEdit, onDelete)
    }
}

/**
 * One subcategory's statement: the account's entries filed under its name, with their income,
 * expense, balance and count from the subcategory queries.
 */
@Composable
fun SubcategoryDetailScreen(
    account: Account,
    subcategory: Subcategory,
    db: AppDatabase,
    refreshKey: Int,
    onBack: () -> Unit,
    onAddEntry: () -> Unit,
    onEdit: (Transaction) -> Unit,
    onDelete: (Transaction) -> Unit
) {
    var transactions by remember { mutableStateOf<List<Transaction>>(emptyList()) }
    // Holds balance, income and expense in that order. The metrics read indices 0, 1 and 2, so
    // this order and the order built in the effect must stay the same.
    var totals by remember { mutableStateOf(listOf(0.0, 0.0, 0.0)) }
    // Comes from the count query rather than from the size of the filtered list, and feeds the
    // subtitle.
    var count by remember { mutableStateOf(0) }
    var loading by remember { mutableStateOf(true) }

    // Keyed on subcategory.name rather than its id because every query below matches entries by
    // name. A subcategory passed in under a new name therefore reloads.
    LaunchedEffect(account.id, subcategory.name, refreshKey) {
        loading = true
        // The IO block returns a Triple that is destructured in let, so all three states are
        // assigned together once every query has finished.
        withContext(Dispatchers.IO) {
            val dao = db.subcategoryDao()
            // Balance, income and expense each fall back to 0.0 when their query returns null, for
            // example for a subcategory with no entries.
            Triple(
                listOf(
                    dao.getSubcategoryBalance(account.id, subcategory.name) ?: 0.0,
                    dao.getSubcategoryIncome(account.id, subcategory.name) ?: 0.0,
                    dao.getSubcategoryExpense(account.id, subcategory.name) ?: 0.0
                ),
                dao.getSubcategoryTransactionCount(account.id, subcategory.name),
                db.transactionDao().getTransactionsByAccount(account.id).filter { it.category == subcategory.name }
            )
        }.let { (sums, entries, rows) ->
            totals = sums
            count = entries
            // These rows are all of the account's entries, loaded and then kept in memory only
            // where category equals the subcategory name exactly.
            transactions = rows
        }
        // Cleared after the let block, so loading ends only once totals, count and rows are all
        // set.
        loading = false
    }

    // The subtitle shows the count query's number, for example "Cash · 4 entries"; it reads 0
    // until the first load completes.
    StatementPage(
        title = subcategory.name,
        subtitle = "${account.name} · $count entries",
        metrics = listOf("Balance" to totals[0], "Income" to totals[1], "Expense" to totals[2]),
        onBack = onBack,
        onAddEntry = onAddEntry
    ) {
        // Unlike the account screen, progress and the empty state are exclusive branches here, so
        // the empty card appears only once loading is false.
        if (loading) {
            item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
        } else if (transactions.isEmpty()) {
            item { RoyalEmptyState("No entries yet", "New entries in this subcategory will appear here.") }
        }
        // Uses the same one-account list and date pattern as the account statement, so rows look
        // identical on both screens.
        transactionItems(transactions, listOf(account), SimpleDateFormat("dd MMM yyyy", Locale.getDefault()), onEdit, onDelete)
    }
}

/** The frame both statements share: header, figures, Add entry, then the screen's own rows. */
@Composable
private fun StatementPage(
    title: String,
    subtitle: String,
    metrics: List<Pair<String, Double>>,
    onBack: () -> Unit,
    onAddEntry: () -> Unit,
    rows: LazyListScope.() -> Unit
) {
    // One LazyColumn holds the fixed items and the caller's rows, so everything scrolls together.
    // Insets are modifiers, and the 16 dp is content padding inside them.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .statusBarsPadding()
            .navigationBarsPadding(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        item { RoyalPageHeader(title = title, subtitle = subtitle, onBack = onBack) }
        // All figures share one row, each weighted 1f, so three figures split the width equally
        // whatever their text length.
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Every figure goes through ledgerMoney, so it shows as en-IN rupees regardless of
                // the device locale.
                metrics.forEach { (label, value) -> RoyalMetric(label, ledgerMoney(value), Modifier.weight(1f)) }
            }
        }
        item {
            RoyalButton(onClick = onAddEntry, modifier = Modifier.fillMaxWidth()) { Text("＋  Add entry") }
        }
        // The caller's rows come last, after header, figures and button. Those fixed items carry
        // no keys, so the only keys in the list are the ones the caller's rows set.
        rows()
    }
}
