/*
 * Maps a list index to key applied to the plan at items[index].
 */
package com.branotor.app

import com.branotor.app.data.FinancialPlan

internal class FinancialToolsPlanKey(private val key: (item: FinancialPlan) -> Any, private val items: List<FinancialPlan>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
