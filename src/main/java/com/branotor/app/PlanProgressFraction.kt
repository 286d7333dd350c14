/*
 * Gives a plan's paid-to-target ratio clamped to 0..1, such as 5000 of 20000 giving 0.25.
 */
package com.branotor.app

import com.branotor.app.data.FinancialPlan
import kotlin.ranges.coerceIn

internal class PlanProgressFraction(private val plan: FinancialPlan) : () -> Float {
    /**
     * A target of zero or below is divided as 1, so the ratio never divides by zero.
     */
    override fun invoke(): Float = (plan.paidPaise.toDouble() / plan.targetPaise.coerceAtLeast(1L)).toFloat().coerceIn(0f, 1f)
}
