/*
 * Renders a settings panel for automatic encrypted backups: where copies go, which folder to use,
 * the recovery password, the fallback interval and a charging-only constraint, plus enable and
 * disable actions. Form values live in remembered Compose state, seeded where possible from
 * ScheduledBackup and CloudBackupFolder, and the status line is re-read from ScheduledBackup after
 * each action. Launching the folder picker is bracketed by beginExternalDocumentSelection and
 * endExternalDocumentSelection on AppSecuritySessionManager; the end call runs in the picker
 * callback and also when launching throws.
 */
package com.branotor.app

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.branotor.app.data.AppSecuritySessionManager
import com.branotor.app.ui.theme.RoyalSectionTitle
import com.branotor.app.ui.theme.RoyalTextField
import com.branotor.app.ui.theme.RoyalButton

@Composable
fun ScheduledBackupPanel() {
    val context = LocalContext.current
    // Starts empty on every composition entry and is cleared after each save attempt, so the save
    // button stays disabled until the password is typed again.
    var password by remember { mutableStateOf("") }
    // The interval and charging flag start at 1 day and false rather than stored values, so saving
    // without touching them applies these defaults.
    var days by remember { mutableIntStateOf(1) }
    var charging by remember { mutableStateOf(false) }
    var destination by remember { mutableStateOf(ScheduledBackup.destination(context)) }
    // Uses the stored every-change setting only once backups are configured; otherwise it defaults
    // to on.
    var afterChange by remember { mutableStateOf(if (ScheduledBackup.configured(context)) ScheduledBackup.onChange(context) else true) }
    var selectedFolder by remember { mutableStateOf(CloudBackupFolder.selected(context)) }
    var status by remember { mutableStateOf(ScheduledBackup.status(context)) }
    val folderPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        AppSecuritySessionManager.endExternalDocumentSelection()
        // A null uri means the picker returned without a folder.
        if (uri == null) { status = "No folder chosen." }
        else try {
            // The selection is re-read after choose, so the stored grant, not the picked uri,
            // decides what the panel shows.
            CloudBackupFolder.choose(context, uri); selectedFolder = CloudBackupFolder.selected(context)
            // If no grant was kept, check throws IllegalStateException, which the catch below
            // turns into the generic message; selectedFolder is already null by then, so saving
            // stays blocked for folder destinations.
            check(selectedFolder != null) { "Persistent folder permission not granted" }
            status = "Folder selected: ${CloudBackupFolder.label(context, uri)}"
        } catch (_: Throwable) { status = "Folder cannot be used. Try another folder or manual Drive backup." }
    }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Encrypted snapshots are backups, not two-way live sync. Every-change backup is queued after database edits; Android may defer it.", style = MaterialTheme.typography.bodyMedium)
        RoyalSectionTitle("Automatic backup destinations")
        // These three strings are the destination values passed to ScheduledBackup.enable.
        listOf("PHONE" to "Phone only", "FOLDER" to "Selected folder / Drive", "BOTH" to "Phone + selected folder").forEach { (value, label) -> Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) { RadioButton(destination == value, { destination = value }); Text(label) } }
        // Folder controls appear for both FOLDER and BOTH.
        if (destination != "PHONE") {
            // A false return from beginExternalDocumentSelection leaves the picker closed and asks
            // for unlock; if launch throws, the session is ended here because the result callback
            // will not run. Passing null opens the picker without an initial location.
            Button(onClick = { if (AppSecuritySessionManager.beginExternalDocumentSelection()) try { folderPicker.launch(null) } catch (_: Exception) { AppSecuritySessionManager.endExternalDocumentSelection(); status = "Folder picker not available. Try manual Save As." } else status = "Unlock the app to choose a folder." }, Modifier.fillMaxWidth()) { Text("Choose folder") }
            // A delegated local var cannot be smart-cast, so the assertion relies on the null test
            // in the same expression.
            Text(if (selectedFolder == null) "No folder selected" else "Selected: ${CloudBackupFolder.label(context, selectedFolder!!)}", style = MaterialTheme.typography.bodySmall)
            Text("Selecting a local folder does not upload to Drive. Google Drive's Documents provider may upload later; verify in Google Drive itself.", style = MaterialTheme.typography.bodySmall)
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) { Text("After any saved record change", style = MaterialTheme.typography.titleSmall); Text("Debounced after adds, edits and deletes; works with a periodic fallback.", style = MaterialTheme.typography.bodySmall) }
            Switch(afterChange, { afterChange = it })
        }
        RoyalSectionTitle("Encrypted recovery password")
        RoyalTextField(password, { password = it }, Modifier.fillMaxWidth(), label = { Text("Recovery password") }, supportingText = { Text("Use at least 12 characters.") }, visualTransformation = PasswordVisualTransformation(), singleLine = true)
        Text("Fallback schedule (not exact; Android optimizes battery use)")
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            listOf(1 to "Daily", 7 to "Weekly", 30 to "Every 30 days").forEach { (value, label) ->
                FilterChip(days == value, { days = value }, { Text(label) })
            }
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("Only while charging (fallback schedule)", Modifier.weight(1f)); Switch(charging, { charging = it })
        }
        // Enabled only with at least 12 password characters and either PHONE or a chosen folder;
        // for example, 11 characters, or FOLDER with no folder, keeps it disabled. Any Exception
        // from enable becomes a generic status message, and the password is cleared whether or not
        // enable succeeded.
        RoyalButton({ status = try { ScheduledBackup.enable(context, password, days, charging, destination, afterChange); ScheduledBackup.status(context) } catch (_: Exception) { "Could not enable backup. Check password, destination and folder grant." }; password = "" }, Modifier.fillMaxWidth(), enabled = password.length >= 12 && (destination == "PHONE" || selectedFolder != null)) { Text("Save backup settings") }
        // Status is re-read after disabling so the panel reflects the new state.
        Button({ ScheduledBackup.disable(context); status = ScheduledBackup.status(context) }, Modifier.fillMaxWidth()) { Text("Disable backup") }
        RoyalSectionTitle("Backup status")
        Text(status, style = MaterialTheme.typography.bodyMedium)
        // These timestamps are read during composition and not held in state, so they change on
        // screen only when something else recomposes the panel, such as a status update.
        Text("Last phone copy: ${ScheduledBackup.lastPhone(context)}", style = MaterialTheme.typography.bodySmall)
        Text("Last selected-folder copy: ${ScheduledBackup.lastFolder(context)}", style = MaterialTheme.typography.bodySmall)
        // Refreshing status recomposes the panel, which also re-reads both timestamps above.
        TextButton({ status = ScheduledBackup.status(context) }) { Text("Refresh status") }
        Text("Phone snapshots remain in app-private storage (up to 10). Export a separate copy before uninstall/reset. Drive snapshots are stored through the user-selected Documents provider; remote availability is not guaranteed by provider read-back alone.", style = MaterialTheme.typography.bodySmall)
    }
}
