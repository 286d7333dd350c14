/*
 * Draws a full-screen navy splash screen: a gold seal of rings and dots with a glyph at its
 * centre, then a stack of brand text lines. On first composition a LaunchedEffect sets a flag, and
 * the emblem grows from 92% to full size in response. When the appearance's motionEnabled is
 * false, the scale jumps straight to full size and the seal stays at 0 degrees. The seal's
 * rotation comes from an infinite transition that is only created when motion is enabled.
 */
package com.branotor.app

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.branotor.app.ui.theme.LocalRoyalAppearance
import com.branotor.app.ui.theme.RoyalColors
import com.branotor.app.ui.theme.RoyalGradients
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun BranoTorSplashScreen() {
    val appearance = LocalRoyalAppearance.current
    // The flag starts false, so the first frame renders at 0.92 scale. Flipping it after
    // composition gives animateFloatAsState a new target to animate towards.
    var entered by remember { mutableStateOf(false) }
    // The Unit key makes this run once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { entered = true }
    // When motion is off, the tween lasts 0 ms, so the scale goes from 0.92 to 1 with no visible
    // animation.
    val brandScale by animateFloatAsState(
        targetValue = if (entered) 1f else 0.92f,
        animationSpec = tween(durationMillis = if (appearance.motionEnabled) 500 else 0),
        label = "brandEntrance",
    )
    // A null transition means no rotation animation runs, and the elvis fallback below holds
    // sealRotation at 0f.
    val infiniteTransition = if (appearance.motionEnabled) rememberInfiniteTransition(label = "royalSeal") else null
    // The seal makes one full turn every 12 seconds with linear easing, so it turns at a steady
    // speed. Restarting from 360 at 0 gives the same orientation, so the loop shows no jump.
    val sealRotation = infiniteTransition?.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(animation = tween(durationMillis = 12_000, easing = LinearEasing)),
        label = "sealRotation",
    )?.value ?: 0f

    // The inset padding comes after the background, so the gradient fills the area behind the
    // system bars while the content stays clear of them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(RoyalGradients.navy)
            .statusBarsPadding()
            .navigationBarsPadding(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Scaling in graphicsLayer changes only the drawing, not the layout, so this 150dp box
            // always takes up its unscaled space.
            Box(
                modifier = Modifier
                    .size(150.dp)
                    .graphicsLayer {
                        scaleX = brandScale
                        scaleY = brandScale
                    },
                contentAlignment = Alignment.Center,
            ) {
                // The rotation is on the canvas's own layer, so only the rings and dots turn; the
                // sibling glyph stays upright.
                Canvas(modifier = Modifier.fillMaxSize().graphicsLayer { rotationZ = sealRotation }) {
                    // The outer ring sits 6dp inside half the smaller side; in the 150dp box that
                    // is 75 − 6 = 69dp.
                    drawCircle(
                        color = RoyalColors.gold,
                        radius = size.minDimension / 2f - 6.dp.toPx(),
                        style = Stroke(width = 2.dp.toPx()),
                    )
                    // The fainter inner ring sits 14dp in, at 61dp for a 150dp box.
                    drawCircle(
                        color = RoyalColors.goldLight.copy(alpha = 0.4f),
                        radius = size.minDimension / 2f - 14.dp.toPx(),
                        style = Stroke(width = 1.dp.toPx()),
                    )
                    // Eight dots evenly spaced on the outer ring
                    val outer = size.minDimension / 2f - 6.dp.toPx()
                    // The dots sit at 0°, 45° … 315°, centred on the outer ring. Angle 0 points
                    // right, and because screen y grows downward, 90° lands at the bottom.
                    for (i in 0 until 8) {
                        val angle = Math.toRadians(i * 45.0)
                        val dotRadius = 3.dp.toPx()
                        drawCircle(
                            color = RoyalColors.goldLight,
                            radius = dotRadius,
                            center = center + Offset(
                                x = (cos(angle) * outer).toFloat(),
                                y = (sin(angle) * outer).toFloat(),
                            ),
                        )
                    }
                }
                // This text is declared after the Canvas, so it draws on top of the seal and is
                // centred by the Box's contentAlignment.
                Text(
                    text = "₹",
                    color = RoyalColors.goldLight,
                    fontSize = 64.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // The Column's spacedBy puts 16dp between this line, the emblem and each text line
            // below.
            Text("BranoTor", color = RoyalColors.goldLight, fontSize = 36.sp, fontWeight = FontWeight.Bold)
            Text("ROYAL GOLDEN EDITION", color = RoyalColors.goldLight, style = MaterialTheme.typography.labelLarge)
            Text(
                text = "हर खाते का हिसाब, आपके हाथ में।",
                color = RoyalColors.textOnNavy,
                textAlign = TextAlign.Center,
            )
            Text("YOUR WEALTH · YOUR PRIVACY", color = RoyalColors.textOnNavy, style = MaterialTheme.typography.bodySmall)
        }
    }
}
