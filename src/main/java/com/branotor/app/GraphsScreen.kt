/*
 * Shows an income and expense dashboard for a chosen period. GraphsScreen loads the transaction
 * list once from the database and keeps it in Compose state. On every recomposition it filters
 * that list to the current day, month or year picked in a segmented selector. The filtered list is
 * summed by type, grouped by category and split per account. Those sums feed SummaryGraphCard,
 * CategoryPieCard and PieChartCard. CategoryPieCard only chooses slice colours before handing off
 * to PieChartCard, which draws a ring of arcs with a legend, or a fallback message when the values
 * sum to zero or less.
 */
package com.branotor.app

import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.branotor.app.data.Account
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Transaction
import com.branotor.app.ui.theme.RoyalMetric
import com.branotor.app.ui.theme.RoyalPageHeader
import com.branotor.app.ui.theme.RoyalRecordCard

import java.util.Calendar

private val graphBackground = Color(0xFFF3F6F2)
/**
 * These getters are composable because they read the current theme, so each read resolves against
 * whatever MaterialTheme encloses the caller. CategoryPieCard relies on this when it compares its
 * colour argument with graphGreen.
 */
private val graphGreen @Composable get() = MaterialTheme.colorScheme.tertiary
private val graphRed @Composable get() = MaterialTheme.colorScheme.error

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GraphsScreen(
    database: AppDatabase,
    accounts: List<Account>,
    onBack: () -> Unit
) {
    // Holds one of the three labels offered by the selector. The filter below treats any value
    // other than "Daily" and "Monthly" as the yearly case.
    var selectedPeriod by remember { mutableStateOf("Monthly") }
    var transactions by remember { mutableStateOf<List<Transaction>>(emptyList()) }
    // Starts true so the spinner is shown until the first query returns, rather than charts built
    // from the empty initial list.
    var isLoading by remember { mutableStateOf(true) }

    // Keyed on Unit, so the query runs once when the screen enters composition. Switching periods
    // refilters the same list without querying again. If the screen leaves composition before the
    // call returns, the coroutine is cancelled and neither state is set.
    LaunchedEffect(Unit) {
        val all = database.transactionDao().getAllTransactions()
        transactions = all
        isLoading = false
    }

    // Filter transactions by period
    val now = Calendar.getInstance()
    // Each timestamp in milliseconds is read through a Calendar in the default time zone and
    // compared field by field with now. The year check is needed because MONTH and DAY_OF_YEAR
    // repeat every year; without it, March of last year would pass as this month. The list is not
    // remembered, so it is rebuilt on every recomposition.
    val filteredTransactions = transactions.filter { tx ->
        val cal = Calendar.getInstance().apply { timeInMillis = tx.transactionDate }
        when (selectedPeriod) {
            "Daily" -> cal.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                       cal.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
            "Monthly" -> cal.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                         cal.get(Calendar.MONTH) == now.get(Calendar.MONTH)
            else -> cal.get(Calendar.YEAR) == now.get(Calendar.YEAR)
        }
    }

    // Types are matched ignoring case, so "income" and "INCOME" both count. A transaction of any
    // other type falls into neither total.
    val totalIncome = filteredTransactions.filter { it.type.equals("INCOME", true) }.sumOf { it.amount }
    val totalExpense = filteredTransactions.filter { it.type.equals("EXPENSE", true) }.sumOf { it.amount }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        RoyalPageHeader(
            title = "Income & Expense Graphs",
            subtitle = "Understand your cash flow",
            onBack = onBack
        )

        Spacer(Modifier.height(16.dp))

        // Period Selector
        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
            // Passing the index and a count of 3 lets only the first and last buttons get rounded
            // outer corners. The count must match the length of this list.
            listOf("Daily", "Monthly", "Yearly").forEachIndexed { index, period ->
                SegmentedButton(
                    shape = SegmentedButtonDefaults.itemShape(index = index, count = 3),
                    onClick = { selectedPeriod = period },
                    selected = selectedPeriod == period
                ) {
                    Text(period)
                }
            }
        }

        Spacer(Modifier.height(20.dp))

        // The charts are replaced by the spinner only while the first load is pending.
        if (isLoading) {
            CircularProgressIndicator(color = graphGreen)
        } else {
            // Summary Cards
            SummaryGraphCard(
                totalIncome = totalIncome,
                totalExpense = totalExpense
            )

            Spacer(Modifier.height(16.dp))

            // Income vs Expense Pie Chart
            PieChartCard(
                title = "Income vs Expense",
                values = listOf(totalIncome, totalExpense),
                labels = listOf("Income", "Expense"),
                colors = listOf(graphGreen, graphRed)
            )

            Spacer(Modifier.height(16.dp))

            // Income Categories Pie Chart
            val incomeByCategory = filteredTransactions.filter { it.type.equals("INCOME", true) }
                .groupBy { it.category }.mapValues { it.value.sumOf { tx -> tx.amount } }
            // groupBy keeps categories in first-seen order and mapValues keeps that order. Slices
            // and legend rows therefore follow the order in which transactions came back from the
            // DAO.
            CategoryPieCard(
                title = "Income Categories",
                items = incomeByCategory,
                color = graphGreen
            )

            Spacer(Modifier.height(16.dp))

            // Expense Categories Pie Chart
            val expenseByCategory = filteredTransactions.filter { it.type.equals("EXPENSE", true) }
                .groupBy { it.category }.mapValues { it.value.sumOf { tx -> tx.amount } }
            CategoryPieCard(
                title = "Expense Categories",
                items = expenseByCategory,
                color = graphRed
            )

            Spacer(Modifier.height(16.dp))

            Text(
                "Account overview",
                color = MaterialTheme.colorScheme.primary,
                fontSize = 19.sp,
                fontWeight = FontWeight.SemiBold
            )
            // Each account makes two passes over the filtered list. A transaction whose accountId
            // matches no account in the list still counts in the totals above but appears in no
            // account card.
            accounts.forEach { account ->
                val accountIncome = filteredTransactions
                    .filter { it.type.equals("INCOME", true) && it.accountId == account.id }
                    .sumOf { it.amount }
                val accountExpense = filteredTransactions
                    .filter { it.type.equals("EXPENSE", true) && it.accountId == account.id }
                    .sumOf { it.amount }
                RoyalRecordCard(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
                ) {
                    Column(modifier = Modifier.padding(14.dp)) {
                        Text(
                            text = account.name,
                            fontWeight = FontWeight.SemiBold
                        )
                        // String.format uses the default locale, so the decimal separator may be a
                        // comma on some devices.
                        Text(
                            text = "Income: ₹${"%.2f".format(accountIncome)}",
                            color = graphGreen
                        )
                        Text(
                            text = "Expense: ₹${"%.2f".format(accountExpense)}",
                            color = graphRed
                        )
                    }
                }
            }
        }
    }
}

