package com.branotor.app

// Default content type: no item has one.
object NullItemLambda :
    (Any?) -> Nothing? {

    /**
     * Ignores its argument, so every item shares one null content type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
