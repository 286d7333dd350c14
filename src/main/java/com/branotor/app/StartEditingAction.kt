package com.branotor.app

import androidx.compose.runtime.MutableState

import com.branotor.app.data.TravelEntry

/** Clears the error and starts editing the given entry. */
private class StartEditingAction(
    private val entry: TravelEntry,
    private val errorState: MutableState<String>,
    private val editingState: MutableState<TravelEntry?>,
) : () -> Unit {
    override fun invoke() {
        // The error is cleared before editing starts, so an earlier message isn't shown with this
        // entry.
        errorState.value = ""
        editingState.value = entry
    }
}
