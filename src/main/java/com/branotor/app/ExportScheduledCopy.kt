/*
 * Copies the newest scheduled backup to a URI the user picked, then reads that URI back to confirm
 * it holds exactly the same bytes. Every failure is thrown as an exception, and the in-memory copy
 * is zeroed whether or not the export succeeds.
 */
package com.branotor.app

import android.content.Context
import android.net.Uri

import java.io.BufferedInputStream
import java.io.File

internal suspend fun exportScheduledCopy(context: Context, uri: Uri) {
    // Picks the newest file by modification time among the .mhb files. A missing directory or no
    // matching file throws.
    val backup = context.filesDir.resolve("scheduled_backups")
        .listFiles()
        ?.filter { it.extension == "mhb" }
        ?.maxByOrNull(File::lastModified)
        ?: error("No scheduled copy")

    val bytes = backup.readBytes()
    try {
        context.contentResolver.openOutputStream(uri, "wt")?.use { it.write(bytes) } ?: error("Cannot write")
        // Read the written copy back and compare it byte by byte.
        context.contentResolver.openInputStream(uri)
            ?.let { input -> input as? BufferedInputStream ?: BufferedInputStream(input) }
            ?.use { buffered ->
                bytes.forEach { expected ->
                    val actual = buffered.read()
                    // Kotlin bytes are signed, so masking maps a byte of -1 to 255, matching the
                    // 0..255 range that read() returns.
                    if (actual != (expected.toInt() and 0xFF)) error("Check failed.")
                }
                // Any byte past the expected length means the written file is too long.
                if (buffered.read() != -1) error("Check failed.")
            } ?: error("Cannot verify")
    } finally {
        // Wipe the backup contents from memory.
        bytes.fill(0)
    }
}
