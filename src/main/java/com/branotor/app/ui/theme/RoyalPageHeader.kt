/*
 * Draws the top-of-page banner: a navy gradient card with a centred column holding a fixed brand
 * line, the page title and the subtitle. A back button appears above them only when a callback is
 * supplied, and `enabled` greys it out without hiding it. The header keeps no state and only
 * forwards the back tap to the caller.
 */
package com.branotor.app.ui.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun RoyalPageHeader(
    title: String,
    subtitle: String,
    onBack: (() -> Unit)? = null,
    enabled: Boolean = true
) {
    RoyalCard(
        modifier = Modifier.fillMaxWidth(),
        gradient = RoyalGradients.navy
    ) {
        // Spacing of 7dp separates the optional back button and the three text lines; the padding
        // adds to whatever inner padding `RoyalCard` applies.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 6.dp, vertical = 5.dp),
            verticalArrangement = Arrangement.spacedBy(7.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // No onBack, no back control: the lock screen passes null so it cannot be left.
            if (onBack != null) {
                // `align(Alignment.Start)` overrides the column's centred alignment for this child
                // only, pinning the button to the start edge, which is the left edge in
                // left-to-right layouts.
                TextButton(onClick = onBack, enabled = enabled, modifier = Modifier.align(Alignment.Start)) {
                    Text("‹  Back", color = RoyalColors.goldLight, style = MaterialTheme.typography.labelLarge)
                }
            }
            // The brand line is constant on every page; only the title and subtitle come from the
            // caller.
            Text("BRANOTOR  •  ROYAL GOLDEN", modifier = Modifier.fillMaxWidth(), color = RoyalColors.goldLight, textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
            Text(title, modifier = Modifier.fillMaxWidth(), color = RoyalColors.white, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleLarge)
            Text(subtitle, modifier = Modifier.fillMaxWidth(), color = RoyalColors.textOnNavy, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
