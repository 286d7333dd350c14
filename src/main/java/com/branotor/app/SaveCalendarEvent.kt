package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.CalendarEvent

suspend fun saveCalendarEvent(
    candidate: CalendarEvent,
    database: AppDatabase
) {
    // An id of 0 marks an event that has not been stored yet
    if (candidate.id == 0) {
        database.calendarEventDao().insert(candidate)
    } else {
        // Any nonzero id, including a negative one, is treated as an existing row.
        database.calendarEventDao().update(candidate)
    }
}
