/*
 * Updates a transaction through the DAO, but check first throws IllegalStateException unless the
 * amount is finite and above zero.
 */
package com.branotor.app

import com.branotor.app.data.Transaction

internal suspend fun MainActivity.updateTransactionRecord(transaction: Transaction) {
    check(transaction.amount.isFinite() && transaction.amount > 0.0)
    database.transactionDao().updateTransaction(transaction)
}
