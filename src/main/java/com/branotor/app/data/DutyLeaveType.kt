package com.branotor.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** getAllLeaveTypes lists active types, defaults first. */
@Entity(tableName = "duty_leave_types")
data class DutyLeaveType(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String,
    val isActive: Boolean = true,
    val isDefault: Boolean = false
)
