package com.branotor.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "diary_entries")
data class DiaryEntry(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val entryDate: Long,
    val objectFor: String,
    val particulars: String,
    val remarks: String
)
