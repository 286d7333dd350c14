/*
 * Inserts a record whose id is 0 and updates any other, after requiring its account to exist.
 */
package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.BillRecord

suspend fun saveRecord(db: AppDatabase, record: BillRecord) {
    val dao = db.billRegisterDao()
    // The record's account must already exist.
    check(dao.getAccount(record.accountId) != null)

    if (record.id == 0) dao.insertRecord(record) else dao.updateRecord(record)
}
