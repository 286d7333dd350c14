/*
 * Passes its arguments unchanged to DutyAttendanceReportExport.exportExcel and returns its Uri;
 * exportExcelReport calls it inside Dispatchers.IO.
 */
package com.branotor.app

import android.content.Context
import android.net.Uri
import com.branotor.app.data.DutyAttendance

internal fun exportExcelUri(
    context: Context,
    exportRows: List<DutyAttendance>,
    exportReport: String,
    exportFilter: String,
    exportEmployee: String
): Uri {
    return DutyAttendanceReportExport.exportExcel(
        context,
        exportRows,
        exportReport,
        exportFilter,
        exportEmployee
    )
}
