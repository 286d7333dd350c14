/*
 * Keeps at most one custom greeting per calendar day in private shared preferences, keyed by the
 * prefix plus the day's date. Reads drop blank values, so a blank entry behaves like no entry.
 * Saves and removals write synchronously and throw if the write fails.
 */
package com.branotor.app

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object GreetingSchedule {
    private const val PREFERENCES = "branotor_manual_day_greetings"
    private const val KEY_PREFIX = "day_"

    /**
     * Uses the device's default time zone, so any two instants on one local day share a key;
     * Locale.US keeps the digits ASCII.
     */
    private fun dateKey(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(millis))

    fun forDate(context: Context, millis: Long): String? =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getString(KEY_PREFIX + dateKey(millis), null)
            ?.takeIf { it.isNotBlank() }

    /**
     * Skips other keys and non-string values, and returns bare date strings as keys.
     */
    fun all(context: Context): Map<String, String> =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .all
            .mapNotNull { (key, value) ->
                if (!key.startsWith(KEY_PREFIX) || value !is String || value.isBlank()) null
                else key.removePrefix(KEY_PREFIX) to value
            }
            .toMap()

    fun save(context: Context, millis: Long, message: String) {
        val clean = message.trim()
        // Trims first, so a message of 300 characters plus surrounding spaces passes; a blank or
        // longer message throws IllegalArgumentException.
        require(clean.isNotBlank() && clean.length <= 300)
        check(
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_PREFIX + dateKey(millis), clean)
                .commit()
        ) { "Greeting not saved" }
    }

    fun remove(context: Context, millis: Long) {
        check(
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .edit()
                .remove(KEY_PREFIX + dateKey(millis))
                .commit()
        ) { "Greeting not removed" }
    }
}
