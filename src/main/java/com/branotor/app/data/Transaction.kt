package com.branotor.app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One income or expense entry. category holds the subcategory name, not its id. */
@Entity(tableName = "transactions")
data class Transaction(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val accountId: Int,
    val type: String,
    val amount: Double,
    val category: String,
    // The DAOs' SQL sorts and filters on "date".
    @ColumnInfo(name = "date") val transactionDate: Long,
    val paymentMethod: String,
    val note: String
)
