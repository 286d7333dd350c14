/*
 * Builds the app's Material 3 theme from a remembered appearance, which carries a dark flag and a
 * color palette. BranoTorTheme lets the caller override that dark flag, then chooses one of three
 * color schemes: the platform's dynamic colors, the dark scheme recolored from the palette, or the
 * light scheme with its primary container tinted from the palette. The shapes and the shared
 * Typography stay the same whichever scheme is chosen. The resolved appearance is provided to the
 * same content that MaterialTheme wraps, so descendants see the flag and palette that produced the
 * colors.
 */
package com.branotor.app.ui.theme

import android.os.Build
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * The light branch of BranoTorTheme always replaces primaryContainer with the palette's middle
 * tone, so the navyLight value here never reaches the screen. The surface container roles are
 * fixed here rather than taken from the palette.
 */
private val RoyalLightScheme = lightColorScheme(
    primary = RoyalColors.goldDark,
    onPrimary = RoyalColors.white,
    primaryContainer = RoyalColors.navyLight,
    onPrimaryContainer = RoyalColors.white,
    secondary = RoyalColors.goldDark,
    onSecondary = RoyalColors.white,
    secondaryContainer = RoyalColors.goldLight,
    onSecondaryContainer = RoyalColors.navy,
    tertiary = RoyalColors.income,
    onTertiary = RoyalColors.white,
    background = RoyalColors.cream,
    onBackground = RoyalColors.textDark,
    surface = RoyalColors.white,
    onSurface = RoyalColors.textDark,
    surfaceVariant = RoyalColors.cream,
    onSurfaceVariant = RoyalColors.textMuted,
    error = RoyalColors.error,
    onError = RoyalColors.white,
    outline = RoyalColors.outline,
    surfaceBright = RoyalColors.white,
    surfaceDim = androidx.compose.ui.graphics.Color(0xFFEADABB),
    surfaceContainer = androidx.compose.ui.graphics.Color(0xFFF5E5BD),
    surfaceContainerHigh = androidx.compose.ui.graphics.Color(0xFFF0D9A3),
    surfaceContainerHighest = androidx.compose.ui.graphics.Color(0xFFEBD29A),
    surfaceContainerLow = RoyalColors.cream,
    surfaceContainerLowest = RoyalColors.white
)

/**
 * The surface container roles left unset here are always overwritten from the palette in the dark
 * branch of BranoTorTheme.
 */
private val RoyalDarkScheme = darkColorScheme(
    primary = RoyalColors.goldLight,
    onPrimary = RoyalColors.navy,
    primaryContainer = RoyalColors.navyLight,
    onPrimaryContainer = RoyalColors.goldLight,
    secondary = RoyalColors.gold,
    onSecondary = RoyalColors.navy,
    secondaryContainer = RoyalColors.navyLight,
    onSecondaryContainer = RoyalColors.goldLight,
    tertiary = androidx.compose.ui.graphics.Color(0xFF6EE7B7),
    onTertiary = RoyalColors.navy,
    background = RoyalColors.navyDeep,
    onBackground = RoyalColors.textOnNavy,
    surface = RoyalColors.navy,
    onSurface = RoyalColors.textOnNavy,
    surfaceVariant = RoyalColors.navyLight,
    onSurfaceVariant = RoyalColors.textOnNavy,
    error = androidx.compose.ui.graphics.Color(0xFFFFB4AB),
    onError = androidx.compose.ui.graphics.Color(0xFF690005),
    outline = RoyalColors.gold
)

/**
 * Corner radii rise from 6 dp to 28 dp across the five size steps.
 */
private val RoyalShapes = Shapes(
    extraSmall = RoundedCornerShape(6.dp),
    small = RoundedCornerShape(10.dp),
    medium = RoundedCornerShape(14.dp),
    large = RoundedCornerShape(20.dp),
    extraLarge = RoundedCornerShape(28.dp)
)

/**
 * A null darkTheme keeps the appearance's own dark flag. Because dynamicColor defaults to false,
 * the palette-driven schemes are used unless the caller opts in.
 */
@Composable
fun BranoTorTheme(
    darkTheme: Boolean? = null,
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    val baseAppearance = rememberRoyalAppearance()
    // Only darkTheme is replaced and the palette is kept. For example, passing true while the
    // appearance is light yields the dark scheme in the same palette, and this overridden
    // appearance is the one descendants read.
    val appearance = baseAppearance.copy(darkTheme = darkTheme ?: baseAppearance.darkTheme)
    val themeDarkMode = appearance.darkTheme
    val currentPalette = appearance.palette

    val colorScheme = when {
        // Dynamic colors need Android 12 (API S) or later. On older devices a true dynamicColor
        // falls through to the palette branches. When this branch is taken, the palette does not
        // affect the scheme, but it is still provided below.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (themeDarkMode) {
                dynamicDarkColorScheme(context)
            } else {
                dynamicLightColorScheme(context)
            }
        }

        // Every surface role is set from the palette's two tones. The deep tone goes to the
        // background and the lowest layers, and the middle tone goes to the raised containers, so
        // switching palettes recolors all dark surfaces.
        themeDarkMode -> RoyalDarkScheme.copy(
            primaryContainer = currentPalette.middle,
            background = currentPalette.deep,
            surface = currentPalette.deep,
            surfaceVariant = currentPalette.middle,
            onSurfaceVariant = RoyalColors.textOnNavy,
            outline = RoyalColors.gold.copy(alpha = 0.75f),
            surfaceBright = currentPalette.middle,
            surfaceDim = currentPalette.deep,
            surfaceContainer = currentPalette.middle,
            surfaceContainerHigh = currentPalette.middle,
            surfaceContainerHighest = currentPalette.middle,
            surfaceContainerLow = currentPalette.deep,
            surfaceContainerLowest = currentPalette.deep
        )

        else -> RoyalLightScheme.copy(
            primaryContainer = currentPalette.middle,
            onPrimaryContainer = RoyalColors.white
        )
    }

    // Providing the appearance here keeps LocalRoyalAppearance consistent with the colorScheme,
    // including any darkTheme override.
    CompositionLocalProvider(LocalRoyalAppearance provides appearance) {
        MaterialTheme(
            colorScheme = colorScheme,
            shapes = RoyalShapes,
            typography = Typography,
            content = content
        )
    }
}
