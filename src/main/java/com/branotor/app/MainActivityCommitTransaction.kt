package com.branotor.app

import androidx.room.withTransaction
import kotlin.math.abs

private suspend fun MainActivity.commitTransaction(action: suspend () -> Unit) {
    // The action and the balance recompute share one transaction, so a failure in either rolls
    // both back.
    database.withTransaction {
        action()
        // Recompute each account's balance from its opening balance and its transactions.
        database.accountDao().getAllAccounts().forEach { account ->
            val balance = account.openingBalance +
                database.transactionDao().getAccountIncome(account.id) -
                database.transactionDao().getAccountExpense(account.id)
            // Rejects NaN and infinite totals, since both fail this comparison.
            check(abs(balance) <= Double.MAX_VALUE) { "Account balance is outside the supported range" }
            database.accountDao().updateBalance(account.id, balance)
        }
    }
}
