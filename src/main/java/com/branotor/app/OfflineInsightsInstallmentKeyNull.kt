package com.branotor.app

// Default content type for the installment list: every item maps to null.
internal object OfflineInsightsInstallmentKeyNull : (Any?) -> Nothing? {
    /**
     * Typed Nothing? so one object fits any nullable per-item slot.
     */
    override fun invoke(item: Any?): Nothing? = null
}
