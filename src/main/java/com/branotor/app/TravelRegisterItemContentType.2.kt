package com.branotor.app

import com.branotor.app.data.TravelEntry

/** Maps a list index to the content type of the travel entry at that position. */
private class TravelRegisterIndexContentType(
    private val contentType: (TravelEntry) -> Any?,
    private val items: List<TravelEntry>,
) : (Int) -> Any? {
    /**
     * A null content type passes through; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
