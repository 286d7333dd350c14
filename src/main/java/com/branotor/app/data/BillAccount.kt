package com.branotor.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bill_account")
data class BillAccount(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String,
    val kind: String,
    val details: String = "",
    val createdAt: Long = System.currentTimeMillis()
) {
    fun validate() {
        require(name.isNotBlank()) { "Enter an account name" }
    }
}
