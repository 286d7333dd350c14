/*
 * Shows a dialog with one text field for an activation code. Pressing Activate passes the typed
 * text to OwnerPremiumLicense.activate and calls onSuccess only when that returns true; otherwise
 * an error appears under the field. The code and the error live in remembered state, and editing
 * the field clears the error.
 */
package com.branotor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.branotor.app.ui.theme.RoyalDialog
import com.branotor.app.ui.theme.RoyalTextField

// The source of the dialog whose compiled labels stay in ActivationCodeDialog.kt (held out).

/** Takes an owner activation code; only a code that OwnerPremiumLicense accepts unlocks premium. */
@Composable
fun ActivationCodeDialog(onSuccess: () -> Unit, onDismiss: () -> Unit) {
    // Captured during composition and handed to activate only when the button is pressed.
    val context = LocalContext.current
    // Starts empty and is passed to activate exactly as typed, with no trimming here.
    var code by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    RoyalDialog(
        onDismissRequest = onDismiss,
        title = { Text("Activate BranoTor Premium") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // minLines = 2 leaves room for a long code to wrap.
                RoyalTextField(
                    value = code,
                    onValueChange = { code = it; error = null },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Owner or Device Activation Code") },
                    minLines = 2
                )
                // Shown only while error is non-null; any keystroke sets it back to null through
                // onValueChange.
                error?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                // A refused code keeps the dialog open so the user can correct it.
                if (OwnerPremiumLicense.activate(context, code)) onSuccess()
                else error = "Activation code is not valid."
            }) { Text("Activate") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }
    )
}
