/*
 * Reads a picked file through the content resolver, caps it at 512 KiB, identifies PDF, PNG or
 * JPEG by its leading bytes, then validates and inserts it as a Receipt. The insert runs inside a
 * Room transaction, so the limit checks and the write see the same database state.
 */
package com.branotor.app

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.State
import androidx.room.withTransaction
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Receipt
import java.io.ByteArrayOutputStream

suspend fun readReceiptFromUri(context: Context, uri: Uri, title: String, billId: Int?, databaseDelegate: State<AppDatabase?>) {
    // Throws IllegalArgumentException when the database state holds null.
    val database = requireNotNull(databaseDelegate.value); val maxReceiptBytes = 512 * 1024
        // Checking before each write stops the copy as soon as the next chunk of up to 8,192 bytes
        // would exceed 524,288 bytes, so an oversized file is never read in full.
        val bytes = context.contentResolver.openInputStream(uri)?.use { input ->
            ByteArrayOutputStream().also { output -> val buffer = ByteArray(8_192); while (true) { val read = input.read(buffer); if (read == -1) break; check(output.size() + read <= maxReceiptBytes) { "Receipt larger than 512 KiB" }; output.write(buffer, 0, read) } }.toByteArray()
        } ?: error("File cannot be opened")
        // Detect the file type from its leading magic bytes
        val mime = when {
            bytes.size >= 5 && bytes.copyOfRange(0, 5).contentEquals("%PDF-".toByteArray()) -> "application/pdf"
            bytes.size >= 8 && bytes[0] == 0x89.toByte() && bytes[1] == 0x50.toByte() && bytes[2] == 0x4E.toByte() && bytes[3] == 0x47.toByte() -> "image/png"
            bytes.size >= 3 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte() && bytes[2] == 0xFF.toByte() -> "image/jpeg"
            else -> error("Only PDF, JPG or PNG files are allowed")
        }
        val receiptEntity = Receipt(0, title, mime, bytes, System.currentTimeMillis(), billId); receiptEntity.validate()
        database.withTransaction { insertReceiptWithLimits(database, bytes, billId, receiptEntity) }
    }
