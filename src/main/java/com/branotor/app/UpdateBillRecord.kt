/*
 * Validates an edited bill record and writes it through the DAO's update.
 */
package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.BillRecord

suspend fun updateBillRecord(updated: BillRecord, db: AppDatabase) {
    updated.validate()
    db.billRegisterDao().updateRecord(updated)
}
