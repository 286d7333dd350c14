package com.branotor.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.branotor.app.data.Account
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Transaction
import com.branotor.app.ui.theme.RoyalColors
import com.branotor.app.ui.theme.RoyalEmptyState
import com.branotor.app.ui.theme.RoyalPageHeader
import com.branotor.app.ui.theme.RoyalRecordCard
import com.branotor.app.ui.theme.RoyalTextField
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Searches every entry by text (details, category, payment), account and amount range. Edit and
 * Delete hand the hit to MainActivity; the entries reload when refreshKey changes.
 */
@Composable
fun SearchScreen(
    db: AppDatabase,
    accounts: List<Account>,
    refreshKey: Int,
    onBack: () -> Unit,
    onEdit: (Transaction) -> Unit,
    onDelete: (Transaction) -> Unit
) {
    var transactions by remember { mutableStateOf<List<Transaction>>(emptyList()) }
    var loading by remember { mutableStateOf(true) }
    var query by remember { mutableStateOf("") }
    var accountId by remember { mutableStateOf<Int?>(null) }
    var minimum by remember { mutableStateOf("") }
    var maximum by remember { mutableStateOf("") }
    var accountExpanded by remember { mutableStateOf(false) }
    val dateFormat = remember { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()) }

    LaunchedEffect(refreshKey) {
        loading = true
        transactions = withContext(Dispatchers.IO) { loadAllTransactions(db) }
        loading = false
    }
    // A bound that is blank or not a number does not filter.
    val low = minimum.trim().toDoubleOrNull()
    val high = maximum.trim().toDoubleOrNull()
    val text = query.trim()
    val hits = transactions.filter { row ->
        (text.isEmpty() || listOf(row.note, row.category, row.paymentMethod).any { it.contains(text, ignoreCase = true) }) &&
            (accountId == null || row.accountId == accountId) &&
            (low == null || row.amount >= low) &&
            (high == null || row.amount <= high)
    }
    val names = remember(accounts) { accounts.associate { it.id to it.name } }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        item { RoyalPageHeader(title = "Search", subtitle = "${hits.size} of ${transactions.size} entries", onBack = onBack) }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                RoyalTextField(
                    value = query,
                    onValueChange = { query = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Search details, category, payment...") },
                    singleLine = true
                )
                Box {
                    OutlinedButton(onClick = { accountExpanded = true }, modifier = Modifier.fillMaxWidth()) {
                        Text(accountId?.let { names[it] } ?: "All Accounts")
                    }
                    DropdownMenu(expanded = accountExpanded, onDismissRequest = { accountExpanded = false }) {
                        DropdownMenuItem(text = { Text("All Accounts") }, onClick = { accountId = null; accountExpanded = false })
                        accounts.forEach { account ->
                            DropdownMenuItem(text = { Text(account.name) }, onClick = { accountId = account.id; accountExpanded = false })
                        }
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    listOf("Minimum" to minimum, "Maximum" to maximum).forEach { (label, value) ->
                        RoyalTextField(
                            value = value,
                            onValueChange = { if (label == "Minimum") minimum = it else maximum = it },
                            modifier = Modifier.weight(1f),
                            label = { Text(label) },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                            singleLine = true
                        )
                    }
                }
                TextButton(onClick = { query = ""; accountId = null; minimum = ""; maximum = "" }) { Text("Clear All Filters") }
            }
        }
        if (loading) {
            item { CircularProgressIndicator(Modifier.size(24.dp)) }
        } else if (hits.isEmpty()) {
            item { RoyalEmptyState("No matching records", "Try a shorter search or clear your filters to see more transactions.") }
        }
        items(hits, key = { it.id }) { row ->
            val income = row.type == "INCOME"
            RoyalRecordCard(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            Text(row.category.ifBlank { "Main account" }, fontWeight = FontWeight.Bold)
                            Text(names[row.accountId] ?: "Unknown Account", style = MaterialTheme.typography.bodySmall)
                        }
                        Text(
                            "${if (income) "+" else "−"}${ledgerMoney(row.amount)}",
                            color = if (income) RoyalColors.income else RoyalColors.expense,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Text("${dateFormat.format(Date(row.transactionDate))}  ·  ${row.paymentMethod}", style = MaterialTheme.typography.bodySmall)
                    if (row.note.isNotBlank()) Text(row.note, style = MaterialTheme.typography.bodySmall)
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        TextButton(onClick = { onEdit(row) }) { Text("Edit") }
                        TextButton(onClick = { onDelete(row) }) { Text("Delete") }
                    }
                }
            }
        }
    }
}
