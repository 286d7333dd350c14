/*
 * Formats and parses rupee amounts held as paise, labels the due status of a plan, and draws a
 * two-tab screen: savings and payment plans, and a loan instalment schedule. The screen opens the
 * encrypted database on the IO dispatcher, collects the plan list once it is open and filters it
 * by the search text. Every plan change, from PlanEditor or the delete dialog, passes through
 * write, which marks the screen busy, runs the change on IO and closes the dialogs only on
 * success. The loan tab rebuilds its schedule from three text fields through
 * FinancialCalculations.schedule whenever one of them changes.
 */
package com.branotor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.FinancialPlan
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalDateField
import com.branotor.app.ui.theme.RoyalDialog
import com.branotor.app.ui.theme.RoyalEmptyState
import com.branotor.app.ui.theme.RoyalMetric
import com.branotor.app.ui.theme.RoyalRecordCard
import com.branotor.app.ui.theme.RoyalTextField
import java.math.BigDecimal
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Paise as rupees in the en-IN currency format, whatever the device locale. */
internal fun planMoney(paise: Long): String =
    NumberFormat.getCurrencyInstance(Locale.forLanguageTag("en-IN")).format(BigDecimal.valueOf(paise, 2))

/** A rupee amount with at most two decimals, in paise; null when the text is not one. */
internal fun rupeesToPaise(text: String): Long? =
    text.trim().takeIf { it.matches(Regex("[0-9]+(\\.[0-9]{1,2})?")) }
        ?.let { runCatching { BigDecimal(it).movePointRight(2).longValueExact() }.getOrNull() }

/**
 * The due line of a plan card. today and the due date are both yyyy-MM-dd, so they compare as
 * text; RecordCardContent colours "Overdue" and "Due today".
 */
internal fun planStatus(plan: FinancialPlan, today: String): String = when {
    // Checked first, so a plan paid up to its target reads Completed even when its due date has
    // passed or is blank.
    plan.paidPaise >= plan.targetPaise -> "Completed"
    plan.dueDate.isBlank() -> "No due date"
    // A zero-padded yyyy-MM-dd text sorts in date order, so a plain string comparison tells an
    // earlier day from a later one.
    plan.dueDate < today -> "Overdue"
    plan.dueDate == today -> "Due today"
    else -> "Due ${plan.dueDate}"
}

