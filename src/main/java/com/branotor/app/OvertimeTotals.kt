package com.branotor.app

import java.math.BigDecimal

/** Sums of an overtime register (calculateOvertimeTotals); money in paise. */
data class OvertimeTotals(
    val minutes: Long,
    val amount: BigDecimal,
    val paid: BigDecimal,
    val due: BigDecimal,
    val ratedEntries: Int,
    val attentionCount: Int
)
