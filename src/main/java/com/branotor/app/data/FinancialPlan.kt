package com.branotor.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A saving goal; amounts are in paise, dueDate is yyyy-MM-dd or blank. */
@Entity(tableName = "financial_plans")
data class FinancialPlan(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val title: String,
    val targetPaise: Long,
    val paidPaise: Long = 0L,
    val dueDate: String = "",
    val notes: String = ""
)