//  Summary Graph Card 

@Composable
private fun SummaryGraphCard(totalIncome: Double, totalExpense: Double) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            RoyalMetric(
                label = "Income",
                value = "₹ %.2f".format(totalIncome),
                modifier = Modifier.weight(1f),
                valueColor = graphGreen
            )
            RoyalMetric(
                label = "Expense",
                value = "₹ %.2f".format(totalExpense),
                modifier = Modifier.weight(1f),
                valueColor = graphRed
            )
        }
        // The net is income minus expense. For example, 500 and 700 give "₹ -200.00" in red. Equal
        // totals take the green branch.
        RoyalMetric(
            label = "Period net",
            value = "₹ %.2f".format(totalIncome - totalExpense),
            modifier = Modifier.fillMaxWidth(),
            valueColor = if (totalIncome >= totalExpense) {
                graphGreen
            } else {
                graphRed
            }
        )
    }
}

// Pie chart of category totals; the green palette is used when the card's color is the graph green
@Composable
private fun CategoryPieCard(title: String, items: Map<String, Double>, color: Color) {
    // Any colour other than the theme green, including the red, selects the second palette. The
    // colour argument is used for nothing else.
    val isIncome = color == graphGreen
    PieChartCard(
        title = title,
        values = items.values.toList(),
        labels = items.keys.toList(),
        colors = items.keys.indices.map { index ->
            val palette = if (isIncome) {
                listOf(
                    Color(0xFF176B45),
                    Color(0xFF4C956C),
                    Color(0xFF82B69A),
                    Color(0xFFB5D9C3),
                    Color(0xFF276749),
                    Color(0xFF8BC9A5),
                )
            } else {
                listOf(
                    Color(0xFFD9534F),
                    Color(0xFFE9827E),
                    Color(0xFFF2AAA6),
                    Color(0xFFB83B37),
                    Color(0xFFEF6B65),
                    Color(0xFFF5C0BD),
                )
            }
            // Colours cycle by position. With six entries, a seventh category at index 6 gets
            // palette[0] again, so categories beyond six repeat colours.
            palette[index % palette.size]
        }
    )
}

