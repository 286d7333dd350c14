package com.branotor.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A vehicle profile; its number identifies it, so a second profile with the same number fails. */
@Entity(tableName = "vehicles")
data class Vehicle(
    @PrimaryKey val number: String,
    val name: String,
    val driver: String,
    val notes: String
)
