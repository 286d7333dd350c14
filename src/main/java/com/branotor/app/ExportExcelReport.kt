/*
 * Exports the given attendance rows as an Excel file on Dispatchers.IO, then passes the resulting
 * Uri with the spreadsheet MIME type to ReportExport.finishExport and shows its returned message
 * in a long toast.
 */
package com.branotor.app

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.branotor.app.data.DutyAttendance
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun exportExcelReport(
    context: Context,
    exportRows: List<DutyAttendance>,
    exportReport: String,
    exportFilter: String,
    exportEmployee: String,
    reportExporting: MutableState<Boolean>
) {
    try {
        val uri = withContext(Dispatchers.IO) {
            exportExcelUri(context, exportRows, exportReport, exportFilter, exportEmployee)
        }
        val openMessage = ReportExport.finishExport(
            context, uri, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        )
        Toast.makeText(context, openMessage, Toast.LENGTH_LONG).show()
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        Toast.makeText(context, "Excel Export नहीं हुआ: ${error.message}", Toast.LENGTH_LONG).show()
    } finally {
        // Clears the exporting flag after success, error or cancellation alike.
        reportExporting.value = false
    }
}
