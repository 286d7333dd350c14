/*
 * Runs the duty settings save on the IO dispatcher inside a Room transaction, then copies the
 * draft fields into the live Compose state, stores the trimmed name in preferences, hides the
 * settings view and shows a success message. Any failure other than cancellation sets an error
 * text instead, and the saving flag is cleared in every case.
 */
package com.branotor.app

import android.content.SharedPreferences

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.DutySettings

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun dutySettingsSaveCoroutine(
    employeePrefs: SharedPreferences,
    database: AppDatabase,
    settings: DutySettings,
    draftOffDelegate: MutableIntState,
    refreshDelegate: MutableIntState,
    draftNameDelegate: MutableState<String>,
    employeeNameDelegate: MutableState<String>,
    draftStartDelegate: MutableState<String>,
    normalDutyStartTimeDelegate: MutableState<String>,
    draftEndDelegate: MutableState<String>,
    normalDutyEndTimeDelegate: MutableState<String>,
    weeklyOffDayDelegate: MutableIntState,
    showDutySettingsDelegate: MutableState<Boolean>,
    messageDelegate: MutableState<String>,
    settingsErrorDelegate: MutableState<String>,
    savingDelegate: MutableState<Boolean>
) {
    try {
        withContext(Dispatchers.IO) {
            dutySettingsSaveInTransaction(database, settings, draftOffDelegate)
        }
        // Incremented only after the transaction has returned, so nothing keyed on it reacts to a
        // failed save.
        refreshDelegate.intValue += 1
        employeeNameDelegate.value = draftNameDelegate.value.trim()
        normalDutyStartTimeDelegate.value = draftStartDelegate.value
        normalDutyEndTimeDelegate.value = draftEndDelegate.value
        weeklyOffDayDelegate.intValue = draftOffDelegate.intValue
        // Stores the name already trimmed above; apply writes asynchronously.
        employeePrefs.edit().putString("employee_name", employeeNameDelegate.value).apply()
        showDutySettingsDelegate.value = false
        messageDelegate.value = "Duty settings saved."
    } catch (e: CancellationException) {
        // Rethrown so a cancelled coroutine is not reported to the user as a save error.
        throw e
    } catch (e: Exception) {
        settingsErrorDelegate.value = "Unable to save settings. Please retry."
    } finally {
        savingDelegate.value = false
    }
}
