/*
 * Writes a travel report snapshot to a content URI: "pdf" and "xlsx" go through
 * TravelDocumentExport, and any other format string writes the snapshot's CSV text.
 */
package com.branotor.app

import android.content.Context
import android.net.Uri

internal fun saveTravelReportFile(
    context: Context,
    uri: Uri,
    format: String,
    snapshot: TravelReportSnapshot
) {
    // Mode "wt" truncates existing content; a null stream throws IllegalStateException.
    val stream = context.contentResolver.openOutputStream(uri, "wt") ?: error("Cannot open file")
    // use closes the stream even when an export throws.
    stream.use { output ->
        when (format) {
            "pdf" -> TravelDocumentExport.pdf(output, snapshot.rows)
            "xlsx" -> TravelDocumentExport.xlsx(
                output,
                snapshot.rows,
                setOf(
                    0, 8, 9, 10, 11
                ),
                "Travel"
            )
            else -> output.write(snapshot.csv.toByteArray())
        }
    }
}
