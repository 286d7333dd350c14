/*
 * Key function that ignores its argument and always returns null.
 */
package com.branotor.app

object NoItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
