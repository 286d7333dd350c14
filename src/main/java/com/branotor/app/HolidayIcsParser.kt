/*
 * Turns iCalendar text into a sorted list of holiday days, one per usable event. Input is first
 * unfolded into logical lines, then scanned with a small state machine whose variables are reset
 * at each BEGIN:VEVENT and read at END:VEVENT. Only an event's SUMMARY, DTSTART and STATUS
 * properties are used. Oversized input, input without a calendar header and too many events all
 * fail through require with an IllegalArgumentException.
 */
package com.branotor.app

import java.text.SimpleDateFormat
import java.util.Locale

object HolidayIcsParser {
  private val datePattern = Regex("^[0-9]{8}")
  private val isoPattern = Regex("[0-9]{4}-[0-9]{2}-[0-9]{2}")

  fun parse(content: String): List<HolidayCalendarDay> {
    require(content.length <= 2_000_000) { "Holiday calendar is too large" }
    require(content.contains("BEGIN:VCALENDAR", ignoreCase = true)) { "Not an iCalendar (.ics) file" }
    val lines = mutableListOf<String>()
    // Lines starting with a space or tab continue the previous (folded) line
    content.replace("\r\n", "\n").replace('\r', '\n').split('\n').forEach { line ->
      if ((line.startsWith(' ') || line.startsWith('\t')) && lines.isNotEmpty()) {
        // drop(1) removes only the single folding character, so "SUMMARY:New" followed by " Year"
        // becomes "SUMMARY:NewYear".
        lines[lines.lastIndex] = lines.last() + line.drop(1)
      } else {
        lines += line
      }
    }
    val result = mutableListOf<HolidayCalendarDay>()
    var date: String? = null
    var title: String? = null
    var cancelled = false
    var inEvent = false
    lines.forEach { line ->
      when {
        line.startsWith("BEGIN:VEVENT", ignoreCase = true) -> {
          inEvent = true
          date = null
          title = null
          cancelled = false
        }
        line.startsWith("END:VEVENT", ignoreCase = true) -> {
          // An event is kept only if it was opened, is not cancelled, has a valid date and has a
          // non-blank title. An END:VEVENT with no matching BEGIN adds nothing.
          if (inEvent && !cancelled && date != null && title?.isNotBlank() == true) {
            result += HolidayCalendarDay(date!!, title!!)
            // The check runs after adding, so at most 2000 events are accepted and the next one
            // throws.
            require(result.size <= 2_000) { "Too many calendar events" }
          }
          inEvent = false
        }
        inEvent -> {
          val colon = line.indexOf(':')
          // Lines with no colon, or a colon at the start, carry no property name and are skipped.
          if (colon <= 0) return@forEach
          // Parameters are stripped, so "DTSTART;VALUE=DATE" is handled as DTSTART.
          val property = line.substring(0, colon).substringBefore(';').uppercase()
          val value = line.substring(colon + 1)
          when (property) {
            "SUMMARY" -> title = value
              .replace("\\n", " ", ignoreCase = true)
              .replace("\\,", ",")
              .replace("\\;", ";")
              .replace("\\\\", "\\")
              .filterNot { it.isISOControl() }
              .trim()
              .take(150)
            "DTSTART" -> if (value.length >= 8 && datePattern.containsMatchIn(value)) {
              // Only the leading eight digits are used, so "20260126T090000Z" becomes "2026-01-26"
              // and the time and zone are ignored.
              val raw = value.substring(0, 8)
              val iso = "${raw.substring(0, 4)}-${raw.substring(4, 6)}-${raw.substring(6, 8)}"
              if (isoPattern.matches(iso) && validDate(iso)) date = iso
            }
            "STATUS" -> if (value.startsWith("CANCELLED", ignoreCase = true)) cancelled = true
          }
        }
      }
    }
    // Duplicates by date and case-insensitive title keep the first one. ISO strings sort in date
    // order.
    return result
      .distinctBy { it.isoDate to it.title.lowercase() }
      .sortedWith(compareBy(HolidayCalendarDay::isoDate, HolidayCalendarDay::title))
  }

  /**
   * Non-lenient parsing rejects impossible dates such as "2026-02-30", and any exception yields
   * false.
   */
  private fun validDate(value: String): Boolean = try {
    SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }.parse(value) != null
  } catch (e: Throwable) {
    false
  }
}
