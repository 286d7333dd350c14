package com.branotor.app

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One overtime register row; date is dd/MM/yyyy, money is in paise and the rate is per hour.
 * Rows made from attendance carry sourceKey "att:<date>".
 */
@Entity(tableName = "overtime_entries")
data class OvertimeEntryEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val date: String,
    val year: Int,
    val month: Int,
    val overtimeMinutes: Int,
    val hourlyRatePaise: Long = 0L,
    val paidPaise: Long = 0L,
    val sourceKey: String = "",
    val createdAt: Long = System.currentTimeMillis()
)
