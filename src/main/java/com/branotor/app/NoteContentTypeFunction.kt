package com.branotor.app

import com.branotor.app.data.Note

private class NoteContentTypeFunction(
    private val items: List<Note>
) : (Int) -> Any? {
    // No content type is used; the item is only looked up.
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an index outside the list.
        items[index]
        return null
    }
}
