/*
 * Room access for duty attendance records, the duty settings row and leave types. Every insert
 * uses REPLACE, so saving an object whose primary key already exists overwrites that row. Restore
 * uses a pair per table: the deleteAll…ForRestore call empties the table and the matching
 * insert…ForRestore call writes the backup list. They are separate statements, so the caller
 * decides whether they share a transaction.
 */
package com.branotor.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DutyAttendanceDao {

    // -------------------------
    // ATTENDANCE
    // -------------------------

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAttendance(attendance: DutyAttendance)

    /**
     * Newest date first.
     */
    @Query("""
        SELECT * FROM duty_attendance
        ORDER BY dateTimestamp DESC
    """)
    suspend fun getAllAttendance(): List<DutyAttendance>

    /**
     * Matches dateTimestamp exactly, so the caller must pass the same value that was stored for
     * that day; null when nothing matches, and just one row if several share the value.
     */
    @Query("""
        SELECT * FROM duty_attendance
        WHERE dateTimestamp = :date
        LIMIT 1
    """)
    suspend fun getAttendanceByDate(
        date: Long
    ): DutyAttendance?

    @Query("""
        SELECT * FROM duty_attendance
        WHERE dateTimestamp BETWEEN :startDate AND :endDate
        ORDER BY dateTimestamp ASC
    """)
    /**
     * BETWEEN includes both ends; oldest first.
     */
    suspend fun getAttendanceBetween(
        startDate: Long,
        endDate: Long
    ): List<DutyAttendance>

    /**
     * Status is compared as an exact string.
     */
    @Query("""
        SELECT * FROM duty_attendance
        WHERE status = :status
        ORDER BY dateTimestamp DESC
    """)
    suspend fun getAttendanceByStatus(
        status: String
    ): List<DutyAttendance>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAttendanceForRestore(
        attendance: List<DutyAttendance>
    )

    @Query("DELETE FROM duty_attendance")
    suspend fun deleteAllAttendanceForRestore()

    // -------------------------
    // ATTENDANCE SETTINGS
    // -------------------------

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveDutySettings(
        settings: DutySettings
    )

    /**
     * Reads only the row with id 1; null until settings have been saved under that id.
     */
    @Query("""
        SELECT * FROM duty_settings
        WHERE id = 1
        LIMIT 1
    """)
    suspend fun getDutySettings(): DutySettings?

    // -------------------------
    // LEAVE TYPES
    // -------------------------

    @Query("""
        SELECT * FROM duty_leave_types
        WHERE isActive = 1
        ORDER BY isDefault DESC, name ASC
    """)
    /**
     * Defaults come first, since isDefault is sorted descending, then the rest by name.
     */
    suspend fun getAllLeaveTypes(): List<DutyLeaveType>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveLeaveType(
        leaveType: DutyLeaveType
    )

    /**
     * Because of REPLACE, inserting the defaults again overwrites any stored row with the same
     * key, edits included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDefaultLeaveTypes(
        leaveTypes: List<DutyLeaveType>
    )

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLeaveTypesForRestore(
        leaveTypes: List<DutyLeaveType>
    )

    @Query("DELETE FROM duty_leave_types")
    suspend fun deleteAllLeaveTypesForRestore()

    // Inactive types too (getAllLeaveTypes hides them), so a backup holds every row.
    @Query("SELECT * FROM duty_leave_types")
    suspend fun getAllLeaveTypesForBackup(): List<DutyLeaveType>

    /**
     * Room deletes by primary key, so only the id of the passed object matters.
     */
    @Delete
    suspend fun deleteAttendance(
        attendance: DutyAttendance
    )

    @Delete
    suspend fun deleteLeaveType(
        leaveType: DutyLeaveType
    )
}
