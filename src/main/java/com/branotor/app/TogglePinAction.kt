/*
 * Inverts a note's pin flag in the database on an IO thread, then bumps a refresh counter so
 * observers reload.
 */
package com.branotor.app

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class TogglePinAction(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val database: com.branotor.app.data.AppDatabase,
    private val note: com.branotor.app.data.Note,
    private val refreshKey: androidx.compose.runtime.MutableIntState
) : () -> Unit {
    override fun invoke() {
        launchPinToggle()
    }

    fun launchPinToggle() {
        scope.launch {
            withContext(Dispatchers.IO) {
                // The new value comes from the captured note, so two invocations before a reload
                // write the same value.
                database.noteDao().updatePin(note.id, !note.isPinned)
            }
            refreshKey.intValue += 1
        }
    }
}
