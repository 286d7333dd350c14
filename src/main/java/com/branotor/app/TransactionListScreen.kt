package com.branotor.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.branotor.app.data.Account
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Transaction
import com.branotor.app.ui.theme.RoyalPageHeader
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every income or every expense entry, newest first (the DAO's order). Edit and Delete hand the
 * row to MainActivity; the list reloads when refreshKey changes.
 */
@Composable
fun TransactionListScreen(
    db: AppDatabase,
    type: String,
    refreshKey: Int,
    onBack: () -> Unit,
    onEdit: (Transaction) -> Unit,
    onDelete: (Transaction) -> Unit,
    showTypeFilter: Boolean
) {
    var selectedType by remember(type) { mutableStateOf(type) }
    var transactions by remember { mutableStateOf<List<Transaction>>(emptyList()) }
    var accounts by remember { mutableStateOf<List<Account>>(emptyList()) }
    var loading by remember { mutableStateOf(true) }
    val dateFormat = remember { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()) }

    LaunchedEffect(refreshKey) {
        loading = true
        val loaded = withContext(Dispatchers.IO) { db.accountDao().getAllAccounts() to loadAllTransactions(db) }
        accounts = loaded.first
        transactions = loaded.second
        loading = false
    }
    val shown = transactions.filter { it.type == selectedType }
    val label = if (selectedType == "INCOME") "Income" else "Expense"

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .statusBarsPadding()
            .navigationBarsPadding(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item {
            RoyalPageHeader(
                title = "$label entries",
                subtitle = "${shown.size} entries · ₹${String.format("%.2f", shown.sumOf { it.amount })} · newest first",
                onBack = onBack
            )
        }
        if (showTypeFilter) {
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    listOf("INCOME" to "Income", "EXPENSE" to "Expense").forEach { (option, text) ->
                        FilterChip(selected = selectedType == option, onClick = { selectedType = option }, label = { Text(text) })
                    }
                }
            }
        }
        if (loading) {
            item { CircularProgressIndicator(Modifier.size(24.dp)) }
        } else if (shown.isEmpty()) {
            item { Text("No ${label.lowercase()} entries yet", Modifier.padding(8.dp)) }
        } else {
            transactionItems(shown, accounts, dateFormat, onEdit, onDelete)
        }
    }
}
