package com.branotor.app

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One overtime register row; date is dd/MM/yyyy, money is in paise and the rate is per hour.
 * Rows made from attendance carry sourceKey "att:<date>". work, duty and remarks are the register's
 * texts (the screen searches them; the payment dialog keeps its notes in remarks).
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
    val createdAt: Long = System.currentTimeMillis(),
    val work: String = "",
    val duty: String = "",
    val remarks: String = ""
)
