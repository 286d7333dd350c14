/*
 * Polls each minute once the database is ready at start. When the dashboard month start changes,
 * it reloads data and increments refreshKey.
 */
package com.branotor.app

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

internal suspend fun MainActivity.monitorMonthRefresh() {
    if (!databaseReady) return
    var visibleMonthStart = dashboardMonthBounds().first
    while (true) {
        delay(60_000L)
        val currentMonthStart = dashboardMonthBounds().first
        if (currentMonthStart == visibleMonthStart) continue
        val previousMonthStart = visibleMonthStart
        try {
            refreshData()
            // The marker moves to the new month only after refreshData succeeds, so a failed
            // reload is retried on the next poll.
            visibleMonthStart = currentMonthStart
            refreshKey++
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the loop stops instead of being treated as a failed
            // refresh.
            throw e
        } catch (e: Exception) {
            // Restore the previous month marker so the next polling cycle retries the refresh.
            visibleMonthStart = previousMonthStart
        }
    }
}
