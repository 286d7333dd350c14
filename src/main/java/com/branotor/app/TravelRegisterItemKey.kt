package com.branotor.app

import com.branotor.app.data.TravelEntry

/** Maps a list index to the key of the travel entry at that position. */
internal class TravelRegisterItemKey(
    private val key: (TravelEntry) -> Any,
    private val items: List<TravelEntry>,
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when index is outside items.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
