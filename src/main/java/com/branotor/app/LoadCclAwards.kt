/*
 * Returns the result of cclAwardDao().all(), suspending the caller until it completes.
 */
package com.branotor.app

import com.branotor.app.data.AppDatabase

internal suspend fun loadCclAwards(database: AppDatabase) = database.cclAwardDao().all()
