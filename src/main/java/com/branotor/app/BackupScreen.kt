/*
 * Builds the backup and restore screen as one Compose function that keeps all its state in
 * remembered variables and shows one of five section cards, picked with filter chips. Each file
 * action goes through an Android document picker: a button asks
 * AppSecuritySessionManager.beginExternalDocumentSelection, launches the picker, and the picker's
 * result callback ends that selection before it starts a coroutine. The coroutine sets isWorking,
 * calls a backup helper and shows the helper's returned text in message. Restore runs in stages:
 * the chosen file's bytes are held, checked against the entered key, confirmed in a dialog, and
 * then a safety copy is saved through one more picker.
 */
package com.branotor.app

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.AppSecuritySessionManager
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalDialog
import com.branotor.app.ui.theme.RoyalPageHeader
import com.branotor.app.ui.theme.RoyalRecordCard
import com.branotor.app.ui.theme.RoyalSectionTitle
import com.branotor.app.ui.theme.RoyalTextField
import java.security.SecureRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Screen entry point. initialSection must equal one of the five chip labels ("Create", "Google
 * Drive", "Restore", "Automatic", "Recovery"), because each card is shown by exact string
 * comparison; any other value shows the header and the chip row but no section card until a chip
 * is tapped.
 */
@Composable
fun BackupScreen(
    database: AppDatabase,
    onBack: () -> Unit,
    initialSection: String = "Create"
) {
    val context = LocalContext.current
    // Scope tied to this composition; every picker callback and button runs its backup helper in a
    // coroutine launched here.
    val scope = rememberCoroutineScope()
    // Starts from initialSection but is kept by remember, so a later change to the parameter does
    // not move the selection.
    var selectedSection by remember { mutableStateOf(initialSection) }

    // Shared by the Create and Google Drive fields, so a password typed in one section is already
    // filled in the other and is what createSaveLauncher uses.
    var backupPassword by remember { mutableStateOf("") }
    // Any edit to this field clears verifiedBackup and hides the dialog, so a verified backup
    // always matches the key currently typed.
    var restorePassword by remember { mutableStateOf("") }
    // Holds the generated Base64 key as text; an empty string means no key, which hides the save
    // and clear buttons and blocks recoveryLauncher.
    var recoveryKey by remember { mutableStateOf("") }
    // Raw bytes of the file picked for restore; non-null is one of the conditions that enables
    // Verify backup.
    var selectedBackupBytes by remember { mutableStateOf<ByteArray?>(null) }
    // Result of verifyRestore; it must be non-null for the confirmation dialog to do anything and
    // for the safety-copy callback to run.
    var verifiedBackup by remember { mutableStateOf<JSONObject?>(null) }
    var showRestoreConfirmation by remember { mutableStateOf(false) }
    var message by remember { mutableStateOf("") }
    // Single busy flag for all operations. Every coroutine sets it in try and clears it in
    // finally, so it is reset whether the helper returns or throws. Most controls are disabled
    // while it is true.
    var isWorking by remember { mutableStateOf(false) }
    // Read once, when the screen first composes; after that it changes only through the folder
    // picker callback or Clear saved folder.
    var cloudFolder by remember { mutableStateOf(CloudBackupFolder.selected(context)) }
    // Placeholder text shown until the LaunchedEffect below has looked up the real label.
    var cloudFolderLabel by remember { mutableStateOf("Selected folder") }
    // Runs again each time cloudFolder changes. The label lookup runs on Dispatchers.IO, and a
    // null folder gives "No folder selected".
    LaunchedEffect(cloudFolder) {
        cloudFolderLabel = cloudFolder?.let { uri ->
            withContext(Dispatchers.IO) { CloudBackupFolder.label(context, uri) }
        } ?: "No folder selected"
    }

    // OpenDocumentTree picker for a folder; launch(null) opens it with no starting location.
    val folderPicker = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocumentTree()
    ) { uri ->
        AppSecuritySessionManager.endExternalDocumentSelection()
        // A null uri means the user backed out of the picker without choosing a folder.
        if (uri == null) {
            message = "No folder selected. Try Save As below if Google Drive is missing."
        } else try {
            // The folder is stored first, and cloudFolder is then read back from CloudBackupFolder
            // instead of using the picked uri. If the stored value comes back null, the message
            // points to Save As instead of confirming the folder.
            CloudBackupFolder.choose(context, uri)
            cloudFolder = CloudBackupFolder.selected(context)
            message = if (cloudFolder != null) {
                "Folder selected. Confirm it belongs to the intended Google Drive account, then save your encrypted backup."
            } else "The folder did not grant permanent access. Use Save As below."
        } catch (_: Exception) {
            // Any exception from storing or reading the folder drops the selection, so the Drive
            // save button stays disabled.
            cloudFolder = null
            message = "Cannot use this folder. Please choose another folder or use Save As below."
        }
    }

    // OpenDocument route for restore; its result is handled the same way as getContentLauncher's.
    val restoreFileLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        AppSecuritySessionManager.endExternalDocumentSelection()
        if (uri != null) scope.launch {
            isWorking = true
            try {
                // A newly read file resets verification and the typed key, so a key checked
                // against an older file cannot carry over.
                selectedBackupBytes = readBackupBytes(context, uri)
                verifiedBackup = null
                restorePassword = ""
            } finally {
                isWorking = false
            }
        }
    }

    // Save As target used by both the Create and Google Drive sections. The password is checked
    // for length before launch, and backupPassword is read again when the picker returns.
    val createSaveLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/octet-stream")
    ) { uri ->
        AppSecuritySessionManager.endExternalDocumentSelection()
        if (uri != null) scope.launch {
            isWorking = true
            try {
                message = writeEncryptedBackup(database, context, uri, backupPassword)
            } finally {
                isWorking = false
            }
        }
    }

    // Safety copy of the current data, written before the verified backup replaces it
    val preRestoreLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/octet-stream")
    ) { uri ->
        AppSecuritySessionManager.endExternalDocumentSelection()
        // Copied into a local before the coroutine starts, so the coroutine keeps a fixed
        // reference even though verifiedBackup is set to null later in this block.
        val backup = verifiedBackup
        // The !isWorking check stops a second safety write from starting while another operation
        // is still running.
        if (uri != null && backup != null && !isWorking) scope.launch {
            isWorking = true
            try {
                // The safety write receives the verified backup and the key typed for restore.
                // Afterward both the verified backup and the selected bytes are cleared, so the
                // whole restore flow must be repeated from file selection.
                message = writeSafetyBackup(database, context, uri, backup, restorePassword)
                verifiedBackup = null
                selectedBackupBytes = null
            } finally {
                isWorking = false
            }
        }
    }

    // Save As target for the emergency copy; the callback does nothing if the key was cleared
    // before the picker returned.
    val recoveryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/octet-stream")
    ) { uri ->
        AppSecuritySessionManager.endExternalDocumentSelection()
        if (uri != null && recoveryKey.isNotEmpty()) scope.launch {
            isWorking = true
            try {
                message = writeRecoveryBackup(database, context, uri, recoveryKey)
            } finally {
                isWorking = false
            }
        }
    }

    val getContentLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        AppSecuritySessionManager.endExternalDocumentSelection()
        if (uri != null) scope.launch {
            isWorking = true
            try {
                selectedBackupBytes = readBackupBytes(context, uri)
                verifiedBackup = null
                restorePassword = ""
            } finally {
                isWorking = false
            }
        }
    }

    // Save As target for the Automatic section; exportScheduledBackup is given only the context
    // and the uri, with no password or database.
    val scheduledSaveLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/octet-stream")
    ) { uri ->
        AppSecuritySessionManager.endExternalDocumentSelection()
        if (uri != null) scope.launch {
            isWorking = true
            try {
                // Its returned String replaces the status message, as with the other helpers.
                message = exportScheduledBackup(context, uri)
            } finally {
                isWorking = false
            }
        }
    }

    // Modifiers apply from the outside in: the system-bar and keyboard insets come before the
    // background, and the inner padding comes after verticalScroll, so the padding scrolls
    // together with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Receives !isWorking as enabled, like the other controls, while an operation is running.
        RoyalPageHeader(
            title = "Backup & Restore",
            subtitle = "Your encrypted backup vault",
            onBack = onBack,
            enabled = !isWorking
        )
        RoyalRecordCard(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                AndroidLogo(Modifier.size(80.dp))
                Column(Modifier.weight(1f)) {
                    Text("Safe backup for your shops", style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.outline)
                    Text("Choose one backup route. Save the file, password and recovery key separately—anyone with all three can open the backup.", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.outline)
                }
            }
        }
        // The chip row scrolls sideways so all five labels fit on narrow screens.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each label here must match an `if (selectedSection == ...)` check below; a chip
            // without a matching check would select a section that shows no card.
            listOf("Create", "Google Drive", "Restore", "Automatic", "Recovery").forEach { section ->
                FilterChip(
                    selected = selectedSection == section,
                    onClick = { selectedSection = section },
                    label = { Text(section) },
                    enabled = !isWorking
                )
            }
        }

        // Drive section. Only this card and the Automatic card use the saved folder and the
        // scheduled export launcher.
        if (selectedSection == "Google Drive") RoyalRecordCard(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                RoyalSectionTitle(
                    title = "Google Drive encrypted backup",
                    subtitle = "Choose a real storage account and folder using Android Files"
                )
                Text(
                    "STEP 1 — Tap Select Google Drive account & folder. In the Files side menu choose Google Drive, the correct account, a folder, then Use this folder. This uses Android's secure folder picker."
                )
                // Folder selection starts only if the session manager allows it. The catch ends
                // the selection again, so each begin that returns true is matched by exactly one
                // end: here on failure, or in the picker callback.
                Button(onClick = {
                    if (AppSecuritySessionManager.beginExternalDocumentSelection()) {
                        try {
                            folderPicker.launch(null)
                        } catch (_: Exception) {
                            AppSecuritySessionManager.endExternalDocumentSelection()
                            message = "Android folder picker unavailable. Sign in to Google Drive, then use Save As below."
                        }
                    } else message = "Unlock BranoTor before selecting a folder."
                }, modifier = Modifier.fillMaxWidth(), enabled = !isWorking) { Text("Select Google Drive account & folder") }
                // Copied to a local so the null check below and the text branches read the same
                // value.
                val saved = cloudFolder
                if (saved == null) {
                    Text("No backup folder selected. You can still use Save As via Android Files.", style = MaterialTheme.typography.bodyMedium)
                } else {
                    Text(
                        "Selected destination: $cloudFolderLabel",
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Text(
                        "Please verify this is your intended Google Drive account/folder. Choosing a local folder does not upload to Drive.",
                        style = MaterialTheme.typography.bodySmall
                    )
                    // Clears the stored folder and the local state. The message states that files
                    // already saved in Drive are kept.
                    TextButton(onClick = {
                        CloudBackupFolder.clear(context)
                        cloudFolder = null
                        message = "Saved folder permission cleared. Backups in Drive were not deleted."
                    }, enabled = !isWorking) { Text("Clear saved folder") }
                }
                Text(
                    "STEP 2 — Enter a backup password with at least 8 characters. Keep it safe; this password cannot be recovered."
                )
                RoyalTextField(
                    value = backupPassword,
                    onValueChange = { backupPassword = it },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isWorking,
                    label = { Text("Backup password") },
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true
                )
                // Checks the folder and then the password length; a 7-character password such as
                // "abcdefg" stops at the length check. The button is also disabled while
                // cloudFolder is null, and the local copy gives a non-null value to pass to
                // writeDriveBackup.
                RoyalButton(onClick = {
                    val folder = cloudFolder
                    if (folder == null) {
                        message = "Select the Google Drive account and folder first."
                    } else if (backupPassword.length < 8) {
                        message = "Password must have at least 8 characters."
                    } else scope.launch {
                        isWorking = true
                        try {
                            message = writeDriveBackup(context, database, folder, backupPassword)
                        } finally {
                            isWorking = false
                        }
                    }
                }, modifier = Modifier.fillMaxWidth(), enabled = !isWorking && cloudFolder != null) {
                    Text("Save to Google Drive folder")
                }
                // Save As path that works without a saved folder. Passing the current time in
                // milliseconds in the file name gives each save a new default name.
                Button(onClick = {
                    if (backupPassword.length < 8) message = "Password must have at least 8 characters."
                    else if (AppSecuritySessionManager.beginExternalDocumentSelection()) {
                        try {
                            createSaveLauncher.launch(
                                "BranoTor_GoogleDrive_${System.currentTimeMillis()}.mhb"
                            )
                        } catch (_: Exception) {
                            AppSecuritySessionManager.endExternalDocumentSelection()
                            message = "Cannot open Save As file picker."
                        }
                    } else message = "Unlock BranoTor first."
                }, modifier = Modifier.fillMaxWidth(), enabled = !isWorking) { Text("Save As (Android Files)") }
                // Switches to the Restore card before launching, so the picked file appears there;
                // the section stays switched even if the picker fails to open.
                Button(onClick = {
                    if (AppSecuritySessionManager.beginExternalDocumentSelection()) {
                        try {
                            selectedSection = "Restore"
                            getContentLauncher.launch("*/*")
                        } catch (_: Exception) {
                            AppSecuritySessionManager.endExternalDocumentSelection()
                            message = "Cannot open the restore file picker."
                        }
                    } else message = "Unlock BranoTor first."
                }, modifier = Modifier.fillMaxWidth(), enabled = !isWorking) { Text("Restore from Android Files") }
                // The Drive card shows the status message itself, in addition to the shared
                // message line below the cards.
                if (message.isNotBlank()) Text(message, color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.bodyMedium)
                Text(
                    "If Google Drive does not appear in Android Files, open the Google Drive app and sign in to the intended account. Then try again or use Save As. This is a manual Drive-provider backup, NOT Google Sign-In, OAuth, or automatic sync. Confirm the completed upload in Google Drive.",
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        if (selectedSection == "Automatic") RoyalRecordCard(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The scheduling controls come from ScheduledBackupPanel; the button below only
                // exports one copy through Save As.
                RoyalSectionTitle(title = "Automatic device copies", subtitle = "Schedule encrypted backups on this phone")
                ScheduledBackupPanel()
                // Unlike the other buttons, this one sets no message when
                // beginExternalDocumentSelection returns false.
                Button(onClick = {
                    if (AppSecuritySessionManager.beginExternalDocumentSelection()) {
                        try {
                            scheduledSaveLauncher.launch("BranoTor_Scheduled_${System.currentTimeMillis()}.mhb")
                        } catch (_: Exception) {
                            AppSecuritySessionManager.endExternalDocumentSelection()
                            message = "Cannot open Save As file picker."
                        }
                    }
                }, modifier = Modifier.fillMaxWidth(), enabled = !isWorking) { Text("Save scheduled copy as") }
            }
        }

        // Create section: the simplest password-backup path, which always proposes the same
        // default file name.
        if (selectedSection == "Create") RoyalRecordCard(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text("Create Encrypted Backup", style = MaterialTheme.typography.titleMedium)
                RoyalTextField(
                    value = backupPassword,
                    onValueChange = { backupPassword = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Backup password") },
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true
                )
                Text("Use at least 8 characters. Keep this password safe; it cannot be recovered.", style = MaterialTheme.typography.bodySmall)
                // Checks the password length before asking the session manager, so a short
                // password never opens a picker.
                RoyalButton(onClick = {
                    if (backupPassword.length < 8) message = "Password must be at least 8 characters."
                    else if (AppSecuritySessionManager.beginExternalDocumentSelection()) {
                        try { createSaveLauncher.launch("BranoTor_Backup.mhb") }
                        catch (_: Exception) { AppSecuritySessionManager.endExternalDocumentSelection(); message = "Cannot open Android Files." }
                    } else message = "Unlock BranoTor first."
                }, modifier = Modifier.fillMaxWidth(), enabled = !isWorking) { Text("Create and save") }
            }
        }

        // Recovery section: the key is made here and written with writeRecoveryBackup, separately
        // from the password backups.
        if (selectedSection == "Recovery") RoyalRecordCard(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text("Emergency Recovery Copy", style = MaterialTheme.typography.titleMedium)
                Text(
                    "Creates a separate encrypted backup using a random recovery key. This key does not unlock your password backup. Keep the key and file separately, outside this phone."
                )
                // Fills 32 bytes from SecureRandom and encodes them as URL-safe Base64 with no
                // padding or line breaks, which gives a 43-character key (256 bits / 6 bits per
                // character, rounded up). The byte array is then filled with zeros; the text form
                // stays in recoveryKey.
                Button(onClick = {
                    val bytes = ByteArray(32)
                    SecureRandom().nextBytes(bytes)
                    recoveryKey = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
                    bytes.fill(0)
                }, enabled = !isWorking) { Text("Generate recovery key") }
                // The key is shown, and can be saved, only while recoveryKey is not empty.
                if (recoveryKey.isNotEmpty()) {
                    Text(recoveryKey)
                    RoyalButton(onClick = {
                        if (AppSecuritySessionManager.beginExternalDocumentSelection()) {
                            try { recoveryLauncher.launch("BranoTor_Recovery.mhb") }
                            catch (_: Exception) { AppSecuritySessionManager.endExternalDocumentSelection(); message = "Cannot open Save As picker for recovery copy." }
                        } else message = "Unlock BranoTor before saving the recovery file."
                    }, enabled = !isWorking) { Text("Save recovery file") }
                    // Emptying the key hides this block and makes recoveryLauncher ignore any
                    // later result.
                    Button(onClick = { recoveryKey = "" }, enabled = !isWorking) {
                        Text("Clear key from screen")
                    }
                }
            }
        }

        // Restore section: pick a file, type its key, verify, then confirm in the dialog below.
        if (selectedSection == "Restore") RoyalRecordCard(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text("Restore Backup", style = MaterialTheme.typography.titleMedium)
                // First chooser, using GetContent.
                RoyalButton(onClick = {
                    if (AppSecuritySessionManager.beginExternalDocumentSelection()) {
                        try { getContentLauncher.launch("*/*") }
                        catch (_: Exception) { AppSecuritySessionManager.endExternalDocumentSelection(); message = "Cannot open Android Files." }
                    } else message = "Unlock BranoTor first."
                }, modifier = Modifier.fillMaxWidth(), enabled = !isWorking) { Text("Choose backup file") }
                // Second chooser, using OpenDocument; like the Automatic button, it sets no
                // message when the session manager refuses.
                Button(onClick = {
                    if (AppSecuritySessionManager.beginExternalDocumentSelection()) {
                        try { restoreFileLauncher.launch(arrayOf("*/*")) }
                        catch (_: Exception) {
                            AppSecuritySessionManager.endExternalDocumentSelection()
                            message = "Neither backup chooser is available."
                        }
                    }
                }, modifier = Modifier.fillMaxWidth(), enabled = !isWorking) { Text("Choose from another app") }
                // The label covers both the backup password and a recovery key, since the same
                // field is passed to verifyRestore for either kind of file.
                RoyalTextField(
                    value = restorePassword,
                    onValueChange = {
                        restorePassword = it
                        verifiedBackup = null
                        showRestoreConfirmation = false
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isWorking,
                    label = { Text("Backup or recovery key") },
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true
                )
                // Enabled only when bytes are loaded, a key is typed and nothing is running.
                RoyalButton(onClick = {
                    scope.launch {
                        isWorking = true
                        try {
                            // verifyRestore reports progress and errors through the lambda, which
                            // writes into message. Its JSONObject result, or null, is stored in
                            // verifiedBackup.
                            val backup = verifyRestore(selectedBackupBytes, restorePassword) { message = it }
                            verifiedBackup = backup
                            // The confirmation dialog opens only when verification returned a
                            // backup.
                            showRestoreConfirmation = backup != null
                        } finally {
                            isWorking = false
                        }
                    }
                }, modifier = Modifier.fillMaxWidth(), enabled = !isWorking && selectedBackupBytes != null && restorePassword.isNotEmpty()) {
                    Text("Verify backup")
                }
                // Uses integer division, so 1500 bytes shows as 1 KB and files under 1024 bytes
                // show as 0 KB.
                selectedBackupBytes?.let { Text("Backup file selected • ${it.size / 1024} KB", style = MaterialTheme.typography.bodySmall) }
            }
        }

        // Shared busy indicator for every operation, placed under the active card.
        if (isWorking) {
            CircularProgressIndicator()
            Text("Please wait...")
        }
        // Shared status line for all sections; every helper's returned text and every picker error
        // ends up here.
        if (message.isNotBlank()) Text(message, style = MaterialTheme.typography.bodyMedium)

        // Information-only card: it shows retention text and has no controls.
        RoyalRecordCard(modifier = Modifier.fillMaxWidth()) {
            Text("Recycle Bin", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Text(
                "Older deleted backups can be permanently removed after 30 days. Select rows only when you mean to remove those records permanently.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.outline
            )
            Text("After retention, deleted backup records are cleaned by the automatic private copy routine.", color = MaterialTheme.colorScheme.primary)
        }
    }

    // Shown only after a successful verify; typing in the key field or dismissing the dialog
    // closes it.
    if (showRestoreConfirmation) {
        // Confirm closes the dialog first and goes on only while a verified backup is present and
        // nothing is running; it then opens a Save As picker for the pre-restore safety copy.
        // Cancel only closes the dialog and keeps the verified backup, so the user can verify
        // again to reopen it.
        RoyalDialog(
            onDismissRequest = { showRestoreConfirmation = false },
            title = { Text("Replace All Data?") },
            text = {
                Text(
                    "Your old log-in parties, backup records and log-in items will be removed after successful verification. Save a safety copy first."
                )
            },
                confirmButton = {
                    TextButton(onClick = {
                        showRestoreConfirmation = false
                        if (verifiedBackup != null && !isWorking) {
                            // Uses the same begin/end pairing as the other pickers:
                            // preRestoreLauncher's callback ends the selection, or the catch below
                            // does if launch throws.
                            if (AppSecuritySessionManager.beginExternalDocumentSelection()) {
                                try {
                                    preRestoreLauncher.launch(
                                        "BranoTor_PreRestore_${System.currentTimeMillis()}.mhb"
                                    )
                                } catch (_: Exception) {
                                    AppSecuritySessionManager.endExternalDocumentSelection()
                                    // If the picker cannot open, the verified backup is kept, but
                                    // the dialog is already closed and comes back only after
                                    // verifying again.
                                    message = "Cannot open safety backup file picker."
                                }
                            } else message = "Unlock BranoTor before restoring."
                        }
                    }) { Text("Restore") }
                },
                dismissButton = {
                    TextButton(onClick = { showRestoreConfirmation = false }) { Text("Cancel") }
                }
            )
    }
}
