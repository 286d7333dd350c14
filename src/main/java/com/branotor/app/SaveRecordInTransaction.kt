/*
 * Validates the record, then runs the account check and write in one Room transaction.
 */
package com.branotor.app

import androidx.room.withTransaction
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.BillRecord

suspend fun saveRecordInTransaction(record: BillRecord, db: AppDatabase) {
    record.validate()
    db.withTransaction {
        saveRecord(db, record)
    }
}
