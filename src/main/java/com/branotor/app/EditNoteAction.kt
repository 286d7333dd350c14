/*
 * Invoking the action sets the note to edit before raising the dialog flag, so the dialog opens
 * with that note already chosen.
 */
package com.branotor.app

internal class EditNoteAction(
    private val note: com.branotor.app.data.Note,
    private val editingNote: androidx.compose.runtime.MutableState<com.branotor.app.data.Note?>,
    private val showDialog: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openEditor()
    }

    fun openEditor() {
        editingNote.value = note
        showDialog.value = true
    }
}
