/*
 * Holds the date rules for Indian festivals whose dates move from year to year. ISO strings are
 * turned into UTC-midnight millis, so subtracting two of them gives whole days. canonicalName
 * gives one spelling-independent name that key and importedIsMovable build on. shouldPrompt
 * combines the day count, the confirmed date and the snooze date to decide whether to ask the user
 * for the confirmed date.
 */
package com.branotor.app

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date rules for movable Indian festivals: ISO date parsing, canonical festival names and
 * when to prompt for a confirmed date.
 */
object FestivalDateRules {
    const val PROMPT_DAYS_AHEAD = 7      // prompt when festival is 0..7 days away
    const val PROMPT_DAYS_AFTER = 2       // still prompt up to this many days after the date
    /**
     * Largest distance in days that allowableConfirmedDate accepts between the tentative and
     * chosen dates.
     */
    const val MAX_DATE_SHIFT_DAYS = 45

    private const val MILLIS_PER_DAY = 86_400_000L

    /**
     * Builds a new strict formatter on each call, so callers never share formatter state.
     */
    private fun utcFormat(): SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            isLenient = false
            timeZone = TimeZone.getTimeZone("UTC")
        }

    /**
     * Returns UTC-midnight millis, or null. The regex requires the zero-padded shape, and the
     * strict parse rejects impossible dates such as 2023-02-30.
     */
    fun parseIsoDate(iso: String): Long? {
        if (!iso.matches(Regex("\\d{4}-\\d{2}-\\d{2}"))) return null
        return runCatching { utcFormat().parse(iso)?.time }.getOrNull()
    }

    /**
     * No time zone is set here, so this gives the device's local calendar date rather than the UTC
     * date.
     */
    fun dateForToday(now: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(now))

    /**
     * Both dates parse to UTC midnight, so the division is exact: target 2024-03-25 on local day
     * 2024-03-20 gives 5, and a past date gives a negative count.
     */
    fun daysUntil(iso: String, now: Long): Int? {
        val target = parseIsoDate(iso) ?: return null
        val today = parseIsoDate(dateForToday(now)) ?: return null
        return ((target - today) / (MILLIS_PER_DAY)).toInt()
    }

    /** Confirmed date may only move within the same Gregorian year and ≤ 45 days from the tentative date. */
    fun allowableConfirmedDate(tentative: String, chosen: String): Boolean {
        val t = parseIsoDate(tentative) ?: return false
        val c = parseIsoDate(chosen) ?: return false
        // Compares the four-digit year prefixes, so tentative 2024-12-20 and chosen 2025-01-05 are
        // rejected even though they are only 16 days apart.
        if (tentative.take(4) != chosen.take(4)) return false
        val days = kotlin.math.abs((c - t) / MILLIS_PER_DAY)
        return days <= MAX_DATE_SHIFT_DAYS
    }

    /** Year plus canonical name, so spelling variants (e.g. Id ul Fitr vs Eid-ul-Fitr) share a key. */
    fun key(event: IndiaHolidayEvent): String = event.isoDate.take(4) + ":" + canonicalName(event.name)

    fun canonicalName(raw: String): String {
        val s = raw.lowercase(Locale.ROOT)
        // Brackets are dropped first, then runs of other characters become single spaces:
        // "Id-ul-Fitr (Ramzan Id)" becomes "id ul fitr".
        val stripped = s.replace(Regex("\\([^)]*\\)"), "")
            .replace(Regex("[^a-z0-9]+"), " ")
            .trim()
        // First matching alias wins; anything unknown becomes a hyphenated slug.
        return when {
            stripped.contains("id ul fitr") || stripped.contains("eid ul fitr") ||
                stripped.contains("eid al fitr") || stripped.contains("eid fitr") -> "eid-fitr"
            stripped.contains("id ul zuha") || stripped.contains("eid ul adha") ||
                stripped.contains("bakrid") || stripped.contains("eid adha") -> "eid-adha"
            stripped.contains("id e milad") || stripped.contains("eid milad") ||
                stripped.contains("milad un nabi") -> "eid-milad"
            stripped.contains("janmashtami") || stripped.contains("krishna janmashtami") -> "janmashtami"
            stripped.contains("raksha bandhan") || stripped.contains("raksha bandh") -> "raksha-bandhan"
            stripped.contains("maha shivratri") || stripped.contains("mahashivratri") -> "maha-shivratri"
            stripped.contains("guru nanak jayanti") || stripped.contains("guru nanak birthday") -> "guru-nanak"
            stripped.contains("deepavali") || stripped.contains("diwali") -> "diwali"
            // && binds tighter than ||, so any name containing "dhulandi" matches. The
            // word-boundary check keeps "holiday" from matching, and names containing "holika"
            // fall through.
            stripped.contains("dhulandi") || Regex("\\bholi\\b").containsMatchIn(stripped) && !stripped.contains("holika") -> "holi"
            stripped.contains("dussehra") || stripped.contains("vijayadashami") -> "dussehra"
            stripped.contains("ram navami") -> "ram-navami"
            stripped.contains("maha vir jayanti") || stripped.contains("mahavir jayanti") -> "mahavir-jayanti"
            stripped.contains("buddha purnima") -> "buddha-purnima"
            stripped.contains("muharram") -> "muharram"
            stripped.contains("ganesh chaturthi") -> "ganesh-chaturthi"
            stripped.contains("basant panchami") || stripped.contains("vasant panchami") -> "basant-panchami"
            stripped.contains("chhath") -> "chhath-puja"
            stripped.contains("onam") -> "onam"
            stripped.contains("navratri") -> "navratri"
            stripped.contains("govardhan") -> "govardhan-puja"
            stripped.contains("bhai dooj") || stripped.contains("bhaiya dooj") -> "bhai-dooj"
            stripped.contains("karwa chauth") || stripped.contains("karva chauth") -> "karwa-chauth"
            stripped.contains("rath yatra") -> "rath-yatra"
            else -> stripped.replace(' ', '-').take(90)
        }
    }

    /** Christmas and New Year's Day, which always fall on the same Gregorian date. */
    fun isFixedFestival(name: String): Boolean {
        val n = name.lowercase(Locale.ROOT)
        // Both apostrophe forms are checked because the name is only lowercased here, not stripped
        // like in canonicalName.
        return "christmas" in n || "new years day" in n || "new year's day" in n
    }

    /** Whether an imported festival's date moves from year to year. */
    fun importedIsMovable(name: String): Boolean {
        // The set repeats every named result of canonicalName, so any alias match counts as
        // movable.
        val key = canonicalName(name)
        if (key in setOf(
                "eid-fitr", "eid-adha", "eid-milad", "janmashtami", "raksha-bandhan",
                "maha-shivratri", "guru-nanak", "diwali", "holi", "dussehra",
                "ram-navami", "mahavir-jayanti", "buddha-purnima", "muharram",
                "ganesh-chaturthi", "basant-panchami", "chhath-puja", "onam",
                "navratri", "govardhan-puja", "bhai-dooj", "karwa-chauth", "rath-yatra"
            )
        ) return true
        // The second pass checks the raw lowercased name for festivals that canonicalName only
        // slugs.
        val n = name.lowercase(Locale.ROOT)
        return listOf(
            "holika dahan", "durga puja", "gudi padwa", "ugadi", "cheti chand", "dolyatra",
            "jamat ul vida", "jamat-ul-vida", "ashura", "rakhi", "sharad purnima",
            "guru gobind singh", "guru ravidas", "guru tegh bahadur", "navroz",
            "parsi new year", "hazrat ali", "dayanand saraswati", "ramadan",
            "mahashtami", "mahanavami", "valmiki jayanti", "bihu"
        ).any { it in n }
    }

    /**
     * Checks run from cheapest to dearest; a fixed or already-confirmed event never prompts.
     */
    fun shouldPrompt(event: IndiaHolidayEvent, now: Long, confirmed: String?, snoozedUntil: String?): Boolean {
        if (event.dateIsFixed) return false
        if (!confirmed.isNullOrBlank()) return false
        val days = daysUntil(event.isoDate, now) ?: return false
        // Both ends are inclusive: prompting runs from 7 days before the date through 2 days after
        // it, and a date 8 days away returns false.
        if (days !in -PROMPT_DAYS_AFTER..PROMPT_DAYS_AHEAD) return false
        if (snoozedUntil != null) {
            val today = dateForToday(now)
            // Zero-padded ISO strings sort the same way as dates. A snooze that ends today has
            // expired, so the prompt shows again.
            if (today < snoozedUntil) return false
        }
        return true
    }

    /** ISO date of the day after [now]. */
    fun nextDayIso(now: Long): String {
        // Uses the default-zone Calendar, so adding a day to 31 December rolls over into the next
        // year.
        val cal = Calendar.getInstance().apply { timeInMillis = now }
        cal.add(Calendar.DAY_OF_YEAR, 1)
        return dateForToday(cal.timeInMillis)
    }
}
