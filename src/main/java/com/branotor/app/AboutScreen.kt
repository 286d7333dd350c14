/*
 * Shows a scrolling page of fixed text about where records are kept, how backups and purchases are
 * handled and what to do before leaving the device. A button below the text opens the official
 * website page. The only state is one remembered flag. Setting it draws OfficialWebsitePage after
 * the column, and that page's onClose clears the flag again.
 */
package com.branotor.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalPageHeader
import com.branotor.app.ui.theme.RoyalRecordCard

/** Where the data lives and what to do before leaving the phone; the official website opens in-app. */
@Composable
fun AboutScreen(onBack: () -> Unit) {
    // Held with remember, not rememberSaveable, so the website page is closed again if the
    // activity is recreated.
    var showWebsite by remember { mutableStateOf(false) }
    // The inset padding is applied before the scroll and the inner 16 dp. The text therefore
    // scrolls inside the status and navigation bar insets, with the 16 dp added inside the
    // scrolled area.
    Column(
        Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(MaterialTheme.colorScheme.background)
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // onBack goes straight to the header's back control; this screen registers no BackHandler
        // of its own.
        RoyalPageHeader("About BranoTor", "Where your records live", onBack)
        RoyalRecordCard(Modifier.fillMaxWidth()) {
            Column(
                Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Text("Financial records are kept in the app's database on this device. Exported reports and documents are saved where you choose.")
                Text("Manual Drive backup uses Android Files. For optional encrypted automatic snapshots choose Phone, Selected Folder/Drive or Both in Backup & Restore > Automatic. Cloud upload is provider-dependent; verify it in Drive.")
                Text("Google Play handles purchases and purchase restoration. Keep your device screen lock enabled and use the app's Privacy & Security settings when needed.")
                Text("Before uninstalling the app, resetting the phone or changing devices, export and verify a backup. Store recovery information somewhere you can access without this phone.")
            }
        }
        RoyalButton(onClick = { showWebsite = true }, modifier = Modifier.fillMaxWidth()) { Text("Official website") }
    }
    // Emitted after the Column and outside it, so the website page is not part of the scrolling
    // text. Its onClose clears the flag, which removes it on the next composition.
    if (showWebsite) OfficialWebsitePage(onClose = { showWebsite = false })
}
