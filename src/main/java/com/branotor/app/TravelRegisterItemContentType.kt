package com.branotor.app

// Default content type for the travel register list items: none.
object TravelRegisterItemContentType : (Any?) -> Nothing? {

    /**
     * Every item maps to null, so all rows share one content type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
