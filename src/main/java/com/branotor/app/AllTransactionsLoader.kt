/*
 * Fetches every stored transaction through the database's transaction DAO when invoked as a
 * suspend call.
 */
package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Transaction

class AllTransactionsLoader(
    private val database: AppDatabase
) {

    suspend operator fun invoke(): List<Transaction> {
        return database.transactionDao().getAllTransactions()
    }
}
