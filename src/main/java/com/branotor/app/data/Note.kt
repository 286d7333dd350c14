package com.branotor.app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A task note. status is "Pending", "Running", "To be action", "Completed" or a custom text. */
@Entity(tableName = "notes")
data class Note(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val title: String,
    val details: String,
    // NoteDao's SQL names these three columns dateMillis, pinned and completedTimeMillis.
    @ColumnInfo(name = "dateMillis") val taskDateTime: Long,
    val priority: String,
    @ColumnInfo(name = "pinned") val isPinned: Boolean = false,
    val status: String,
    @ColumnInfo(name = "completedTimeMillis") val completedAt: Long? = null,
    val reminderAt: Long? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = createdAt
)
