package com.branotor.app

/** One all-day event read from an .ics calendar. */
data class HolidayCalendarDay(val isoDate: String, val title: String)
