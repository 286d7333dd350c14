/*
 * Click handler that stores its plan in the shared editing state, replacing any plan held there.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState
import com.branotor.app.data.FinancialPlan

internal class EditPlanAction(
    private val plan: FinancialPlan,
    private val editing: MutableState<FinancialPlan?>
) : () -> Unit {
    override fun invoke() {
        editing.value = plan
    }
}
