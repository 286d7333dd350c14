/*
 * Orders DutyAttendance records newest first by comparing attendanceDate with the arguments
 * swapped.
 */
package com.branotor.app

import com.branotor.app.data.DutyAttendance

private class DateDescendingComparator : Comparator<DutyAttendance> {
    override fun compare(first: DutyAttendance, second: DutyAttendance): Int = second.attendanceDate.compareTo(first.attendanceDate)
}
