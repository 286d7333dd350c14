package com.branotor.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Transactions refer to a subcategory by its name (transactions.category). */
@Entity(tableName = "subcategories")
data class Subcategory(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val accountId: Int,
    val name: String
)
