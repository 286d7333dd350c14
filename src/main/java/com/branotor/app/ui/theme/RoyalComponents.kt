/*
 * Provides card-style composables: RoyalCard draws a shadowed, clipped, gradient-filled box with a
 * border, a top shine overlay and padded content, and can optionally be clickable and carry a
 * content description. RoyalAmountCard and RoyalActionButton both render through RoyalCard,
 * stacking their texts or icon in a centered Column inside its content slot. RoyalActionButton
 * hands its label to RoyalCard as a content description only when the label is not shown as text.
 */
package com.branotor.app.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Premium card with gradient, metallic border, rounded corners, subtle shadow,
 * and ripple interaction on click.
 */
@Composable
fun RoyalCard(
    modifier: Modifier = Modifier,
    gradient: Brush = RoyalGradients.navy,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    accessibilityLabel: String? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // One shape is shared by shadow, clip and border, so all three follow the same 18dp corners.
    val shape = RoundedCornerShape(18.dp)
    // Clicks are wired only when onClick is non-null, so the enabled flag has no effect on a card
    // without a handler.
    val clickModifier = if (onClick != null) {
        Modifier.clickable(
            enabled = enabled,
            role = Role.Button,
            onClick = onClick
        )
    } else Modifier
    
    // The description is set on the card node itself, and with mergeDescendants false the child
    // texts are not merged into it.
    val labelModifier = if (accessibilityLabel != null) {
        Modifier.semantics(mergeDescendants = false) {
            contentDescription = accessibilityLabel
        }
    } else Modifier

    // The caller's modifier comes first, so its size and padding sit outside the decoration. The
    // shadow is placed before the clip so it is not cut off. The clip comes before the background,
    // border and clickable, so the gradient and the ripple stay inside the rounded corners.
    Box(
        modifier = modifier
            .shadow(4.dp, shape)
            .clip(shape)
            .background(brush = gradient)
            .border(1.5.dp, RoyalGradients.metallicBorder, shape)
            .then(clickModifier)
            .then(labelModifier)
    ) {
        // Subtle top shine overlay
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.White.copy(alpha = 0.13f),
                            Color.Transparent
                        ),
                        startY = 0f,
                        endY = 90f
                    )
                )
        )
        // Content area
        Box(modifier = Modifier.padding(12.dp)) {
            // Content is emitted after the shine overlay, so it draws on top of it, and it sits
            // inside 12dp of padding.
            content()
        }
    }
}

/**
 * Amount display card.
 */
@Composable
fun RoyalAmountCard(
    title: String,
    amount: String,
    gradient: Brush,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // No accessibilityLabel is passed, so screen readers rely on the title and amount Text nodes.
    RoyalCard(
        modifier = modifier,
        gradient = gradient,
        onClick = onClick
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = amount,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}

/**
 * Action button with icon and optional label below.
 */
@Composable
fun RoyalActionButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showLabel: Boolean = true,
    enabled: Boolean = true,
    icon: @Composable () -> Unit
) {
    // The 88dp minimum equals the inner Column's 64dp minimum plus 12dp of card padding on each
    // side. The label becomes a content description only when showLabel is false, so a visible
    // label is not announced twice.
    RoyalCard(
        modifier = modifier.defaultMinSize(minWidth = 88.dp),
        gradient = RoyalGradients.navy,
        onClick = onClick,
        enabled = enabled,
        accessibilityLabel = if (!showLabel) label else null
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minWidth = 64.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            icon()
            // When the label is hidden, the spacer is skipped as well, leaving only the icon.
            if (showLabel) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = label,
                    color = Color(0xFFFFE49B),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
