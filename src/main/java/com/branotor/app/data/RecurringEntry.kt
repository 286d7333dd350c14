package com.branotor.app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recurring_entries")
data class RecurringEntry(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val accountId: Int,
    val type: String,
    val amount: Double,
    val category: String,
    val paymentMethod: String,
    val note: String,
    val frequency: String,
    val startDate: Long,
    val endDate: Long? = null,
    // RecurringEntryDao.getDueEntries reads "nextExecutionDate".
    @ColumnInfo(name = "nextExecutionDate") val nextRunAt: Long,
    val isEnabled: Boolean = true,
    val lastGeneratedAt: Long? = null
)
