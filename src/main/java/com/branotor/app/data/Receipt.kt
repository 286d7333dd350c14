package com.branotor.app.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** A stored PDF, JPEG or PNG file, optionally linked to a [BillAccount] through billId. */
@Entity(
    tableName = "receipts",
    foreignKeys = [ForeignKey(entity = BillAccount::class, parentColumns = ["id"], childColumns = ["billId"])],
    indices = [Index("billId")]
)
data class Receipt(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val title: String,
    val mime: String,
    val content: ByteArray,
    val createdAt: Long,
    val billId: Int?
) {
    fun validate() {
        require(title.isNotBlank()) { "Enter a receipt title" }
        require(content.isNotEmpty()) { "The file is empty" }
    }

    // A data class compares arrays by identity; two receipts are equal when their bytes are.
    override fun equals(other: Any?): Boolean = other is Receipt && id == other.id && title == other.title &&
        mime == other.mime && content.contentEquals(other.content) && createdAt == other.createdAt && billId == other.billId

    override fun hashCode(): Int = 31 * id + content.contentHashCode()
}

/** A receipt without its file bytes, for lists. */
data class ReceiptInfo(val id: Int, val title: String, val mime: String, val createdAt: Long, val billId: Int?)
