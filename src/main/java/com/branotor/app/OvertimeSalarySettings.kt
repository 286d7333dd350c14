package com.branotor.app

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The single salary row (id 1) the overtime rate is worked out from; allowances in basis points. */
@Entity(tableName = "overtime_salary_settings")
data class OvertimeSalarySettings(
    @PrimaryKey val id: Int = 1,
    val basicSalaryPaise: Long,
    val specialAllowanceBasisPoints: Int = 0,
    val daBasisPoints: Int = 0
)
