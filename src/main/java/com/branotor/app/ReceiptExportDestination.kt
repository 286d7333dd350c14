package com.branotor.app

import android.content.Context
import androidx.compose.runtime.State
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.ReceiptInfo

suspend fun receiptExportDestination(receiptInfo: ReceiptInfo, context: Context, name: String, databaseDelegate: State<AppDatabase?>): String {
        // A null database or a missing receipt both throw IllegalArgumentException here.
        val database = databaseDelegate.value; val receipt = requireNotNull(database?.receiptDao()?.get(receiptInfo.id))
        // The stored MIME type and the given name go to SafeDocumentStorage.writeToDownloads,
        // whose string result is returned.
        return SafeDocumentStorage.writeToDownloads(context, name, receipt.mime) { it.write(receipt.content) }
    }
