package com.branotor.app

import android.content.Context
import android.net.Uri
import com.branotor.app.data.DutyAttendance
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The duty attendance report (the screen's report dialog): one row per day in the order given,
 * written by the one table writer into the app's reports folder.
 */
object DutyAttendanceReportExport {
    fun exportPdf(context: Context, rows: List<DutyAttendance>, report: String, filter: String, employee: String): Uri =
        ReportExport.exportFile(context, fileName(report, "pdf")) {
            TravelDocumentExport.pdf(it, table(rows), title(report, employee), "Filter: $filter")
        }

    fun exportExcel(context: Context, rows: List<DutyAttendance>, report: String, filter: String, employee: String): Uri =
        ReportExport.exportFile(context, fileName(report, "xlsx")) {
            TravelDocumentExport.xlsx(it, table(rows), setOf(7), "Attendance")
        }

    private fun title(report: String, employee: String) =
        "BranoTor | Duty attendance · $report" + if (employee.isBlank()) "" else " · $employee"

    private fun fileName(report: String, extension: String) =
        "attendance_${report.replace(Regex("[^A-Za-z0-9]+"), "_")}_${System.currentTimeMillis()}.$extension"

    private fun table(rows: List<DutyAttendance>): List<List<String>> {
        val day = SimpleDateFormat("dd/MM/yyyy EEE", Locale.US)
        return listOf(listOf("Date", "Status", "Leave type", "In", "Out", "Reasons", "Tour", "Overtime (min)", "Remarks")) +
            rows.map { record ->
                listOf(
                    day.format(Date(record.attendanceDate)),
                    record.status + if (record.halfDayPart.isBlank()) "" else " · ${record.halfDayPart}",
                    record.leaveType.orEmpty(),
                    record.dutyStartTime.orEmpty(),
                    record.dutyEndTime.orEmpty(),
                    listOf(record.earlyArrivalReason, record.lateArrivalReason, record.earlyDepartureReason, record.lateDepartureReason)
                        .filter { it.isNotBlank() }.joinToString(" / "),
                    listOf(record.tourTitle, record.tourStartPlace, record.tourEndPlace).filter { it.isNotBlank() }.joinToString(" · "),
                    record.totalOvertimeMinutes.toString(),
                    record.remarks
                )
            }
    }
}
