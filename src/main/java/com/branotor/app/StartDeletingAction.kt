/*
 * Invoking this stores the given entry in the shared Compose state, which marks it as pending
 * deletion.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState

import com.branotor.app.data.TravelEntry

private class StartDeletingAction(
    private val entry: TravelEntry,
    private val deletingState: MutableState<TravelEntry?>,
) : () -> Unit {
    override fun invoke() {
        deletingState.value = entry
    }
}
