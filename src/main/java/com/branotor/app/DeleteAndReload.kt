/*
 * Deletes a budget on the IO dispatcher and then reloads the budget list for the given month and
 * year. Any failure in the delete or the reload sets an error message instead of throwing.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Budget
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun deleteAndReload(
    database: AppDatabase,
    pending: Budget,
    scope: CoroutineScope,
    currentYear: Int,
    currentMonth: Int,
    loading: MutableState<Boolean>,
    budgetList: MutableState<List<BudgetDisplay>>,
    message: MutableState<String>,
) {
    try {
        withContext(Dispatchers.IO) {
            deleteBudget(database, pending)
        }
        loadBudgets(scope, currentYear, currentMonth, database, loading, budgetList)
    } catch (ce: CancellationException) {
        throw ce
    } catch (e: Exception) {
        message.value = "Budget delete failed"
    }
}
