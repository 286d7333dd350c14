/*
 * Fetches every stored transaction through the database's transaction DAO, suspending the caller.
 */
package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Transaction

suspend fun loadAllTransactions(database: AppDatabase): List<Transaction> =
    database.transactionDao().getAllTransactions()
