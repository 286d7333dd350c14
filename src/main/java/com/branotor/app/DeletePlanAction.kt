/*
 * Click handler that marks its plan for deletion by storing it in the shared deleting state.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState
import com.branotor.app.data.FinancialPlan

internal class DeletePlanAction(
    private val plan: FinancialPlan,
    private val deleting: MutableState<FinancialPlan?>
) : () -> Unit {
    override fun invoke() {
        deleting.value = plan
    }
}
