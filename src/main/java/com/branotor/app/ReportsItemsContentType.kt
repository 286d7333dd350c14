/*
 * Returns contentType's result for the item at the given index in items.
 */
package com.branotor.app

import kotlin.jvm.functions.Function1

class ReportsItemsContentType(
    private val contentType: Function1<Any, Any?>,
    private val items: List<Any>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
