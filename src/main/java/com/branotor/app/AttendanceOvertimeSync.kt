package com.branotor.app

import java.math.BigDecimal
import java.math.RoundingMode

// Basic pay plus DA and special allowance (in basis points), spread over 26 days of 8 hours, at double rate.
fun monthlyOvertimeRatePaise(settings: OvertimeSalarySettings?, date: Long): Long {
    // A missing settings object or a non-positive basic salary gives a rate of zero.
    settings ?: return 0L
    if (settings.basicSalaryPaise <= 0) return 0L
    val multiplier = BigDecimal.valueOf(10_000L + settings.specialAllowanceBasisPoints + settings.daBasisPoints)
    // Example: basic 3,000,000 paise with DA 5000 bp gives 4,500,000 / 26 / 8 × 2 ≈ 43,269 paise
    // per hour. The clamp keeps longValueExact from throwing.
    return BigDecimal.valueOf(settings.basicSalaryPaise)
        .multiply(multiplier)
        .divide(BigDecimal.valueOf(10_000L), 12, RoundingMode.HALF_UP)
        .divide(BigDecimal.valueOf(26L), 12, RoundingMode.HALF_UP)
        .divide(BigDecimal.valueOf(8L), 12, RoundingMode.HALF_UP)
        .multiply(BigDecimal.valueOf(2L))
        .setScale(0, RoundingMode.HALF_UP)
        .coerceIn(BigDecimal.ZERO, BigDecimal.valueOf(100_000_000_000L))
        .longValueExact()
}
