/*
 * Inserts a transaction through the DAO after check throws IllegalStateException for any amount
 * that is not finite or not above zero.
 */
package com.branotor.app

import com.branotor.app.data.Transaction

internal suspend fun MainActivity.saveTransactionRecord(transaction: Transaction) {
    check(transaction.amount.isFinite() && transaction.amount > 0.0)
    database.transactionDao().insertTransaction(transaction)
}
