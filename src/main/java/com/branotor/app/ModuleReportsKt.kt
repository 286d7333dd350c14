/*
 * Builds a module report snapshot from the Room database and exports it as PDF or XLSX.
 * prepareReport reads the snapshot on the IO dispatcher, publishes it and a status message to
 * Compose state, and clears the preparing flag whatever the outcome. The snapshot can then be
 * written either to Downloads or to a caller-supplied URI, and both paths choose the same export
 * call from isPdf.
 */
package com.branotor.app

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.room.withTransaction
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.AppDatabaseProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadModuleReport(
    database: AppDatabase,
    selected: String?,
    start: String,
    finish: String
): ModuleReportSnapshot {
    // Running the build inside one transaction means every query it makes sees the same database
    // state, so the report's rows stay mutually consistent.
    return database.withTransaction {
        buildModuleReport(database, selected, start, finish)
    }
}

suspend fun readModuleReport(
    context: Context,
    selected: String,
    start: String,
    finish: String
): ModuleReportSnapshot {
    val db = AppDatabaseProvider.getDatabase(context)
    return loadModuleReport(db, selected, start, finish)
}

suspend fun prepareReport(
    context: Context,
    filterKind: String,
    filterStart: String,
    filterFinish: String,
    preview: MutableState<ModuleReportSnapshot?>,
    status: MutableState<String?>,
    preparing: MutableState<Boolean>
) {
    try {
        // Database reads go to the IO dispatcher, while the state writes below happen back on the
        // caller's context.
        val snapshot = withContext(Dispatchers.IO) { readModuleReport(context, filterKind, filterStart, filterFinish) }
        preview.value = snapshot
        status.value = "Report prepared from the saved records."
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (_: Exception) {
        // The preview is cleared on failure, so no earlier snapshot stays visible after a failed
        // attempt.
        preview.value = null
        status.value = "Unable to prepare this report. Please try again."
    } finally {
        // This runs on success, failure and cancellation, so the preparing flag is always reset.
        preparing.value = false
    }
}

fun writeReportToDownloads(
    context: Context,
    fileName: String,
    isPdf: Boolean,
    snapshot: ModuleReportSnapshot
): String {
    val mimeType = if (isPdf) {
        "application/pdf"
    } else {
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    }
    return SafeDocumentStorage.writeToDownloads(context, fileName, mimeType) { outputStream ->
        if (isPdf) {
            TravelDocumentExport.pdf(
                outputStream = outputStream,
                rows = snapshot.rows,
                title = "BranoTor | ${snapshot.kind}",
                dateRange = snapshot.range
            )
        } else {
            TravelDocumentExport.xlsx(
                outputStream = outputStream,
                rows = snapshot.rows,
                numericColumns = snapshot.numericColumns,
                sheetName = snapshot.kind
            )
        }
    }
}

fun saveReport(
    context: Context,
    uri: Uri,
    isPdf: Boolean,
    snapshot: ModuleReportSnapshot
) {
    (context.contentResolver.openOutputStream(uri, "wt") ?: error("Output unavailable")).use { outputStream ->
        if (isPdf) {
            TravelDocumentExport.pdf(
                outputStream = outputStream,
                rows = snapshot.rows,
                title = "BranoTor | ${snapshot.kind}",
                dateRange = snapshot.range
            )
        } else {
            TravelDocumentExport.xlsx(
                outputStream = outputStream,
                rows = snapshot.rows,
                numericColumns = snapshot.numericColumns,
                sheetName = snapshot.kind
            )
        }
    }
}
