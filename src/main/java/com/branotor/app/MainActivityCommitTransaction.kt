package com.branotor.app

import androidx.room.withTransaction

private suspend fun MainActivity.commitTransaction(action: suspend () -> Unit) {
    // The action and the balance recompute share one transaction, so a failure in either rolls
    // both back.
    database.withTransaction {
        action()
        // Each account's balance is its opening balance plus its income minus its expense: the
        // one rule that AccountDao keeps.
        database.accountDao().recomputeBalances()
    }
}
