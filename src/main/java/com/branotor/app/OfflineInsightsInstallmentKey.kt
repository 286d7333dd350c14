/*
 * Maps a list index to key of the installment at items[index]; an index out of range throws.
 */
package com.branotor.app

internal class OfflineInsightsInstallmentKey(private val key: (item: FinancialCalculations.Installment) -> Any, private val items: List<FinancialCalculations.Installment>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
