package com.branotor.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One journey; date is yyyy-MM-dd. An entry made from a Tour attendance day keeps that day in
 * sourceAttendanceDate. endKm stays 0 until the journey is closed.
 */
@Entity(tableName = "travel_entries")
data class TravelEntry(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val date: String,
    val purpose: String,
    val particular: String,
    val startPlace: String,
    val endPlace: String,
    val vehicleNumber: String,
    val driverName: String,
    val startKm: Long,
    val endKm: Long,
    val sourceAttendanceDate: Long? = null
) {
    val runKm: Long get() = if (endKm >= startKm) endKm - startKm else 0L

    fun validate() {
        require(Regex("\\d{4}-\\d{2}-\\d{2}").matches(date)) { "Enter the date as yyyy-MM-dd" }
        require(vehicleNumber.isNotBlank()) { "Enter the vehicle number" }
        require(startKm >= 0 && (endKm == 0L || endKm >= startKm)) { "End km must not be below start km" }
    }
}