/**
 * values, labels and colors are read by the same index, so labels and colors must each be at least
 * as long as values. The total sums every value, including any that are zero or negative.
 */
@Composable
private fun PieChartCard(
    title: String,
    values: List<Double>,
    labels: List<String>,
    colors: List<Color>
) {
    val total = values.sum()
    // The summary becomes the canvas's content description, so screen readers get the figures that
    // are otherwise only drawn. With the default ", " separator it reads like "Income vs Expense:
    // Income ₹500.00, Expense ₹700.00".
    val summary = "$title: ${labels.zip(values).joinToString { (label, value) -> "$label ₹${"%.2f".format(value)}" }}"

    RoyalRecordCard(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.primary,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )

            Spacer(Modifier.height(18.dp))

            // An empty list sums to 0.0, so a period with no matching transactions shows the
            // fallback text instead of a chart. This branch also keeps the sweep and percentage
            // divisions from dividing by zero.
            if (total <= 0.0) {
                Text(
                    text = "इस अवधि में कोई डेटा उपलब्ध नहीं है",
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(210.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Canvas(
                        modifier = Modifier
                            .size(200.dp)
                            .semantics { this.contentDescription = summary }
                    ) {
                        // In Compose, 0 degrees is three o'clock and positive sweeps run
                        // clockwise, so -90 starts the first slice at twelve o'clock.
                        var startAngle = -90f
                        values.forEachIndexed { index, value ->
                            if (value > 0.0) {
                                // With values 300 and 100 the total is 400. The first arc sweeps
                                // 270 degrees, from -90 to 180. The second sweeps 90 degrees, from
                                // 180 to 270, closing the ring. Values that are zero or negative
                                // get no arc and do not advance startAngle.
                                val sweep = (value / total * 360.0).toFloat()
                                // The arc's bounds are inset 16dp on every side of the 200dp
                                // canvas, giving a 168dp box. The 28dp stroke is centred on that
                                // path, so it reaches 14dp outward and stays inside the canvas.
                                // With useCenter false, each slice is a ring segment rather than a
                                // wedge.
                                drawArc(
                                    color = colors[index],
                                    startAngle = startAngle,
                                    sweepAngle = sweep,
                                    useCenter = false,
                                    topLeft = Offset(
                                        x = 16.dp.toPx(),
                                        y = 16.dp.toPx()
                                    ),
                                    size = Size(
                                        width = size.width - 32.dp.toPx(),
                                        height = size.height - 32.dp.toPx()
                                    ),
                                    style = Stroke(width = 28.dp.toPx())
                                )
                                startAngle += sweep
                            }
                        }
                    }

                    // Drawn after the Canvas in a centred Box, this label sits in the hole of the
                    // ring.
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "Total",
                            style = MaterialTheme.typography.labelMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        Text(
                            text = "₹ %.2f".format(total),
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }

                Spacer(Modifier.height(12.dp))
                // The legend skips the same non-positive values as the arcs, so its rows line up
                // one for one with the drawn slices.
                values.forEachIndexed { index, value ->
                    if (value > 0.0) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(
                                modifier = Modifier
                                    .size(12.dp)
                                    .background(colors[index], RoundedCornerShape(3.dp))
                            )
                            Spacer(Modifier.width(8.dp))
                            Column(Modifier.weight(1f)) {
                                Text(labels[index], fontSize = 13.sp)
                                // The share is the value over the total times 100. For example,
                                // 100 of 400 shows "25.0% of total".
                                Text(
                                    "${"%.1f".format(value / total * 100.0)}% of total",
                                    style = MaterialTheme.typography.labelSmall,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            }
                            Text(
                                "₹${"%.2f".format(value)}",
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
            }
        }
    }
}
