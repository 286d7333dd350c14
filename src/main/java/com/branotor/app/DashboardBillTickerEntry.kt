package com.branotor.app

/** Where a dashboard bill comes from; the ordinal breaks ties on the same due time. */
enum class DashboardBillSource { BILL, PLAN }

enum class DashboardDueStatus { OVERDUE, TODAY, UPCOMING }

/** An open bill for the dashboard ticker: amounts in paise, [dueAt] in millis (0 = no due date). */
data class DashboardBillTickerEntry(
    val source: DashboardBillSource,
    val sourceId: Int,
    val title: String,
    val dueAt: Long,
    val remainingPaise: Long
)
