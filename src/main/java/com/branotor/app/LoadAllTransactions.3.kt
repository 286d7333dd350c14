/*
 * Fetches every transaction through the database's transaction DAO and returns that list.
 */
package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Transaction

internal suspend fun loadAllTransactions(database: AppDatabase): List<Transaction> {
    val transactionDao = database.transactionDao()
    return transactionDao.getAllTransactions()
}
