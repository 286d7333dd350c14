/*
 * Hands the attendance rows and the report, filter and employee strings to
 * DutyAttendanceReportExport.exportPdf and returns its result.
 */
package com.branotor.app

import android.content.Context

import com.branotor.app.data.DutyAttendance

private fun exportedUri(
    context: Context,
    exportRows: List<DutyAttendance>,
    exportReport: String,
    exportFilter: String,
    exportEmployee: String
) = DutyAttendanceReportExport.exportPdf(context, exportRows, exportReport, exportFilter, exportEmployee)
