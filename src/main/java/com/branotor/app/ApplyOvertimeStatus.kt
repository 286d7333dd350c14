package com.branotor.app

import androidx.compose.runtime.MutableState
import androidx.room.withTransaction
import com.branotor.app.data.AppDatabase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Re-reads the entry inside a transaction and rejects the request if the entry was deleted or changed meanwhile.
internal suspend fun applyOvertimeStatus(request: OvertimeStatusRequest, db: AppDatabase, statusRequest: MutableState<OvertimeStatusRequest?>, operationMessage: MutableState<String>, statusError: MutableState<String>, busy: MutableState<Boolean>) { try { withContext(Dispatchers.IO) { db.withTransaction { val latest = db.overtimeEntryDao().getEntryById(request.entry.id) ?: error("The overtime entry was deleted."); if (latest != request.entry) error("The overtime entry has changed. Reopen its payment status."); val updated = overtimeWithPaymentStatus(latest, request.markPaid) ?: error("Set a positive hourly rate and amount before changing payment status."); db.overtimeEntryDao().updateEntry(updated) } }; statusRequest.value = null; operationMessage.value = if (request.markPaid) "Overtime marked Paid." else "Overtime marked Pending." } catch (e: Exception) { if (e is CancellationException) throw e; statusError.value = e.message ?: "Could not update the payment status." } finally { busy.value = false } }
