package com.branotor.app.data

/**
 * Keeps [CclAward] in sync with [DutyAttendance].
 */
object CclAwardSync {

    suspend fun sync(database: AppDatabase, record: DutyAttendance, weeklyOffDay: Int) {
        val awardDao = database.cclAwardDao()
        val qualifyingMinutes = cclDutyMinutes(record, weeklyOffDay)
        val existing = awardDao.forDate(record.attendanceDate)
        if (qualifyingMinutes != null) {
            // Keeps an existing earnedAt when re-saving, so re-syncing a qualifying day doesn't
            // move its earn time.
            awardDao.save(
                CclAward(
                    attendanceDate = record.attendanceDate,
                    dutyMinutes = qualifyingMinutes,
                    count = 1,
                    status = "EARNED",
                    earnedAt = existing?.earnedAt ?: System.currentTimeMillis()
                )
            )
        } else if (existing != null && existing.status != "REVOKED") {
            // no longer qualifies (e.g. not on the weekly off, or duty under
            // 4h) — mark the existing award as revoked
            awardDao.save(existing.copy(count = 0, dutyMinutes = 0, status = "REVOKED"))
        }
    }

    /**
     * Runs sync for every attendance row. An award that is already revoked is not saved again.
     */
    suspend fun reconcile(database: AppDatabase, weeklyOffDay: Int) {
        database.dutyAttendanceDao().getAllAttendance().forEach {
            sync(database, it, weeklyOffDay)
        }
    }
}
