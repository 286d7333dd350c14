/*
 * Maps a list index to its item's key via the supplied key function.
 */
package com.branotor.app

class ItemKeyProvider<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
