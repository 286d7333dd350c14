/*
 * Shows a full-screen Compose dialog for appearance, dashboard and personal greeting settings, and
 * writes each change at once into the private SharedPreferences file opened through
 * OfflinePreferences.prefs. The selected and checked states come from LocalRoyalAppearance, not
 * from reads of prefs here, so the dialog only writes those keys. Greetings are stored under
 * greeting_<month>_<day>. Month and day are typed as digits and checked against a fixed
 * month-length table before Load, Remove or Save are enabled. AppearanceSwitch draws each boolean
 * row as a card and passes the new switch value to a writer lambda that the caller supplies.
 */
package com.branotor.app

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy

import com.branotor.app.ui.theme.LocalRoyalAppearance
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalGradients
import com.branotor.app.ui.theme.RoyalPageHeader
import com.branotor.app.ui.theme.RoyalPalette
import com.branotor.app.ui.theme.RoyalRecordCard
import com.branotor.app.ui.theme.RoyalSectionTitle
import com.branotor.app.ui.theme.RoyalTextField
import com.branotor.app.ui.theme.RoyalThemeMode

import java.util.Calendar

/**
 * Holds month, day, greeting text and status in local remembered state, and writes every setting
 * straight to prefs from click and switch callbacks.
 */
@Composable
fun OfflinePreferencesDialog(onClose: () -> Unit) {
    val context = LocalContext.current
    // Keyed on context, so recomposition reuses the same SharedPreferences handle instead of
    // looking it up again on every frame.
    val prefs = remember(context) { OfflinePreferences.prefs(context) }
    val appearance = LocalRoyalAppearance.current
    // Captured once at first composition, so the default month and day stay fixed while the dialog
    // is open, even across midnight.
    val today = remember { Calendar.getInstance() }
    // Calendar.MONTH is zero-based, so January reads 0 and the +1 makes the field show 1.
    var month by remember { mutableStateOf((today.get(Calendar.MONTH) + 1).toString()) }
    var day by remember { mutableStateOf(today.get(Calendar.DAY_OF_MONTH).toString()) }
    var text by remember { mutableStateOf("") }
    var status by remember { mutableStateOf("") }

    // Both fields keep only digits, so these are null only when a field is empty. Leading zeros
    // vanish, so "02" and "2" both give 2 and share the key greeting_2_<day>.
    val m = month.toIntOrNull()
    val d = day.toIntOrNull()
    // February allows the 29th so the greeting can repeat every year
    val validDate = m != null && d != null && m in 1..12 && d in 1..
        listOf(31,29,31,30,31,30,31,31,30,31,30,31)[m - 1]

    // SecureOn blocks screenshots and screen recording of the dialog unless development capture is
    // allowed. Turning off the platform default width lets the surface fill the screen.
    androidx.compose.ui.window.Dialog(
        onDismissRequest = onClose,
        properties = androidx.compose.ui.window.DialogProperties(
            securePolicy = if (DevelopmentCaptureWindows.captureAllowed) SecureFlagPolicy.SecureOff else SecureFlagPolicy.SecureOn,
            usePlatformDefaultWidth = false
        )
    ) {
        ObserveDevelopmentDialogWindow()
        Surface(Modifier.fillMaxSize()) {
            // The background comes before the inset paddings, so the gradient also draws behind
            // the system bars. imePadding before verticalScroll shrinks the scroll area so the
            // greeting fields can scroll above the keyboard.
            Column(
                Modifier.fillMaxSize()
                    .background(RoyalGradients.pageBackground)
                    .navigationBarsPadding()
                    .imePadding()
                    .statusBarsPadding()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                RoyalPageHeader("Appearance & Dashboard", "Make BranoTor feel like yours", onClose)
                DevelopmentToolsPanel()

                RoyalSectionTitle("Theme collection", "Your selection applies across the app immediately.")
                // Tapping the card and tapping its radio button both store the enum name under
                // "palette". The radio reflects appearance.palette, so it moves only when that
                // value changes.
                RoyalPalette.entries.forEach { palette ->
                    RoyalRecordCard(
                        onClick = {
                            prefs.edit().putString("palette", palette.name).apply()
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Row(
                            Modifier.fillMaxWidth().padding(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(
                                Modifier.size(36.dp).background(palette.middle, MaterialTheme.shapes.medium)
                            )
                            Text(palette.title, Modifier.weight(1f).padding(horizontal = 12.dp))
                            RadioButton(
                                selected = appearance.palette == palette,
                                onClick = { prefs.edit().putString("palette", palette.name).apply() }
                            )
                        }
                    }
                }

                // Scrolls sideways so that all theme-mode chips stay reachable on narrow screens.
                Row(
                    Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each chip stores its enum name under "theme_mode". Selection again follows
                    // appearance.mode.
                    RoyalThemeMode.entries.forEach { mode ->
                        FilterChip(
                            selected = appearance.mode == mode,
                            onClick = { prefs.edit().putString("theme_mode", mode.name).apply() },
                            label = { Text(mode.title) }
                        )
                    }
                }

                RoyalSectionTitle("Motion & privacy")
                // Each switch writes its own boolean key with apply(), which saves in the
                // background. The checked state shown comes from appearance.
                AppearanceSwitch("Dynamic animations", "Button motion, the moving ticker and splash animation.", appearance.animations) {
                    prefs.edit().putBoolean("animations", it).apply()
                }
                AppearanceSwitch("Hide dashboard amounts", "Hide balances and monthly amounts until you reveal them.", appearance.hideDashboardAmounts) {
                    prefs.edit().putBoolean("hide_dashboard_amounts", it).apply()
                }
                AppearanceSwitch("Compact cards", "Reduce card padding while keeping controls easy to tap.", appearance.compactCards) {
                    prefs.edit().putBoolean("compact_cards", it).apply()
                }

                RoyalSectionTitle("Dashboard widgets")
                AppearanceSwitch("Greeting", "Show your daily or festival message.", appearance.showGreeting) {
                    prefs.edit().putBoolean("show_greeting", it).apply()
                }
                AppearanceSwitch("Motivational ticker", "Display a daily thought above your accounts.", appearance.showTicker) {
                    prefs.edit().putBoolean("show_ticker", it).apply()
                }

                // Stores the live clock flag under "show_clock", like the other dashboard widget
                // switches.
                AppearanceSwitch(
                    "Live clock",
                    "Show live time with seconds below the diya in Greetings.",
                    appearance.showClock
                ) {
                    prefs.edit().putBoolean("show_clock", it).apply()
                }

                RoyalSectionTitle("Personal festival greeting", "Repeats each year on the chosen date. Update movable festival dates when needed.")
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Strips non-digits and then keeps two characters, so typing "1a3" leaves
                    // "13". Values such as 13 or 0 are still accepted here and are caught by
                    // validDate.
                    RoyalTextField(month, { month = it.filter(Char::isDigit).take(2) }, Modifier.weight(1f),
                        label = { Text("Month") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true)
                    RoyalTextField(day, { day = it.filter(Char::isDigit).take(2) }, Modifier.weight(1f),
                        label = { Text("Day") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true)
                }
                // Input past 100 characters is cut off, including pasted text, so the counter
                // never goes above 100.
                RoyalTextField(text, { text = it.take(100) }, Modifier.fillMaxWidth(),
                    label = { Text("Greeting") },
                    supportingText = { Text("${text.length}/100 characters") })
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // These buttons need validDate, which guarantees m and d are non-null;
                    // otherwise the key would contain "null". A date with nothing stored loads as
                    // an empty field.
                    OutlinedButton(onClick = {
                        text = prefs.getString("greeting_${m}_${d}", "").orEmpty()
                    }, enabled = validDate) { Text("Load") }
                    // Deletes the key for the chosen date and clears the field. Removing a date
                    // that has no greeting still shows the removed message.
                    TextButton(onClick = {
                        prefs.edit().remove("greeting_${m}_${d}").apply()
                        text = ""; status = "Greeting removed"
                    }, enabled = validDate) { Text("Remove") }
                }
                // Saves the trimmed text, so "  Happy Diwali  " is stored as "Happy Diwali". The
                // status shows day before month: 14 February gives "Greeting saved for 14/2".
                RoyalButton(onClick = {
                    prefs.edit().putString("greeting_${m}_${d}", text.trim()).apply()
                    status = "Greeting saved for $d/$m"
                }, modifier = Modifier.fillMaxWidth(), enabled = validDate && text.isNotBlank()) { Text("Save") }
                // The status text stays until another Save or Remove replaces it. Load does not
                // clear it.
                if (status.isNotBlank()) Text(status, color = MaterialTheme.colorScheme.secondary)

                Text("Appearance settings are saved on this device.",
                    style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * Only the Switch reacts to taps; the card and text do not toggle. The changed lambda receives the
 * new checked value, and the row redraws only when the caller's checked argument changes.
 */
@Composable
private fun AppearanceSwitch(title: String, description: String, checked: Boolean, changed: (Boolean) -> Unit) {
    RoyalRecordCard(Modifier.fillMaxWidth()) {
        Row(
            Modifier.fillMaxWidth().padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(title, style = MaterialTheme.typography.titleSmall)
                Text(
                    description,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Spacer(Modifier.width(8.dp))
            Switch(checked = checked, onCheckedChange = changed)
        }
    }
}

/**
 * The on-device store behind Appearance & Dashboard: the appearance keys and the personal
 * greetings (greeting_<month>_<day>).
 */
object OfflinePreferences {
    /**
     * Uses the application context so the handle does not keep an activity alive. Every call names
     * the same private file, so all readers and writers share one store.
     */
    fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("branotor_offline_preferences", Context.MODE_PRIVATE)
}
