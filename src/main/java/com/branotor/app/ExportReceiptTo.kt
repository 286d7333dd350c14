/*
 * Copies one receipt's stored content bytes to a document URI, throwing instead of posting a
 * notice when the row is absent or no stream opens.
 */
package com.branotor.app

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableState

import com.branotor.app.data.AppDatabase

internal suspend fun exportReceiptTo(
    id: Int,
    context: Context,
    uri: Uri,
    databaseDelegate: MutableState<AppDatabase?>,
) {
    val receipt = databaseDelegate.value?.receiptDao()?.get(id)
    requireNotNull(receipt)
    // Mode "wt" truncates any earlier file content.
    context.contentResolver.openOutputStream(uri, "wt")?.use { output ->
        output.write(receipt.content)
    } ?: error("Cannot write")
}
