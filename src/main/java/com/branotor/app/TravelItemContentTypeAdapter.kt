/*
 * Returns contentType applied to the item at index; out-of-range indices throw.
 */
package com.branotor.app

import kotlin.jvm.functions.b

class TravelItemContentTypeAdapter(
    private val contentType: b<Any, Any?>,
    private val items: List<Any>,
) : b<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
