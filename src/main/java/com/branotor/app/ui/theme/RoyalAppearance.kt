package com.branotor.app.ui.theme

import android.content.SharedPreferences
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.branotor.app.OfflinePreferences

/**
 * Theme collections offered in Appearance & Dashboard. The enum name is what is stored under
 * "palette", so renaming an entry resets users who chose it to the first one.
 */
enum class RoyalPalette(val title: String, val deep: Color, val middle: Color) {
    ROYAL_NAVY("Royal navy & gold", Color(0xFF06122A), Color(0xFF17335C)),
    EMERALD("Emerald court", Color(0xFF04241D), Color(0xFF0F4A3B)),
    MAROON("Maroon durbar", Color(0xFF26060F), Color(0xFF5A1424)),
    ONYX("Onyx night", Color(0xFF0B0B10), Color(0xFF2A2A36))
}

/** Stored by enum name under "theme_mode". */
enum class RoyalThemeMode(val title: String) {
    SYSTEM("Follow phone"),
    LIGHT("Light"),
    DARK("Dark")
}

/**
 * What Appearance & Dashboard saves, read back as one value. darkTheme is the mode resolved
 * against the phone's setting, so screens need not resolve SYSTEM themselves.
 */
data class RoyalAppearance(
    val palette: RoyalPalette = RoyalPalette.ROYAL_NAVY,
    val mode: RoyalThemeMode = RoyalThemeMode.SYSTEM,
    val darkTheme: Boolean = false,
    val animations: Boolean = true,
    val hideDashboardAmounts: Boolean = false,
    val compactCards: Boolean = false,
    val showGreeting: Boolean = true,
    val showTicker: Boolean = true,
    val showClock: Boolean = true
) {
    // The splash and button motion follow the "Dynamic animations" switch.
    val motionEnabled: Boolean get() = animations
}

val LocalRoyalAppearance = staticCompositionLocalOf { RoyalAppearance() }

/**
 * Reads the appearance keys that OfflinePreferencesDialog writes and reads them again whenever one
 * of them changes, so a choice applies across the app while the dialog is still open.
 */
@Composable
fun rememberRoyalAppearance(): RoyalAppearance {
    val context = LocalContext.current
    val prefs = remember(context) { OfflinePreferences.prefs(context) }
    var changes by remember { mutableIntStateOf(0) }
    DisposableEffect(prefs) {
        // SharedPreferences keeps listeners weakly; this one lives as long as the effect.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> changes++ }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        onDispose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
    val systemDark = isSystemInDarkTheme()
    return remember(prefs, changes, systemDark) {
        // An unknown stored name (an entry since removed) falls back to the default.
        val palette = RoyalPalette.entries.firstOrNull { it.name == prefs.getString("palette", null) }
            ?: RoyalPalette.ROYAL_NAVY
        val mode = RoyalThemeMode.entries.firstOrNull { it.name == prefs.getString("theme_mode", null) }
            ?: RoyalThemeMode.SYSTEM
        RoyalAppearance(
            palette = palette,
            mode = mode,
            darkTheme = when (mode) {
                RoyalThemeMode.SYSTEM -> systemDark
                RoyalThemeMode.LIGHT -> false
                RoyalThemeMode.DARK -> true
            },
            animations = prefs.getBoolean("animations", true),
            hideDashboardAmounts = prefs.getBoolean("hide_dashboard_amounts", false),
            compactCards = prefs.getBoolean("compact_cards", false),
            showGreeting = prefs.getBoolean("show_greeting", true),
            showTicker = prefs.getBoolean("show_ticker", true),
            showClock = prefs.getBoolean("show_clock", true)
        )
    }
}
