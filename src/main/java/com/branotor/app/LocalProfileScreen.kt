/*
 * Shows a Compose screen for a name and optional email kept by LocalProfileStore. It also links to
 * PIN setup, can lock the session, and can remove the profile. The text fields write to local
 * state, and the save button writes through the store and then re-reads the stored name. That
 * stored name drives the hero greeting, the main button label and whether the remove option
 * appears. Removal goes through a confirmation dialog, and only a successful clear resets the
 * fields and calls onProfileRemoved.
 */
package com.branotor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.branotor.app.data.AppSecurityManager
import com.branotor.app.data.AppSecuritySessionManager
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalRecordCard
import com.branotor.app.ui.theme.RoyalTextField

@Composable fun LocalProfileScreen(onBack: () -> Unit, onOpenSecurity: () -> Unit, onProfileRemoved: () -> Unit) {
    val context = LocalContext.current
    var name by remember { mutableStateOf(LocalProfileStore.name(context)) }
    var email by remember { mutableStateOf(LocalProfileStore.email(context)) }
    // saved starts as the same stored name as name but changes only after a successful save or
    // clear, so the greeting, button label and remove option do not follow what is typed.
    var saved by remember { mutableStateOf(LocalProfileStore.name(context)) }
    // An empty message hides the status line under the save button.
    var message by remember { mutableStateOf("") }
    var confirmRemove by remember { mutableStateOf(false) }
    val pinEnabled = AppSecurityManager.isPinEnabled(context)
    RoyalModulePage("Registration / Login", "Your offline login profile", onBack) {
        item { RoyalModuleHero("PRIVATE LOCAL ACCOUNT", if (saved.isNotBlank()) "Welcome, $saved" else "Create your profile", "Required to enter the app after registration. Stored on this phone only.") }
        item { RoyalRecordCard(modifier = Modifier.fillMaxWidth()) { Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text("Manage your registered profile", style = MaterialTheme.typography.titleMedium)
            // Each edit clears the message so an earlier result is not shown beside changed input;
            // a pasted 70-character name keeps only its first 60 characters, and email is cut to
            // 120.
            RoyalTextField(name, { name = it.take(60); message = "" }, label = { Text("Name") }, modifier = Modifier.fillMaxWidth(), singleLine = true)
            RoyalTextField(email, { email = it.take(120); message = "" }, label = { Text("Email (optional)") }, modifier = Modifier.fillMaxWidth(), singleLine = true)
            // The Boolean from save picks the message; saved is re-read from the store rather than
            // copied from name, so the greeting shows the stored value.
            RoyalButton(onClick = { if (LocalProfileStore.save(context, name, email)) { saved = LocalProfileStore.name(context); message = "Local profile saved. Use App PIN or Phone Lock to log in." } else message = "Enter a valid name and optional email." }, modifier = Modifier.fillMaxWidth()) { Text(if (saved.isBlank()) "Register on this phone" else "Save profile") }; if (message.isNotBlank()) Text(message, style = MaterialTheme.typography.bodySmall)
        } } }
        item { RoyalRecordCard(modifier = Modifier.fillMaxWidth()) { Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text("Login & screen lock", style = MaterialTheme.typography.titleMedium)
            Text("Your next app launch asks for login using BranoTor App PIN, or optional secure phone PIN / Pattern / Password or strong biometrics. This is not an online or Google account.")
            if (!pinEnabled) Text("To protect login, first set an App PIN in Privacy & Security.")
            RoyalButton(onClick = onOpenSecurity, modifier = Modifier.fillMaxWidth()) { Text(if (pinEnabled) "Manage login & Phone Lock" else "Set App PIN for login") }
            // The session is locked before onBack runs, so leaving this screen happens only after
            // lockNow has been called.
            if (pinEnabled) Button(onClick = { AppSecuritySessionManager.lockNow(context); onBack() }, modifier = Modifier.fillMaxWidth()) { Text("Log out now") }
            if (saved.isNotBlank()) Button(onClick = { confirmRemove = true }) { Text("Remove local profile") }
        } } }
    }
    // If clear returns false, name, email and saved are left unchanged and onProfileRemoved is not
    // called, but the dialog still closes.
    if (confirmRemove) AlertDialog(onDismissRequest = { confirmRemove = false }, title = { Text("Remove local profile?") }, text = { Text("Your saved name and email will be removed from this phone. Financial records and backups are not deleted automatically.") }, confirmButton = { TextButton(onClick = { if (LocalProfileStore.clear(context)) { name = ""; email = ""; saved = ""; onProfileRemoved() }; confirmRemove = false }) { Text("Remove") } }, dismissButton = { TextButton(onClick = { confirmRemove = false }) { Text("Cancel") } })
}
