/*
 * Maps a list index to contentType of the plan at items[index], which may be null.
 */
package com.branotor.app

import com.branotor.app.data.FinancialPlan

internal class FinancialToolsPlanContentType(private val contentType: (item: FinancialPlan) -> Any?, private val items: List<FinancialPlan>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
