/*
 * Draws the body of one plan card: a title row with a completion or percent label, a progress bar,
 * the paid, target and remaining amounts, a status line, optional notes and Edit and Delete
 * buttons. The bar reads a PlanProgressFraction that is remembered for each plan. The buttons pass
 * the plan to the caller's shared editing or deleting state through remembered action objects. The
 * caller's busy flag disables both buttons while it is true.
 */
package com.branotor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.branotor.app.data.FinancialPlan

@Composable
internal fun ColumnScope.RecordCardContent(
    plan: FinancialPlan,
    complete: Boolean,
    status: String,
    busy: MutableState<Boolean>,
    editing: MutableState<FinancialPlan?>,
    deleting: MutableState<FinancialPlan?>
) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Keyed on plan, so the same progress lambda is kept across recompositions until the plan
        // changes.
        val progress = remember(plan) { PlanProgressFraction(plan) }
        // Uses the same ratio as the bar, truncated rather than rounded, so 1999 of 10000 gives
        // 19, and overpayment is capped at 100.
        val percent = ((plan.paidPaise.toDouble() / plan.targetPaise.coerceAtLeast(1L).toDouble()) * 100.0).toInt().coerceIn(0, 100)
        val accent = if (complete) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
        // The caller's complete flag decides the label, so a plan at 100% without that flag still
        // shows "100%".
        val accentLabel = if (complete) "✓ Complete" else "$percent%"

        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(plan.title, Modifier.weight(1f), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.width(8.dp))
            Text(accentLabel, color = accent, style = MaterialTheme.typography.labelLarge)
        }

        LinearProgressIndicator(progress = progress, modifier = Modifier.fillMaxWidth(), color = accent)

        Text("${planMoney(plan.paidPaise)} of ${planMoney(plan.targetPaise)}", style = MaterialTheme.typography.bodyMedium)

        // This is not clamped, so a plan paid beyond its target passes a negative amount to
        // planMoney.
        val remainingAmount = plan.targetPaise - plan.paidPaise
        Text("${planMoney(remainingAmount)} remaining", color = MaterialTheme.colorScheme.onSurfaceVariant, fontWeight = FontWeight.SemiBold)

        // Only these two exact, case-sensitive strings switch the status to the error color.
        val labelColor = if (status == "Overdue" || status == "Due today") MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface
        Text(status, color = labelColor, style = MaterialTheme.typography.labelMedium)

        // Notes that are empty or only whitespace are not shown at all.
        if (plan.notes.isNotBlank()) {
            Text(plan.notes, style = MaterialTheme.typography.bodySmall)
        }

        HorizontalDivider()

        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            // Both handlers are remembered per plan, and neither button can be clicked while busy
            // is true.
            TextButton(onClick = remember(plan) { EditPlanAction(plan, editing) }, enabled = !busy.value) { Text("Edit") }
            TextButton(onClick = remember(plan) { DeletePlanAction(plan, deleting) }, enabled = !busy.value) { Text("Delete") }
        }
    }
}
