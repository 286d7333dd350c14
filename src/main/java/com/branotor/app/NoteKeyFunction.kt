/*
 * Turns an index-and-item key lambda into an index-only lookup over items.
 */
package com.branotor.app

import com.branotor.app.data.Note

private class NoteKeyFunction(
    private val items: List<Note>,
    private val key: (index: Int, item: Note) -> Any
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(index, items[index])
}
