/*
 * Turns yyyy-MM-dd strings into epoch milliseconds, keeps and orders dated bills that still have
 * money left to pay, and sorts a due time into a status with its display text.
 */
package com.branotor.app

import java.text.SimpleDateFormat
import java.util.Locale

object DashboardBillTicker {
    fun parsePlanDueDate(iso: String): Long? {
        // The regex requires exactly 4-2-2 digits, and non-lenient parsing then rejects an
        // impossible month or day such as 13 or 32.
        if (!iso.matches(Regex("[0-9]{4}-[0-9]{2}-[0-9]{2}"))) return null
        return runCatching {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }.parse(iso)?.time
        }.getOrNull()
    }

    /**
     * Bills with dueAt or remainingPaise of 0 or less are dropped. Ties on dueAt fall back to
     * source order, then sourceId.
     */
    fun allOpenBills(bills: List<DashboardBillTickerEntry>): List<DashboardBillTickerEntry> =
        bills.asSequence()
            .filter { it.dueAt > 0L && it.remainingPaise > 0L }
            .sortedWith(compareBy<DashboardBillTickerEntry> { it.dueAt }.thenBy { it.source.ordinal }.thenBy { it.sourceId })
            .toList()

    /**
     * The ranges are half-open: a dueAt equal to todayStart is TODAY, and one equal to
     * nextDayStart is UPCOMING.
     */
    fun status(dueAt: Long, todayStart: Long, nextDayStart: Long): DashboardDueStatus = when {
        dueAt < todayStart -> DashboardDueStatus.OVERDUE
        dueAt < nextDayStart -> DashboardDueStatus.TODAY
        else -> DashboardDueStatus.UPCOMING
    }

    fun statusLabel(status: DashboardDueStatus): String = when (status) {
        DashboardDueStatus.OVERDUE -> "OVERDUE"
        DashboardDueStatus.TODAY -> "DUE TODAY"
        DashboardDueStatus.UPCOMING -> "UPCOMING BILL"
    }
}
