package com.branotor.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The single settings row (id 1); weeklyOffDay is a Calendar DAY_OF_WEEK (1..7). */
@Entity(tableName = "duty_settings")
data class DutySettings(
    @PrimaryKey val id: Int = 1,
    val normalDutyStartTime: String,
    val normalDutyEndTime: String,
    val weeklyOffDay: Int
)