/** Savings and payment plans, and the loan instalment schedule. */
@Composable
fun FinancialTools(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Null until loadAppDatabase returns; the add button, the empty message and write all wait for
    // it.
    val database = remember { mutableStateOf<AppDatabase?>(null) }
    // True while a write runs; it disables the form, the delete dialog buttons and the add button,
    // and is also passed to RoyalModulePage and RecordCardContent.
    val busy = remember { mutableStateOf(false) }
    // The plan shown in PlanEditor, or null while the form is closed; deleting likewise holds the
    // plan waiting for delete confirmation.
    val editing = remember { mutableStateOf<FinancialPlan?>(null) }
    val deleting = remember { mutableStateOf<FinancialPlan?>(null) }
    var notice by remember { mutableStateOf("") }
    var tab by remember { mutableStateOf("Plans") }
    var query by remember { mutableStateOf("") }
    var principal by remember { mutableStateOf("") }
    var interest by remember { mutableStateOf("") }
    var months by remember { mutableStateOf("") }

    // Keyed on Unit, so the database is opened once each time the screen enters the composition.
    // Cancellation is rethrown so that leaving the screen during the load ends the coroutine
    // instead of showing the failure notice.
    LaunchedEffect(Unit) {
        try {
            database.value = withContext(Dispatchers.IO) { loadAppDatabase(context) }
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (_: Exception) {
            notice = "Unable to open the encrypted database."
        }
    }
    // Keyed on the database state: the first composition collects an empty flow, and once the
    // database opens, the DAO's observed list replaces it.
    val plans by remember(database.value) { database.value?.financialPlanDao()?.observeAll() ?: flowOf(emptyList()) }
        .collectAsState(initial = emptyList())
    // Formatted once with Locale.US so the digits are ASCII and the text compares with due dates
    // in planStatus.
    val today = remember { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()) }
    val filtered = remember(plans, query) {
        // Case-insensitive match of the trimmed query against title or notes; a blank query keeps
        // every plan.
        plans.filter { query.isBlank() || it.title.contains(query.trim(), true) || it.notes.contains(query.trim(), true) }
    }
    // An invalid entry gives no schedule, and the page explains what it needs.
    val schedule = remember(principal, interest, months) {
        // An unparsable field makes requireNotNull throw, and an out-of-range value makes
        // schedule's own checks throw; runCatching turns both into null. For example, a principal
        // of 1000.5 becomes 100050 paise, but 1000.505 has three decimals and gives null.
        runCatching {
            FinancialCalculations.schedule(
                requireNotNull(rupeesToPaise(principal)),
                requireNotNull(interest.trim().toBigDecimalOrNull()),
                requireNotNull(months.trim().toIntOrNull())
            )
        }.getOrNull()
    }

    // Runs one plan change off the main thread; dialogs close only after it succeeded.
    fun write(done: String, change: suspend (AppDatabase) -> Unit) {
        // Before the database opens, a write does nothing.
        val db = database.value ?: return
        busy.value = true
        scope.launch {
            try {
                // The change receives the database captured above, so it runs against the instance
                // that was open when the write started.
                withContext(Dispatchers.IO) { change(db) }
                // The dialogs are cleared only here, after success. On failure the form stays open
                // with the user's entries and only the notice changes.
                editing.value = null
                deleting.value = null
                notice = done
            } catch (throwable: CancellationException) {
                throw throwable
            } catch (_: Exception) {
                notice = "Could not save. Existing records were kept."
            } finally {
                // Reset on success, failure or cancellation alike, so the controls never stay
                // disabled after a write ends.
                busy.value = false
            }
        }
    }

    // The last argument is false while a write runs.
    RoyalModulePage("Financial Tools", "Savings goals, payment plans and the loan schedule", onBack, !busy.value) {
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                listOf("Plans", "Loan instalments").forEach { option ->
                    FilterChip(selected = tab == option, onClick = { tab = option }, label = { Text(option) })
                }
            }
        }
        // Shows the latest notice from loading or a write until another notice replaces it.
        if (notice.isNotBlank()) item { Text(notice, color = MaterialTheme.colorScheme.primary) }
        if (tab == "Plans") {
            item {
                Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Opens PlanEditor on a blank plan; PlanEditor treats an id of 0 as a new plan
                    // and starts its amount fields empty.
                    RoyalButton(
                        onClick = { editing.value = FinancialPlan(title = "", targetPaise = 0L) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = database.value != null && !busy.value
                    ) { Text("+ Add plan") }
                    // The query is cut to 120 characters as it is typed.
                    RoyalTextField(query, { query = it.take(120) }, Modifier.fillMaxWidth(), label = { Text("Search title or notes") }, singleLine = true)
                }
            }
            // The form is a list item with a fixed key, shown above the cards while a plan is
            // being edited.
            editing.value?.let { plan ->
                item(key = "plan-form") {
                    // The saved copy reaches savePlan through write, which passes the database in
                    // as it.
                    PlanEditor(plan, busy.value, onDismiss = { editing.value = null }) { updated -> write("Planning record saved") { savePlan(it, updated) } }
                }
            }
            // Waits for the database, so the empty message does not show while the list is still
            // loading.
            if (database.value != null && filtered.isEmpty()) {
                item { RoyalEmptyState("No planning records", "Add a savings goal or a payment to plan for.", "◎") }
            }
            items(
                count = filtered.size,
                key = FinancialToolsPlanKey({ it.id }, filtered),
                contentType = FinancialToolsPlanContentType(FinancialToolsPlanKeyNull, filtered)
            ) { index ->
                val plan = filtered[index]
                val status = planStatus(plan, today)
                // Paid reaching the target completes the plan.
                val completed = plan.paidPaise >= plan.targetPaise
                RoyalRecordCard(Modifier.fillMaxWidth()) {
                    // The card receives the busy, editing and deleting states themselves, not
                    // their values, so it can both read and set them.
                    RecordCardContent(plan, completed, status, busy, editing, deleting)
                }
            }
        } else {
            item {
                Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    val decimal = KeyboardOptions(keyboardType = KeyboardType.Decimal)
                    // Principal text is capped at 16 characters and parsed by rupeesToPaise, so it
                    // allows at most two decimals.
                    RoyalTextField(principal, { principal = it.take(16) }, Modifier.fillMaxWidth(), label = { Text("Loan principal (₹)") }, keyboardOptions = decimal, singleLine = true)
                    RoyalTextField(interest, { interest = it.take(10) }, Modifier.fillMaxWidth(), label = { Text("Annual interest (%)") }, keyboardOptions = decimal, singleLine = true)
                    // Four characters allow values up to 9999; schedule rejects anything above
                    // 1200, which leaves the guidance message in place.
                    RoyalTextField(
                        months, { months = it.take(4) }, Modifier.fillMaxWidth(),
                        label = { Text("Number of monthly payments") },
                        supportingText = { Text("1 to 1,200 months. Zero interest is supported.") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true
                    )
                }
            }
            item { HorizontalDivider(Modifier.fillMaxWidth()) }
            // A null schedule, caused by any invalid or empty field, shows what input is expected
            // instead of the metrics.
            if (schedule == null) {
                item {
                    RoyalEmptyState(
                        title = "Enter loan details",
                        message = "Use a positive principal with up to two decimals, annual interest from 0 to 1,000%, and a whole number of months."
                    )
                }
            } else {
                item {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The first month carries the regular payment; only the last month can
                        // differ, because it settles whatever rounding left over.
                        RoyalMetric("Monthly payment", planMoney(schedule.first().payment), Modifier.weight(1f))
                        // Totals are summed in paise before formatting, so they add no rounding of
                        // their own.
                        RoyalMetric("Total interest", planMoney(schedule.sumOf { it.interest }), Modifier.weight(1f))
                    }
                }
                item { RoyalMetric("Total of payments", planMoney(schedule.sumOf { it.payment }), Modifier.fillMaxWidth()) }
                // Month numbers run from 1 to the count without repeats, so they serve as item
                // keys.
                items(
                    count = schedule.size,
                    key = OfflineInsightsInstallmentKey({ it.month }, schedule),
                    contentType = OfflineInsightsInstallmentContentType(OfflineInsightsInstallmentKeyNull, schedule)
                ) { index ->
                    val installment = schedule[index]
                    RoyalRecordCard(Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(5.dp)) {
                            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                                Text("Month ${installment.month}", fontWeight = FontWeight.SemiBold)
                                Text(planMoney(installment.payment), color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.SemiBold)
                            }
                            Text("Principal ${planMoney(installment.principal)} · Interest ${planMoney(installment.interest)}", style = MaterialTheme.typography.bodyMedium)
                            Text("Balance ${planMoney(installment.balance)}", style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
    }

    // Drawn outside the list. It cannot be dismissed while the delete is running, and write clears
    // it on success.
    deleting.value?.let { plan ->
        RoyalDialog(
            onDismissRequest = { if (!busy.value) deleting.value = null },
            title = { Text("Delete planning record?") },
            text = { Text(plan.title) },
            confirmButton = {
                TextButton(onClick = { write("Planning record deleted") { deletePlan(it, plan) } }, enabled = !busy.value) {
                    Text("Delete", color = MaterialTheme.colorScheme.error)
                }
            },
            dismissButton = { TextButton(onClick = { deleting.value = null }, enabled = !busy.value) { Text("Cancel") } }
        )
    }
}

/** Title, target, amount so far, due date and notes of a new (id 0) or stored plan. */
@Composable
private fun PlanEditor(plan: FinancialPlan, busy: Boolean, onDismiss: () -> Unit, onSave: (FinancialPlan) -> Unit) {
    // Keyed on the plan, so opening a different plan resets every field and the problem text.
    var title by remember(plan) { mutableStateOf(plan.title) }
    // A new plan starts blank rather than showing zero. A stored plan's amount is shown through
    // overtimeMoney, and on save that text must parse through rupeesToPaise again or the problem
    // message appears.
    var target by remember(plan) { mutableStateOf(if (plan.id == 0) "" else overtimeMoney(plan.targetPaise)) }
    var paid by remember(plan) { mutableStateOf(if (plan.id == 0) "" else overtimeMoney(plan.paidPaise)) }
    var dueDate by remember(plan) { mutableStateOf(plan.dueDate) }
    var notes by remember(plan) { mutableStateOf(plan.notes) }
    var problem by remember(plan) { mutableStateOf("") }
    val decimal = KeyboardOptions(keyboardType = KeyboardType.Decimal)
    // Validation runs only on confirm; a refused entry sets problem and leaves the form open
    // without calling onSave.
    FormCard(if (plan.id == 0) "New plan" else plan.title, if (plan.id == 0) "Save plan" else "Edit / update progress", busy, onDismiss, onConfirm = {
        val targetPaise = rupeesToPaise(target)
        val paidPaise = if (paid.isBlank()) 0L else rupeesToPaise(paid)
        if (title.isBlank() || targetPaise == null || targetPaise <= 0L || paidPaise == null) {
            problem = "Enter a title, a target above zero and amounts with up to two decimals."
        } else {
            // copy keeps the id and every field the form does not edit. Title and notes are
            // trimmed, and the due date may be blank. For example, target 500 with paid left blank
            // saves 50000 and 0 paise.
            onSave(plan.copy(title = title.trim(), targetPaise = targetPaise, paidPaise = paidPaise, dueDate = dueDate, notes = notes.trim()))
        }
    }) {
        RoyalTextField(title, { title = it.take(80) }, Modifier.fillMaxWidth(), label = { Text("Title") }, singleLine = true)
        RoyalTextField(target, { target = it.take(16) }, Modifier.fillMaxWidth(), label = { Text("Target / total amount (₹)") }, keyboardOptions = decimal, singleLine = true)
        RoyalTextField(
            paid, { paid = it.take(16) }, Modifier.fillMaxWidth(),
            label = { Text("Amount recorded so far (₹)") },
            supportingText = { Text("Enter the cumulative amount recorded so far.") },
            keyboardOptions = decimal, singleLine = true
        )
        // Clearing the date leaves it blank, which planStatus shows as no due date.
        RoyalDateField(dueDate, { dueDate = it }, "Due date", allowClear = true)
        RoyalTextField(notes, { notes = it.take(300) }, Modifier.fillMaxWidth(), label = { Text("Notes") })
        if (problem.isNotBlank()) Text(problem, color = MaterialTheme.colorScheme.error)
    }
}
