/*
 * Loads holiday rows from a bundled tab-separated asset and turns them into dashboard greeting
 * slides for the current day. read parses the asset once into events, and slides filters those
 * events against today's date. A movable event's real date comes from the confirmedDate callback,
 * and fixed events use their listed date.
 */
package com.branotor.app

import android.content.Context

object IndiaHolidayCatalogue {
  private const val ASSET = "india_holidays_2026_2027.tsv"

  /**
   * Any failure, such as a missing asset or a read error, returns an empty list instead of
   * throwing.
   */
  fun read(context: Context): List<IndiaHolidayEvent> = runCatching {
    context.assets.open(ASSET).bufferedReader().useLines { lines ->
      lines
        .filter { it.isNotBlank() && !it.startsWith("#") }
        .mapNotNull { row ->
          val fields = row.split('\t')
          // Rows need four or five columns and a parsable date in the first column, otherwise they
          // are dropped.
          if (fields.size !in 4..5 || FestivalDateRules.parseIsoDate(fields[0]) == null) return@mapNotNull null
          val fixed = when {
            // Only the exact trimmed value "FIXED" marks a five-column row as fixed. Four-column
            // rows ask FestivalDateRules using the second column.
            fields.size == 5 -> fields[4].trim() == "FIXED"
            else -> !FestivalDateRules.importedIsMovable(fields[1])
          }
          IndiaHolidayEvent(fields[0], fields[1], fields[2], fields[3], fixed)
        }
        .toList()
    }
  }.getOrDefault(emptyList())

  fun slides(
    events: List<IndiaHolidayEvent>,
    now: Long,
    confirmedDate: (IndiaHolidayEvent) -> String? = { null }
  ): List<DashboardGreetingSlide> {
    val today = FestivalDateRules.dateForToday(now)
    return events
      .flatMap { event ->
        val publicDate = event.isoDate == today
        // The default callback supplies no confirmed date.
        val festivalDate = if (event.dateIsFixed) publicDate else confirmedDate(event) == today
        // A holiday slide appears only on the listed date, for PUBLIC, RESTRICTED or fixed
        // IMPORTED events.
        val holiday = when {
          !publicDate -> emptyList()
          event.classification == "PUBLIC" -> listOf(
            DashboardGreetingSlide(
              "Government Holiday - ${event.scope}",
              "Official holiday notice: ${event.name}"
            )
          )
          event.classification == "RESTRICTED" -> listOf(
            DashboardGreetingSlide(
              "Restricted Holiday - ${event.scope}",
              "Listed restricted holiday: ${event.name}"
            )
          )
          event.classification == "IMPORTED" && event.dateIsFixed -> listOf(
            DashboardGreetingSlide("Public Calendar - ${event.scope}", "Today: ${event.name}")
          )
          else -> emptyList()
        }
        // Imported events get a festival slide only when movable and confirmed for today. Other
        // events need a FESTIVAL classification, a movable date or a recognised fixed festival
        // name, and the name is cut at " (", so "Diwali (Deepavali)" greets "Happy Diwali!".
        val festival = if (!festivalDate || event.classification == "IMPORTED") when {
          festivalDate && event.classification == "IMPORTED" && !event.dateIsFixed -> listOf(
            DashboardGreetingSlide("Festival - User Confirmed", "Happy ${event.name}!")
          )
          else -> emptyList()
        } else if (event.classification == "FESTIVAL" || !event.dateIsFixed || FestivalDateRules.isFixedFestival(event.name)) listOf(
          DashboardGreetingSlide(if (event.dateIsFixed) "Festival" else "Festival - Date Confirmed", "Happy ${event.name.substringBefore(" (")}!")
        ) else emptyList()
        // Identical slides collapse, and at most 16 are returned in event order.
        holiday + festival
      }
      .distinctBy { it.title to it.message }
      .take(16)
  }
}
