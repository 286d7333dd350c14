/*
 * Follows the Excel export flow for PDF: it writes the file on Dispatchers.IO, hands the Uri with
 * the PDF MIME type to finishExport, and toasts the returned message.
 */
package com.branotor.app

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.branotor.app.data.DutyAttendance
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun exportPdfReport(
    context: Context,
    exportRows: List<DutyAttendance>,
    exportReport: String,
    exportFilter: String,
    exportEmployee: String,
    reportExporting: MutableState<Boolean>
) {
    try {
        val uri = withContext(Dispatchers.IO) {
            DutyAttendanceReportExport.exportPdf(context, exportRows, exportReport, exportFilter, exportEmployee)
        }
        val openMessage = ReportExport.finishExport(context, uri, "application/pdf")
        Toast.makeText(context, openMessage, Toast.LENGTH_LONG).show()
    } catch (error: CancellationException) {
        // Cancellation is rethrown rather than reported as an export error.
        throw error
    } catch (error: Exception) {
        Toast.makeText(context, "PDF Export नहीं हुआ: ${error.message}", Toast.LENGTH_LONG).show()
    } finally {
        // Runs on every outcome, so the exporting state does not stay true.
        reportExporting.value = false
    }
}
