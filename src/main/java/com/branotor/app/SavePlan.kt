/*
 * Saves a plan, treating id 0 as a new row to insert and any other id as an update.
 */
package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.FinancialPlan

internal suspend fun savePlan(db: AppDatabase, updated: FinancialPlan) {
    val dao = db.financialPlanDao()
    if (updated.id == 0) dao.insert(updated) else dao.update(updated)
}
