package com.branotor.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A compensatory leave (CCL) earned by duty on a weekly-off day, one row per attendance day;
 * status is "EARNED" or "REVOKED". The rule that awards it is cclDutyMinutes (CclAward.kt).
 */
@Entity(tableName = "ccl_awards")
data class CclAward(
    @PrimaryKey val attendanceDate: Long,
    val dutyMinutes: Int,
    val count: Int,
    val status: String,
    val earnedAt: Long
)
