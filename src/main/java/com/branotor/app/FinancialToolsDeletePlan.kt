/*
 * Suspends while the financial plan DAO deletes the given plan.
 */
package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.FinancialPlan

internal suspend fun deletePlan(database: AppDatabase, plan: FinancialPlan) {
    database.financialPlanDao().delete(plan)
}
