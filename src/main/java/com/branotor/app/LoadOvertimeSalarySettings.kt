/*
 * Reads overtime salary settings from the database's salary DAO, possibly null.
 */
package com.branotor.app

import com.branotor.app.data.AppDatabase

internal suspend fun loadOvertimeSalarySettings(db: AppDatabase): OvertimeSalarySettings? =
    db.overtimeSalaryDao().get()
