package com.branotor.app

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.branotor.app.ui.theme.LocalRoyalAppearance
import com.branotor.app.ui.theme.RoyalAmountTypography
import com.branotor.app.ui.theme.RoyalCard
import com.branotor.app.ui.theme.RoyalColors
import com.branotor.app.ui.theme.RoyalGradients
import com.branotor.app.ui.theme.RoyalPageHeader
import com.branotor.app.ui.theme.RoyalRecordCard
import com.branotor.app.ui.theme.RoyalSectionTitle

/** Colours that follow the light or dark scheme, so they are read in composition. */
object ColorTokens {
    val TextSecondary: Color @Composable get() = MaterialTheme.colorScheme.onSurfaceVariant
    val CardTint: Color @Composable get() = MaterialTheme.colorScheme.secondaryContainer
}

object Sizing {
    val s4 = 4.dp
    val s18 = 18.dp
}

object RoyalShapes {
    val row = RoundedCornerShape(16.dp)
}

/** Tones of a capsule: its fill and the text on it. */
enum class Pillar(val container: Color, val content: Color) {
    Sand(Color(0xFFF3E3BC), Color(0xFF5C4412))
}

/** One feature in the More menu; a tap runs action after the menu closes. */
data class RoyalMenuItem(val title: String, val detail: String, val section: String, val action: () -> Unit)

/**
 * Full-screen module page: the page header with its back control, then the caller's items in one
 * scrolling list. While enabled is false neither the header nor system Back leaves the page, so a
 * running write is not cut short.
 */
@Composable
fun RoyalModulePage(
    title: String,
    subtitle: String,
    onClose: () -> Unit,
    enabled: Boolean = true,
    content: LazyListScope.() -> Unit
) {
    BackHandler(onBack = { if (enabled) onClose() })
    val compact = LocalRoyalAppearance.current.compactCards
    Surface(Modifier.fillMaxSize()) {
        // The background comes before the inset paddings so the gradient fills behind the system
        // bars; imePadding keeps the last field above the keyboard.
        LazyColumn(
            Modifier
                .fillMaxSize()
                .background(RoyalGradients.pageBackground)
                .statusBarsPadding()
                .navigationBarsPadding()
                .imePadding(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(if (compact) 8.dp else 12.dp)
        ) {
            item { RoyalPageHeader(title, subtitle, onClose, enabled) }
            content()
        }
    }
}

/** The module's headline figure on the navy card, with a small label above and a note below. */
@Composable
fun RoyalModuleHero(eyebrow: String, value: String, detail: String) {
    RoyalCard(modifier = Modifier.fillMaxWidth()) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 6.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(eyebrow, color = RoyalColors.goldLight, letterSpacing = 0.12.em, style = MaterialTheme.typography.labelSmall)
            Text(value, color = RoyalColors.white, textAlign = TextAlign.Center, style = RoyalAmountTypography)
            Text(detail, color = RoyalColors.textOnNavy, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** A record card whose content is stacked with the kit's padding; "Compact cards" tightens it. */
@Composable
fun RoyalModuleCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    val compact = LocalRoyalAppearance.current.compactCards
    RoyalRecordCard(modifier) {
        Column(
            Modifier.padding(if (compact) 12.dp else 18.dp),
            verticalArrangement = Arrangement.spacedBy(if (compact) 6.dp else 10.dp),
            content = content
        )
    }
}

@Composable
fun RoyalEyebrow(text: String) {
    Text(
        text,
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.12.em,
        style = MaterialTheme.typography.labelSmall
    )
}

/** A small boxed figure inside a card: label over value, on the given fill. */
@Composable
fun RoyalFigure(label: String, value: String, modifier: Modifier = Modifier, background: Color) {
    val shape = RoundedCornerShape(12.dp)
    Column(
        modifier
            .clip(shape)
            .background(background)
            .border(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.5f), shape)
            .padding(horizontal = 8.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
        Text(value, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
    }
}

@Composable
fun RoyalCapsule(text: String, pillar: Pillar) {
    Surface(color = pillar.container, contentColor = pillar.content, shape = RoundedCornerShape(50)) {
        Text(text, Modifier.padding(horizontal = 14.dp, vertical = 6.dp), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
    }
}

@Composable
fun RoyalSectionHeader(title: String, subtitle: String) = RoyalSectionTitle(title, subtitle)

/** Stands in for content that is still loading: a card-shaped block of the given height. */
@Composable
fun LoadingSkeleton(height: Dp) {
    Box(
        Modifier
            .fillMaxWidth()
            .height(height)
            .clip(RoundedCornerShape(18.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerHigh.copy(alpha = 0.7f))
    )
}
