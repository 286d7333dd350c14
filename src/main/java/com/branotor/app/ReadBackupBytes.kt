/*
 * Reads the whole URI into memory in buffered chunks. It refuses content over 64 MiB and throws if
 * the stream cannot be opened.
 */
package com.branotor.app

import android.content.Context
import android.net.Uri

import java.io.ByteArrayOutputStream

internal suspend fun readBackupBytes(context: Context, uri: Uri): ByteArray = context
    .contentResolver
    .openInputStream(uri)
    ?.use { input ->
        val output = ByteArrayOutputStream()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        while (true) {
            val read = input.read(buffer)
            if (read < 0) break
            // The size is checked before each write, so exactly 64 MiB is accepted but one more
            // byte throws.
            require(output.size() + read <= 64 * 1024 * 1024) { "Backup too large" }
            output.write(buffer, 0, read)
        }
        output.toByteArray()
    }
    ?: error("Cannot read selected backup")
