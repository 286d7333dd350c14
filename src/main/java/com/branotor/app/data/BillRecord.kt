package com.branotor.app.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** One bill of a [BillAccount]; amounts are in paise. */
@Entity(
    tableName = "bill_record",
    foreignKeys = [ForeignKey(entity = BillAccount::class, parentColumns = ["id"], childColumns = ["accountId"])],
    indices = [Index("accountId")]
)
data class BillRecord(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val accountId: Int,
    val billDate: Long,
    val dueDate: Long? = null,
    val amountPaise: Long,
    val paidPaise: Long = 0L,
    val reference: String = "",
    val note: String = "",
    val createdAt: Long = System.currentTimeMillis(),
    val paymentDate: Long? = null,
    val paymentMethod: String = "",
    val paymentOther: String = ""
) {
    fun validate() {
        require(amountPaise > 0) { "Enter an amount above zero" }
        require(paidPaise in 0..amountPaise) { "Paid amount must be between zero and the bill amount" }
        require(dueDate == null || dueDate >= billDate) { "Due date is before the bill date" }
    }
}
