/*
 * Writes an edited payment on the IO dispatcher, closing the payment editor on success and showing
 * a fixed error notice on any failure.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.BillRecord
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updatePayment(
    updated: BillRecord,
    db: AppDatabase,
    paymentEditor: MutableState<BillRecord?>,
    notice: MutableState<String>,
    busy: MutableState<Boolean>
) {
    try {
        try {
            withContext(Dispatchers.IO) {
                updateBillRecord(updated, db)
            }
            paymentEditor.value = null
            notice.value = "Bill payment updated"
        } catch (throwable: CancellationException) {
            // Rethrown so cancellation propagates instead of being reported as a failed save.
            throw throwable
        } catch (_: Exception) {
            notice.value = "Payment not saved. Check the amount, date and method."
        }
    } finally {
        // Runs even on cancellation, so busy never stays set.
        busy.value = false
    }
}
