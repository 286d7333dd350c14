/*
 * Maps a list index to contentType of the installment at items[index], which may be null.
 */
package com.branotor.app

internal class OfflineInsightsInstallmentContentType(private val contentType: (item: FinancialCalculations.Installment) -> Any?, private val items: List<FinancialCalculations.Installment>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
