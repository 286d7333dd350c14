package com.branotor.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A dated event or reminder (kind "Reminder") shown in the dashboard ticker. */
@Entity(tableName = "calendar_events")
data class CalendarEvent(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String,
    val kind: String,
    val eventAt: Long,
    val remarks: String = ""
) {
    /** Throws with the message the form shows. */
    fun validate() {
        require(name.isNotBlank()) { "Enter a name" }
        require(kind.isNotBlank()) { "Choose event or reminder" }
    }
}
