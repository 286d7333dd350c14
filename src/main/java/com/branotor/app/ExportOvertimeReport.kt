/*
 * Picks the PDF or Excel exporter for a snapshot of entries, returning the exporter's Uri.
 */
package com.branotor.app

import android.content.Context
import android.net.Uri

internal suspend fun exportOvertimeReport(pdf: Boolean, context: Context, snapshot: List<OvertimeEntryEntity>): Uri = if (pdf) ReportExport.exportOvertimePdf(context, snapshot) else ReportExport.exportOvertimeExcel(context, snapshot)
