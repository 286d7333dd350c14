package com.branotor.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.branotor.app.data.Account
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Subcategory
import com.branotor.app.data.Transaction
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalColors
import com.branotor.app.ui.theme.RoyalDateField
import com.branotor.app.ui.theme.RoyalPageHeader
import com.branotor.app.ui.theme.RoyalTextField
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds or edits one income or expense entry. The screen only builds the Transaction; onSave hands
 * it to MainActivity, which writes it and keeps the balance. An empty category is the account
 * itself ("Main account · No subcategory").
 */
@Composable
fun NewEntryScreen(
    accounts: List<Account>,
    db: AppDatabase,
    existingTransaction: Transaction?,
    presetAccountId: Int?,
    presetCategory: String?,
    isSaving: Boolean,
    saveError: String?,
    onBack: () -> Unit,
    onSave: (Transaction) -> Unit
) {
    var type by remember { mutableStateOf(existingTransaction?.type ?: "EXPENSE") }
    var amount by remember { mutableStateOf(existingTransaction?.amount?.toString() ?: "") }
    // 0 means no account exists yet; loadSubcategories then returns none.
    val accountId = remember { mutableIntStateOf(existingTransaction?.accountId ?: presetAccountId ?: accounts.firstOrNull()?.id ?: 0) }
    var category by remember { mutableStateOf(existingTransaction?.category ?: presetCategory ?: "") }
    val dayFormat = remember { SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false } }
    var date by remember { mutableStateOf(dayFormat.format(Date(existingTransaction?.transactionDate ?: System.currentTimeMillis()))) }
    var paymentMethod by remember { mutableStateOf(existingTransaction?.paymentMethod ?: "Cash") }
    var note by remember { mutableStateOf(existingTransaction?.note ?: "") }
    var subcategories by remember { mutableStateOf<List<Subcategory>>(emptyList()) }
    var accountExpanded by remember { mutableStateOf(false) }
    var categoryExpanded by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }

    LaunchedEffect(accountId.intValue) {
        subcategories = withContext(Dispatchers.IO) { loadSubcategories(db, accountId) }
    }

    fun save() {
        val value = amount.trim().toDoubleOrNull()
        // The same rule as SaveTransactionAction.kt: NaN, infinite, zero or negative is refused.
        if (value == null || !value.isFinite() || value <= 0.0) {
            error = "Enter an amount greater than ₹0."
            return
        }
        error = null
        // The picked day keeps the time of day of the entry being edited, or of now for a new one.
        val picked = Calendar.getInstance().apply { time = dayFormat.parse(date) ?: Date() }
        val whenSaved = Calendar.getInstance().apply {
            timeInMillis = existingTransaction?.transactionDate ?: System.currentTimeMillis()
            set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH))
        }
        onSave(
            Transaction(
                id = existingTransaction?.id ?: 0,
                accountId = accountId.intValue,
                type = type,
                amount = value,
                category = category,
                transactionDate = whenSaved.timeInMillis,
                paymentMethod = paymentMethod.trim(),
                note = note.trim()
            )
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        RoyalPageHeader(
            title = if (existingTransaction == null) "New entry" else "Edit entry",
            subtitle = "Income or expense, with its account and date",
            onBack = onBack,
            enabled = !isSaving
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            listOf("INCOME" to RoyalColors.income, "EXPENSE" to RoyalColors.expense).forEach { (option, color) ->
                RoyalButton(
                    onClick = { type = option },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (type == option) color else MaterialTheme.colorScheme.surfaceVariant,
                        contentColor = if (type == option) Color.White else MaterialTheme.colorScheme.onSurfaceVariant
                    )
                ) {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(if (option == "INCOME") "↓" else "↑", style = MaterialTheme.typography.titleMedium)
                        Spacer(Modifier.width(6.dp))
                        Text(
                            if (option == "INCOME") "Income" else "Expense",
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                            maxLines = 1
                        )
                    }
                }
            }
        }
        RoyalTextField(
            value = amount,
            onValueChange = { amount = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Amount (₹)") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true
        )
        Box {
            OutlinedButton(onClick = { accountExpanded = true }, modifier = Modifier.fillMaxWidth()) {
                Text(accounts.firstOrNull { it.id == accountId.intValue }?.name ?: "Account")
            }
            DropdownMenu(expanded = accountExpanded, onDismissRequest = { accountExpanded = false }) {
                // Subcategory names belong to one account, so another account clears the choice.
                accounts.forEach { account ->
                    DropdownMenuItem(
                        text = { Text(account.name) },
                        onClick = {
                            if (account.id != accountId.intValue) category = ""
                            accountId.intValue = account.id
                            accountExpanded = false
                        }
                    )
                }
            }
        }
        Box {
            OutlinedButton(onClick = { categoryExpanded = true }, modifier = Modifier.fillMaxWidth()) {
                Text(category.ifBlank { "Main account · No subcategory" })
            }
            DropdownMenu(expanded = categoryExpanded, onDismissRequest = { categoryExpanded = false }) {
                DropdownMenuItem(text = { Text("Main account · No subcategory") }, onClick = { category = ""; categoryExpanded = false })
                subcategories.forEach { sub ->
                    DropdownMenuItem(text = { Text(sub.name) }, onClick = { category = sub.name; categoryExpanded = false })
                }
            }
        }
        RoyalDateField(value = date, onValueChange = { date = it }, label = "Date", enabled = !isSaving)
        RoyalTextField(
            value = paymentMethod,
            onValueChange = { paymentMethod = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Payment method") },
            singleLine = true
        )
        RoyalTextField(
            value = note,
            onValueChange = { note = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Note · Optional") }
        )
        (error ?: saveError)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        RoyalButton(onClick = { save() }, modifier = Modifier.fillMaxWidth(), enabled = !isSaving) {
            Text(if (isSaving) "Saving..." else "Save")
        }
    }
}
