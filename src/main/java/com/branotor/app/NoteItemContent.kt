/*
 * Renders one row of a lazy list of notes. It looks up the note at the given index, pads it, and
 * passes it to NoteCard with a 1-based serial and four callbacks. Each callback is an action
 * object that is remembered against its listed keys, so it is rebuilt only when those keys change.
 * The pin and status actions receive refreshKey. The edit action receives editingNote and
 * showDialog, and the delete action receives notePendingDeletion.
 */
package com.branotor.app

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Note
import kotlinx.coroutines.CoroutineScope

internal class NoteItemContent(
    private val items: List<Note>,
    private val scope: CoroutineScope,
    private val database: AppDatabase,
    private val context: Context,
    private val refreshKey: MutableIntState,
    private val editingNote: MutableState<Note?>,
    private val showDialog: MutableState<Boolean>,
    private val notePendingDeletion: MutableState<Note?>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val note = items[index]
        Box(modifier = Modifier.padding(bottom = 10.dp)) {
            // The serial follows list position, not the note's id: index 0 shows as 1.
            NoteCard(
                serial = index + 1,
                note = note,
                onPin = remember(scope, database, note) {
                    TogglePinAction(scope, database, note, refreshKey)
                },
                onComplete = remember(scope, note, database, context) {
                    StatusToggleAction(scope, note, context, database, refreshKey)
                },
                onEdit = remember(note) { EditNoteAction(note, editingNote, showDialog) },
                onDelete = remember(note) { DeleteRequestAction(note, notePendingDeletion) }
            )
        }
    }
}
