/*
 * Scrolls one line of text leftward in an endless loop inside a clipped box. The first copy of the
 * text reports its pixel width, and that width sets both how many copies fill the row and the
 * scroll. The row shifts left by one copy's width over a duration from royalTickerDurationMs, then
 * snaps back to zero. Until a width is measured, the offset stays at zero and two copies are
 * drawn.
 */
package com.branotor.app

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import kotlin.math.ceil

@Composable
fun RoyalSmoothTicker(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    style: TextStyle = TextStyle.Default
) {
    BoxWithConstraints(
        modifier = modifier.clipToBounds(),
        contentAlignment = Alignment.Center
    ) {
        val density = LocalDensity.current.density
        val containerWidthPx = with(LocalDensity.current) { maxWidth.toPx() }
        // Keyed on text and font, so any change resets the width to 0 and the scroll waits for a
        // fresh measurement.
        var measuredWidthPx by remember(text, fontSize, fontWeight) {
            mutableIntStateOf(0)
        }
        val translatePx = remember(text) { Animatable(0f) }

        // A new width or density cancels the running loop and starts over; the loop ends only by
        // cancellation.
        LaunchedEffect(text, measuredWidthPx, density) {
            if (measuredWidthPx <= 0) {
                translatePx.snapTo(0f)
                return@LaunchedEffect
            }
            // Each run starts from 0, so a partial offset from an earlier width is not carried
            // over.
            translatePx.snapTo(0f)
            while (true) {
                translatePx.animateTo(
                    targetValue = -measuredWidthPx.toFloat(),
                    animationSpec = tween(
                        durationMillis = royalTickerDurationMs(measuredWidthPx, density),
                        easing = LinearEasing
                    )
                )
                // After moving one copy's width, copy two sits where copy one began, so snapping
                // back shows no jump.
                translatePx.snapTo(0f)
            }
        }

        // Covers the container plus two spare copies so no gap shows while shifting; container
        // 1080 px and copy 400 px give ceil(2.7)=3, plus 2 is 5, kept within 2..35.
        val segmentCount = if (measuredWidthPx > 0) {
            (ceil(containerWidthPx / measuredWidthPx.toFloat()).toInt() + 2)
                .coerceIn(2, 35)
        } else {
            2
        }

        // translationX is read inside the graphics layer, so animation frames don't recompose
        val rowModifier = Modifier
            .wrapContentWidth(unbounded = true)
            .graphicsLayer {
                translationX = translatePx.value
            }

        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            for (i in 0 until segmentCount) {
                val segModifier = if (i == 0) {
                    // Only the first copy measures; every copy uses the same text and style, so
                    // their widths match.
                    Modifier.onSizeChanged { intSize ->
                        if (intSize.width != measuredWidthPx) {
                            // Writing a new width restarts the scroll effect above; the check
                            // skips writes of an unchanged width.
                            measuredWidthPx = intSize.width
                        }
                    }
                } else {
                    Modifier
                }
                Text(
                    text = text,
                    modifier = segModifier,
                    color = color,
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    overflow = TextOverflow.Visible,
                    softWrap = false,
                    maxLines = 1,
                    style = style
                )
            }
        }
    }
}
