/*
 * Saves the budget form either by updating a matching budget or by inserting a new one for the
 * current month and year. It then clears the shared form state, closes the form, posts a success
 * message and reloads the list. No exception is caught, so a failing DAO call skips the reset and
 * leaves the form filled.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Budget
import kotlinx.coroutines.CoroutineScope

private suspend fun saveBudget(
    database: AppDatabase,
    budgetAmount: Double,
    currentMonth: Int,
    currentYear: Int,
    editingBudget: MutableState<Budget?>,
    budgetList: MutableState<List<BudgetDisplay>>,
    category: MutableState<String>,
    selectedAccountId: MutableState<Int?>,
    amount: MutableState<String>,
    showBudgetForm: MutableState<Boolean>,
    message: MutableState<String>,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
) {
    // Without an edited budget, reuse one with the same category and account
    val editing = editingBudget.value
    // Matching ignores case and surrounding spaces, so "Food " with the same account updates an
    // existing "food" budget.
    val existingBudget = editing ?: budgetList.value
        .map { it.budget }
        .firstOrNull {
            it.category.equals(category.value.trim(), ignoreCase = true) &&
                it.accountId == selectedAccountId.value
        }

    if (existingBudget != null) {
        // The copy keeps the existing row's id, month and year, and replaces only the category,
        // account and amount.
        database.budgetDao().updateBudget(
            existingBudget.copy(
                category = category.value.trim(),
                accountId = selectedAccountId.value,
                amount = budgetAmount
            )
        )
    } else {
        database.budgetDao().insertBudget(
            Budget(
                category = category.value.trim(),
                accountId = selectedAccountId.value,
                amount = budgetAmount,
                month = currentMonth,
                year = currentYear
            )
        )
    }

    // The form is reset only after the write succeeds, before the list reloads.
    category.value = ""
    amount.value = ""
    selectedAccountId.value = null
    editingBudget.value = null
    showBudgetForm.value = false
    message.value = "Budget saved successfully"

    loadBudgets(scope, currentYear, currentMonth, database, loading, budgetList)
}
