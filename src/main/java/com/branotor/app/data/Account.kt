package com.branotor.app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * currentBalance is kept equal to openingBalance + income - expense by the AccountDao writes
 * that change transactions.
 */
@Entity(tableName = "accounts")
data class Account(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String,
    val openingBalance: Double = 0.0,
    // AccountDao.updateBalance writes the "balance" column.
    @ColumnInfo(name = "balance") val currentBalance: Double = openingBalance
)
