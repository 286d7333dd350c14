/*
 * Saves a leave type through the DAO on the IO dispatcher, then resets the edit id and text,
 * clears any earlier error and bumps the refresh counter. Other failures only set an error
 * message, leaving the typed text in place; saving is reset in every outcome.
 */
package com.branotor.app

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.DutyLeaveType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveLeaveTypeOrReport(
    database: AppDatabase,
    type: DutyLeaveType,
    editingLeaveId: MutableIntState,
    newLeaveType: MutableState<String>,
    leaveError: MutableState<String>,
    refresh: MutableIntState,
    saving: MutableState<Boolean>
) {
    try {
        withContext(Dispatchers.IO) { database.dutyAttendanceDao().saveLeaveType(type) }
        editingLeaveId.intValue = 0
        newLeaveType.value = ""
        leaveError.value = ""
        refresh.intValue = refresh.intValue + 1
    } catch (error: CancellationException) {
        // Cancellation propagates instead of showing an error.
        throw error
    } catch (error: Exception) {
        leaveError.value = "Unable to save the leave type."
    } finally {
        saving.value = false
    }
}
