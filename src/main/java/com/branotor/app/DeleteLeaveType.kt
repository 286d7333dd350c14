/*
 * Deletes a leave type through the DAO on the IO dispatcher, then clears any Compose state still
 * referring to it and closes the pending deletion. A failure sets an error message and also clears
 * the pending deletion; saving is reset in every outcome.
 */
package com.branotor.app

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.DutyLeaveType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteLeaveTypeOrReport(
    database: AppDatabase,
    type: DutyLeaveType,
    leaveType: MutableState<String>,
    editingLeaveId: MutableIntState,
    newLeaveType: MutableState<String>,
    deleteType: MutableState<DutyLeaveType?>,
    refresh: MutableIntState,
    leaveError: MutableState<String>,
    saving: MutableState<Boolean>
) {
    try {
        withContext(Dispatchers.IO) { database.dutyAttendanceDao().deleteLeaveType(type) }
        // Matching is by name for the selected type but by id for the editor, so both places are
        // cleared if they referred to the deleted type.
        if (leaveType.value == type.name) {
            leaveType.value = ""
        }
        if (editingLeaveId.intValue == type.id) {
            editingLeaveId.intValue = 0
            newLeaveType.value = ""
        }
        deleteType.value = null
        // A new counter value, for example 3 to 4, is what tells state observers to reload.
        refresh.intValue = refresh.intValue + 1
    } catch (error: CancellationException) {
        // Cancellation is rethrown so it is not reported as a failed removal.
        throw error
    } catch (error: Exception) {
        leaveError.value = "Unable to remove the leave type."
        deleteType.value = null
    } finally {
        saving.value = false
    }
}
