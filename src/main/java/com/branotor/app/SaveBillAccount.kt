package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.BillAccount

/** Validates and inserts or updates one account. */
internal suspend fun saveBillAccount(account: BillAccount, db: AppDatabase) {
    account.validate()
    val dao = db.billRegisterDao()
    // An id of 0 means the row is not stored yet, so it is inserted.
    if (account.id == 0) dao.insertAccount(account) else dao.updateAccount(account)
}
