/*
 * Removes one calendar event from the database through its calendar event DAO.
 */
package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.CalendarEvent

suspend fun deleteCalendarEvent(
    database: AppDatabase,
    entry: CalendarEvent
) {
    database.calendarEventDao().delete(entry)
}
