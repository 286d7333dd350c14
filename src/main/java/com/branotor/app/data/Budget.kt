package com.branotor.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A monthly spending limit for one category; a null accountId covers every account. */
@Entity(tableName = "budgets")
data class Budget(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val category: String,
    val amount: Double,
    val month: Int,
    val year: Int,
    val accountId: Int? = null
)
