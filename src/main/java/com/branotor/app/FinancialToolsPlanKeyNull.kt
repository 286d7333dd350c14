package com.branotor.app

// Default content type for the plan list: every item maps to null.
internal object FinancialToolsPlanKeyNull : (Any?) -> Nothing? {
    /**
     * Typed Nothing? so one object can serve wherever a nullable per-item value is expected.
     */
    override fun invoke(item: Any?): Nothing? = null
}
