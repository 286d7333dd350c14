/*
 * Orders duty attendance records by attendance date, newest first.
 */
package com.branotor.app

import com.branotor.app.data.DutyAttendance

class DutyAttendanceDateDescendingComparator<T> : Comparator<DutyAttendance> {

    override fun compare(o1: DutyAttendance, o2: DutyAttendance): Int {
        // Passing o2 before o1 reverses the natural order, giving descending dates.
        return compareValues(o2.attendanceDate, o1.attendanceDate)
    }
}
