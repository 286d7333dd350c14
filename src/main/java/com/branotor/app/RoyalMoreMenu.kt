/*
 * Shows a full-screen menu dialog of items that the user narrows with a search box and section
 * chips, laid out as a two-column grid of cards. The search text and selected section are held in
 * local state, and each recomposition recomputes the filtered list from them. Tapping a card
 * reports the item's title, dismisses the menu, then runs that item's action.
 */
package com.branotor.app

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy

import com.branotor.app.ui.theme.RoyalGradients
import com.branotor.app.ui.theme.RoyalPageHeader
import com.branotor.app.ui.theme.RoyalEmptyState
import com.branotor.app.ui.theme.RoyalRecordCard
import com.branotor.app.ui.theme.RoyalTextField

/**
 * The optional onNavigateOut callback defaults to a no-op, so callers that don't track navigation
 * can omit it.
 */
@Composable
fun RoyalMoreMenu(items: List<RoyalMenuItem>, close: () -> Unit, onNavigateOut: (String) -> Unit = {}) {
    // Both values are remembered only while this composable stays in composition; "All" is the
    // sentinel meaning no section filter.
    var search by remember { mutableStateOf("") }; var section by remember { mutableStateOf("All") }
    // The search is trimmed and matched case-insensitively against title or detail, and an empty
    // search matches every item because any string contains "". For example, " tax " becomes "tax"
    // and matches a title "Tax Returns".
    val filtered = items.filter { (section == "All" || it.section == section) && (it.title.contains(search.trim(), true) || it.detail.contains(search.trim(), true)) }
    // Screen capture of the menu is blocked unless development capture is allowed
    Dialog(onDismissRequest = close, properties = DialogProperties(usePlatformDefaultWidth = false, securePolicy = if (DevelopmentCaptureWindows.captureAllowed) SecureFlagPolicy.SecureOff else SecureFlagPolicy.SecureOn)) {
        ObserveDevelopmentDialogWindow()
        Surface(Modifier.fillMaxSize()) {
            // The inset paddings come after the background, so the gradient fills behind the
            // system bars while the content stays clear of them and of the keyboard.
            Column(Modifier.fillMaxSize().background(RoyalGradients.pageBackground).statusBarsPadding().navigationBarsPadding().imePadding().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                RoyalPageHeader("Explore BranoTor", "Your accounts, work and everyday essentials", close)
                RoyalTextField(search, onValueChange = { search = it }, modifier = Modifier.fillMaxWidth(), label = { Text("⌕") }, singleLine = true)
                // Chips come from the full item list, not the filtered one, so they don't
                // disappear as the search narrows. Sections [Money, Work, Money] give the chips
                // All, Money, Work, in order of first appearance.
                Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) { (listOf("All") + items.map { it.section }.distinct()).forEach { item -> FilterChip(selected = section == item, onClick = { section = item }, label = { Text(item) }) } }
                // The grid below then draws no rows.
                if (filtered.isEmpty()) RoyalEmptyState("No matching features", "Try a different word or select All.")
                // Items are paired into rows, so 5 items give rows of 2, 2 and 1.
                // IntrinsicSize.Min with fillMaxHeight gives both cards in a row the same height.
                // A weighted Spacer keeps a lone last card at half width. A click runs
                // onNavigateOut, then close, then the action.
                filtered.chunked(2).forEach { row -> Row(Modifier.fillMaxWidth().height(intrinsicSize = IntrinsicSize.Min), horizontalArrangement = Arrangement.spacedBy(10.dp)) { row.forEach { item -> RoyalRecordCard(onClick = { onNavigateOut(item.title); close(); item.action() }, modifier = Modifier.weight(1f).fillMaxHeight()) { Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) { Text("◇  ${item.section}", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium); Text(item.title, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium); Text(item.detail, color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall); Text("Open  ›", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelLarge) } } }; if (row.size == 1) Spacer(Modifier.weight(1f)) } }
            }
        }
    }
}
