package com.branotor.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Transaction
import com.branotor.app.ui.theme.RoyalColors
import com.branotor.app.ui.theme.RoyalMetric
import com.branotor.app.ui.theme.RoyalPageHeader
import com.branotor.app.ui.theme.RoyalSectionTitle
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This month beside the month before: income, expense and net (income minus expense) of the
 * entries dated in each, as the dashboard counts its month.
 */
@Composable
fun ComparisonScreen(
    db: AppDatabase,
    onBack: () -> Unit
) {
    var transactions by remember { mutableStateOf<List<Transaction>?>(null) }
    LaunchedEffect(Unit) { transactions = withContext(Dispatchers.IO) { loadAllTransactions(db) } }

    val (thisStart, nextStart) = remember { dashboardMonthBounds() }
    val lastStart = remember { Calendar.getInstance().apply { timeInMillis = thisStart; add(Calendar.MONTH, -1) }.timeInMillis }
    val monthName = remember { SimpleDateFormat("MMMM yyyy", Locale.getDefault()) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .statusBarsPadding()
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        RoyalPageHeader(title = "Comparison", subtitle = "This month and last month side by side", onBack = onBack)
        val rows = transactions
        if (rows == null) {
            CircularProgressIndicator()
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                listOf("This month" to (thisStart until nextStart), "Last month" to (lastStart until thisStart)).forEach { (title, period) ->
                    val inPeriod = rows.filter { it.transactionDate in period }
                    val income = inPeriod.filter { it.type == "INCOME" }.sumOf { it.amount }
                    val expense = inPeriod.filter { it.type == "EXPENSE" }.sumOf { it.amount }
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        RoyalSectionTitle(title, monthName.format(period.first))
                        RoyalMetric("Income", ledgerMoney(income), Modifier.fillMaxWidth(), RoyalColors.income)
                        RoyalMetric("Expense", ledgerMoney(expense), Modifier.fillMaxWidth(), RoyalColors.expense)
                        RoyalMetric("Net", ledgerMoney(income - expense), Modifier.fillMaxWidth())
                    }
                }
            }
        }
    }
}
