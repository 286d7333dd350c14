/*
 * Turns register input into numbers and back. "HH:mm" strings become minutes past midnight,
 * intervals wrap across midnight, and "dd/MM/yyyy" dates are parsed strictly. Overtime money is
 * held as whole paise in Long and BigDecimal values, with rounding only where a rate is applied to
 * minutes. overtimeAmount is the single source of an entry's amount, and the totals, status and
 * payment-toggle helpers all build on it.
 */
package com.branotor.app

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal fun registerTimeMinutes(value: String): Int? {
    // Only zero-padded 24-hour times pass, so "7:05" and "24:00" give null, while "07:05" gives
    // 425.
    if (!value.matches(Regex("^([01]\\d|2[0-3]):[0-5]\\d$"))) return null
    return value.take(2).toInt() * 60 + value.substring(3, 5).toInt()
}

internal fun registerIntervalMinutes(start: String, end: String): Int? {
    val startMinutes = registerTimeMinutes(start) ?: return null
    val endMinutes = registerTimeMinutes(end) ?: return null
    // Adding a day keeps overnight spans positive: 22:00 to 02:00 is (120 - 1320 + 1440) % 1440 =
    // 240.
    val minutes = (endMinutes - startMinutes + 1_440) % 1_440
    // Equal start and end give 0, which is reported as null rather than as a full day.
    return minutes.takeIf { it > 0 }
}

internal fun parseRegisterDate(value: String): Date? {
    if (!value.matches(Regex("\\d{2}/\\d{2}/\\d{4}"))) return null
    // Non-lenient parsing rejects dates such as 31/02/2024, and the index check makes the whole
    // string count, not just a prefix.
    val position = ParsePosition(0)
    return SimpleDateFormat("dd/MM/yyyy", Locale.US).apply {
        isLenient = false
    }.parse(value, position)?.takeIf { position.index == value.length }
}

internal fun registerDurationLabel(minutes: Long): String {
    // For example, 125 gives "2h 5m".
    return "${minutes / 60}h ${minutes % 60}m"
}

internal fun calculateOvertimeTotals(entries: List<OvertimeEntryEntity>): OvertimeTotals {
    var amount = BigDecimal.ZERO
    var paid = BigDecimal.ZERO
    var due = BigDecimal.ZERO
    var minutes = 0L
    var ratedEntries = 0
    var attentionCount = 0
    entries.forEach {
        val entryAmount = overtimeAmount(it)
        val entryPaid = it.paidPaise.coerceAtLeast(0L)
        amount = amount.add(entryAmount.toBigDecimal())
        paid = paid.add(entryPaid.toBigDecimal())
        // Overpayment on one entry is clamped to zero, so it never reduces what another entry
        // still owes.
        due = due.add((entryAmount - entryPaid).coerceAtLeast(0L).toBigDecimal())
        minutes += it.overtimeMinutes.coerceAtLeast(0)
        if (it.hourlyRatePaise > 0) ratedEntries += 1
        if (entryAmount > entryPaid) attentionCount += 1
    }
    return OvertimeTotals(
        minutes,
        amount,
        paid,
        due,
        ratedEntries,
        attentionCount,
    )
}

/**
 * The input is a paise count, so 12345 becomes "123.45"; UNNECESSARY throws if rounding would be
 * needed.
 */
internal fun registerMoneyTotal(paise: BigDecimal): String =
    paise.movePointLeft(2).setScale(2, RoundingMode.UNNECESSARY).toPlainString()

/**
 * The branches are checked in order, so a missing rate wins over every amount-based status.
 */
internal fun overtimePaymentStatus(entry: OvertimeEntryEntity): String = when {
    entry.hourlyRatePaise <= 0 -> "Rate not set"
    overtimeAmount(entry) <= 0 -> "No amount due"
    entry.paidPaise >= overtimeAmount(entry) -> "Paid"
    entry.paidPaise > 0 -> "Part paid"
    else -> "Pending"
}

internal fun overtimeWithPaymentStatus(
    entry: OvertimeEntryEntity,
    paid: Boolean,
): OvertimeEntryEntity? {
    val due = overtimeAmount(entry)
    // Toggling is refused when there is no rate, nothing is due, or the recorded payment lies
    // outside 0..due.
    if (entry.hourlyRatePaise <= 0 || due <= 0 || entry.paidPaise !in 0..due) return null
    return entry.copy(paidPaise = if (paid) due else 0L)
}

/**
 * The Long is read as hundredths, so 150 gives "1.50".
 */
internal fun overtimeMoney(value: Long): String = BigDecimal.valueOf(value, 2).toPlainString()

internal fun overtimeAmount(entry: OvertimeEntryEntity): Long {
    // The per-hour rate is scaled to minutes: a rate of 12000 for 90 minutes gives 12000 * 90 / 60
    // = 18000, and a rate of 100 for 1 minute gives 1.67, which rounds up to 2.
    val amount = entry.hourlyRatePaise.coerceAtLeast(0L).toBigDecimal()
        .multiply(entry.overtimeMinutes.coerceAtLeast(0).toBigDecimal())
        .divide(BigDecimal.valueOf(60), 0, RoundingMode.HALF_UP)
    // Capping at Long.MAX_VALUE stops longValueExact from throwing on huge rates.
    return amount.min(Long.MAX_VALUE.toBigDecimal()).longValueExact()
}

internal fun dutyTimeBreakdown(
    start: String,
    end: String,
    normalStart: String,
    normalEnd: String,
): DutyTimeBreakdown? {
    val shiftStart = registerTimeMinutes(start) ?: return null
    val duration = registerIntervalMinutes(start, end) ?: return null
    val normalShiftStart = registerTimeMinutes(normalStart) ?: return null
    val normalShiftEnd = registerTimeMinutes(normalEnd) ?: return null
    // The normal shift must not cross midnight.
    if (normalShiftEnd <= normalShiftStart) return null
    // shiftEnd can pass 1440 for overnight duty, so it stays on the same minute axis as the normal
    // window.
    val shiftEnd = shiftStart + duration
    // The values are the duration, minutes before normal start, minutes after normal end, start
    // lateness and early leaving. For normal hours 09:00-17:00 and duty from 08:00 to 18:30, they
    // are 630, 60, 90, 0 and 0.
    return DutyTimeBreakdown(
        duration,
        (minOf(shiftEnd, normalShiftStart) - shiftStart).coerceAtLeast(0),
        (shiftEnd - maxOf(shiftStart, normalShiftEnd)).coerceAtLeast(0),
        (minOf(shiftStart, normalShiftEnd) - normalShiftStart)
            .coerceAtLeast(0),
        (normalShiftEnd - maxOf(shiftEnd, normalShiftStart))
            .coerceAtLeast(0),
    )
}
