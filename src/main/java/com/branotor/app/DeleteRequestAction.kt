/*
 * Invoking the action only marks the note as pending deletion. Nothing is deleted until another
 * caller acts on that state.
 */
package com.branotor.app

internal class DeleteRequestAction(
    private val note: com.branotor.app.data.Note,
    private val notePendingDeletion: androidx.compose.runtime.MutableState<com.branotor.app.data.Note?>
) : () -> Unit {
    override fun invoke() {
        requestDelete()
    }

    fun requestDelete() {
        notePendingDeletion.value = note
    }
}
