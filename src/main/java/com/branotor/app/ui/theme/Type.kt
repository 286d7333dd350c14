/*
 * Defines the app's text styles: the full Material 3 Typography scale used by BranoTorTheme, plus
 * a separate style for amounts. Every style comes from one private helper that uses the default
 * font family, takes sizes in sp and letter spacing in em.
 */
package com.branotor.app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

val Typography = Typography(
    displayLarge = royalText(48, 58, FontWeight.Bold),
    displayMedium = royalText(40, 50, FontWeight.SemiBold),
    displaySmall = royalText(34, 44, FontWeight.SemiBold),
    headlineLarge = royalText(30, 40, FontWeight.Bold),
    headlineMedium = royalText(26, 36, FontWeight.SemiBold),
    headlineSmall = royalText(22, 32, FontWeight.SemiBold),
    titleLarge = royalText(20, 30, FontWeight.SemiBold),
    titleMedium = royalText(16, 24, FontWeight.Normal),
    titleSmall = royalText(14, 22, FontWeight.Normal),
    bodyLarge = royalText(16, 26, FontWeight.Medium),
    bodyMedium = royalText(14, 23, FontWeight.Medium),
    bodySmall = royalText(12, 20, FontWeight.Medium),
    labelLarge = royalText(14, 22, FontWeight.SemiBold, 0.1),
    labelMedium = royalText(12, 20, FontWeight.Normal, 0.1),
    labelSmall = royalText(11, 18, FontWeight.Light, 0.1)
)

/**
 * The tnum font feature makes all digits the same width, so amounts line up and don't shift width
 * as values change. This style is not part of Typography, so it must be applied directly.
 */
val RoyalAmountTypography = royalText(
    size = 30,
    lineHeight = 40,
    weight = FontWeight.Bold
).copy(fontFeatureSettings = "tnum")

/**
 * Sizes are whole sp, and tracking is relative to the font size. For example, labelLarge's 0.1 em
 * at 14 sp gives about 1.4 sp of letter spacing. Only the label styles pass nonzero tracking.
 */
private fun royalText(
    size: Int,
    lineHeight: Int,
    weight: FontWeight,
    tracking: Double = 0.0
) = TextStyle(
    fontFamily = FontFamily.Default,
    fontWeight = weight,
    fontSize = size.sp,
    lineHeight = lineHeight.sp,
    letterSpacing = tracking.em
)
