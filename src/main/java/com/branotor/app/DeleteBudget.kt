/*
 * Deletes the given budget row through the database's budget DAO.
 */
package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Budget

internal suspend fun deleteBudget(
    database: AppDatabase,
    pending: Budget,
) {
    database.budgetDao().deleteBudget(pending)
}
