package com.branotor.app

import kotlin.ranges.coerceIn

/**
 * Scroll speed used to convert text width (px) to animation duration (ms).
 * At 72 ms/dp, 10 seconds = ~139 dp = ~417 px on xxhdpi.
 */
internal const val ROYAL_TICKER_MILLISECONDS_PER_DP = 72.0

fun royalTickerDurationMs(measuredWidthPx: Int, density: Float): Int {
    if (measuredWidthPx <= 0) return 6000
    // Density is floored at 0.5 so the division stays finite. Example: 300 px at density 3 gives
    // 100 dp, which is 7200 ms.
    val sourceDp = measuredWidthPx.toDouble() / density.toDouble().coerceAtLeast(0.5)
    return (sourceDp * ROYAL_TICKER_MILLISECONDS_PER_DP)
        .coerceIn(350.0, Int.MAX_VALUE.toDouble())
        .toInt()
}
