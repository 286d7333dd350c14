/*
 * Maps a list index to its item's content type using the supplied function.
 */
package com.branotor.app

class ItemContentTypeProvider<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
