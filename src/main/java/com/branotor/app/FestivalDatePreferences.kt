/*
 * Keeps the date the user confirmed for each movable festival in app-private shared preferences,
 * one entry per FestivalDateRules.key of the event.
 */
package com.branotor.app

import android.content.Context

/** The dates the user confirmed for movable festivals, one per year and festival. */
object FestivalDatePreferences {
    private const val PREFERENCES = "branotor_festival_dates"

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * A stored text that FestivalDateRules.parseIsoDate rejects reads as null, as if nothing were
     * confirmed.
     */
    fun confirmedDate(context: Context, event: IndiaHolidayEvent): String? =
        prefs(context).getString(FestivalDateRules.key(event), null)?.takeIf { FestivalDateRules.parseIsoDate(it) != null }

    fun confirm(context: Context, event: IndiaHolidayEvent, isoDate: String) {
        require(FestivalDateRules.allowableConfirmedDate(event.isoDate, isoDate)) {
            "Select a date within 45 days of the listed date and the same year."
        }
        // commit writes synchronously and returns false on failure, which check turns into an
        // exception.
        check(prefs(context).edit().putString(FestivalDateRules.key(event), isoDate).commit()) { "Date not saved" }
    }
}
