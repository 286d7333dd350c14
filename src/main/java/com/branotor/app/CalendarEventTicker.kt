/*
 * Builds dashboard text for calendar events: picks the events from the start of today onward in
 * time order, then renders each as a one-line ticker string or a title and body slide. Every date
 * is formatted with the same private helper, so all output uses fixed English month names and
 * AM/PM markers. No state is kept between calls.
 */
package com.branotor.app

import com.branotor.app.data.CalendarEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object CalendarEventTicker {
    /**
     * Uses the device's default time zone, so midnight is local midnight.
     */
    fun startOfDay(millis: Long): Long = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    fun upcoming(events: List<CalendarEvent>, now: Long): List<CalendarEvent> {
        // The window opens at local midnight rather than at now, so an event at 09:00 today is
        // still kept when now is 15:00.
        val windowStart = startOfDay(now)
        return events
            .filter { it.eventAt >= windowStart }
            .sortedWith(compareBy<CalendarEvent> { it.eventAt }.thenBy { it.id })
    }

    fun tickerText(event: CalendarEvent): String {
        val label = if (event.kind == "Reminder") "🔔 REMINDER" else "📅 EVENT"
        return buildString {
            append(label)
            append(" · ")
            append(event.name.trim())
            append(" · ")
            append(format(event.eventAt, "dd MMM yyyy, hh:mm a"))
            // Remarks are added only when they are not blank after trimming, and are cut to 110
            // characters.
            event.remarks.trim().takeIf { it.isNotEmpty() }?.let {
                append(" · ")
                append(it.take(110))
            }
        }
    }

    fun slide(event: CalendarEvent): DashboardGreetingSlide {
        val title = "${event.kind} · ${format(event.eventAt, "dd MMM")}"
        val body = buildString {
            append(event.name.trim())
            append(" · ")
            append(format(event.eventAt, "hh:mm a"))
            event.remarks.trim().takeIf { it.isNotEmpty() }?.let {
                append(" · ")
                // The slide body allows 90 characters of remarks, fewer than the 110 the ticker
                // allows.
                append(it.take(90))
            }
        }
        return DashboardGreetingSlide(title, body)
    }

    /**
     * A new formatter is built on each call, so no SimpleDateFormat instance is shared between
     * threads.
     */
    private fun format(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.US).format(Date(millis))
}
