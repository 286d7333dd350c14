/*
 * Builds a recurring entry from the form state, inserts or updates it, then schedules or cancels
 * its next run. The saving flag brackets the whole attempt, and error is cleared at the start.
 * Scheduling, reloading the list and resetting the form run only after the IO-dispatched write
 * succeeds. Any exception leaves the form as it is and shows an error.
 */
package com.branotor.app

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.branotor.app.data.Account
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.RecurringEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveRecurringEntry(
    parsedAmount: Double,
    context: Context,
    saving: MutableState<Boolean>,
    error: MutableState<String>,
    editingEntry: MutableState<RecurringEntry?>,
    startDate: MutableLongState,
    frequency: MutableState<String>,
    accountId: MutableIntState,
    type: MutableState<String>,
    category: MutableState<String>,
    paymentMethod: MutableState<String>,
    note: MutableState<String>,
    endDate: MutableState<Long?>,
    database: AppDatabase,
    loading: MutableState<Boolean>,
    entries: MutableState<List<RecurringEntry>>,
    accounts: List<Account>,
    amount: MutableState<String>,
    showForm: MutableState<Boolean>
) {

    saving.value = true
    error.value = ""

    try {

        val old = editingEntry.value

        // Keep the existing schedule when neither frequency nor start date changed;
        // otherwise schedule no earlier than one minute from now.
        val nextRun =

            if (
                old != null &&
                old.frequency == frequency.value &&
                old.startDate == startDate.longValue
            )
                // Edits that keep frequency and start date keep the pending run time; otherwise,
                // for example, a past start date yields now + 60,000 ms, while a start a week
                // ahead is used unchanged.
                old.nextRunAt
            else
                maxOf(
                    startDate.longValue,
                    System.currentTimeMillis() + 60_000L
                )

        // An id of 0 marks a new row, and edits reuse the old id, enabled flag and last generation
        // time; a blank payment method becomes "Cash".
        val entry = RecurringEntry(

            id = old?.id ?: 0,

            accountId = accountId.intValue,

            type = type.value,

            amount = parsedAmount,

            category = category.value,

            paymentMethod = paymentMethod.value
                .trim()
                .ifBlank { "Cash" },

            note = note.value.trim(),

            frequency = frequency.value,

            startDate = startDate.longValue,

            endDate = endDate.value,

            nextRunAt = nextRun,

            isEnabled = old?.isEnabled ?: true,

            lastGeneratedAt = old?.lastGeneratedAt
        )

        val savedId =

            withContext(Dispatchers.IO) {

                if (old == null) {

                    // The Long returned by insert is narrowed to Int and used as the scheduler id.
                    database.recurringEntryDao()
                        .insert(entry)
                        .toInt()

                } else {

                    database.recurringEntryDao()
                        .update(entry)

                    old.id
                }
            }

        // New entries are always enabled here, so only an edited, disabled entry reaches cancel.
        if (entry.isEnabled) {

            RecurringEntryScheduler.schedule(
                context,
                savedId,
                nextRun
            )

        } else {

            RecurringEntryScheduler.cancel(
                context,
                savedId
            )
        }

        // Reloading after the write makes the list show the saved values.
        loadEntries(
            loading,
            database,
            entries
        )

        // The form is reset only on success, so a failure keeps the user's input.
        resetForm(
            accounts,
            editingEntry,
            type,
            amount,
            category,
            paymentMethod,
            note,
            frequency,
            accountId,
            startDate,
            endDate,
            error,
            showForm
        )

    } catch (
        e: Exception
    ) {

        error.value =
            "Save नहीं हुआ: ${e.localizedMessage}"

    } finally {

        // Runs on success and failure alike, so saving never stays true.
        saving.value = false
    }
}
