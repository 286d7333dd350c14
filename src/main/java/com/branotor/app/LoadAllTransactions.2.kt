/*
 * Fetches every stored transaction from the transaction DAO in one suspending call.
 */
package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Transaction

private suspend fun loadAllTransactions(database: AppDatabase): List<Transaction> {
    return database.transactionDao().getAllTransactions()
}
