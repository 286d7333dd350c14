/*
 * Inserts a receipt after three checks: stored bytes plus the new content, receipt count and, for
 * a non-null billId, the bill's existence; each failure throws IllegalStateException.
 */
package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Receipt

suspend fun insertReceiptWithLimits(db: AppDatabase, content: ByteArray, billId: Int?, receipt: Receipt) {
    val maxTotalReceiptBytes = 10 * 1024 * 1024L
    val totalBytes = db.receiptDao().totalBytes()
    check(totalBytes + content.size <= maxTotalReceiptBytes) { "Receipt storage limit reached" }
    // With 199 stored receipts this passes, and with 200 it fails.
    check(db.receiptDao().all().size < 200) { "Maximum 200 receipts" }
    if (billId != null) check(db.billRegisterDao().getAccount(billId) != null) { "Check failed." }
    db.receiptDao().insert(receipt)
}
