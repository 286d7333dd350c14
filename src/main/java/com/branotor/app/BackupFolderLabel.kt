/*
 * Gets a display label for a backup folder URI from CloudBackupFolder.label.
 */
package com.branotor.app

import android.content.Context
import android.net.Uri

internal fun labelBackupFolder(context: Context, uri: Uri): String {
    return CloudBackupFolder.label(context, uri)
}
