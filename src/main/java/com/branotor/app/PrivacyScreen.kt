/*
 * Renders one Compose screen that is both the app's unlock screen and its privacy settings page,
 * with the locked flag choosing which controls appear. PIN, phone-credential and biometric actions
 * run on a coroutine scope tied to the composition. Each action that takes a PIN copies the typed
 * digits into a char array, clears the field and sets busy. When the call ends, report turns the
 * result into a message and rereads the stored flags, and the char array is zeroed. The shared
 * busy flag and a once-per-second poll of the remaining lockout time together disable most action
 * buttons while an operation or lockout is in progress.
 */
package com.branotor.app

import android.content.Intent
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.branotor.app.data.AppBiometricController
import com.branotor.app.data.AppPhoneLockController
import com.branotor.app.data.AppSecurityController
import com.branotor.app.data.AppSecurityManager
import com.branotor.app.data.AppSecuritySessionManager
import com.branotor.app.data.AppSecuritySettings
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalMetric
import com.branotor.app.ui.theme.RoyalPageHeader
import com.branotor.app.ui.theme.RoyalRecordCard
import com.branotor.app.ui.theme.RoyalSectionTitle
import com.branotor.app.ui.theme.RoyalTextField
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * When locked is true, the header gets null instead of onBack and the settings cards are skipped,
 * so the only controls are the PIN field and the unlock buttons; when false, the same PIN card
 * becomes the place to set up, change or disable the PIN.
 */
@Composable
fun PrivacyScreen(
    activity: FragmentActivity,
    locked: Boolean,
    onBack: () -> Unit
) {
    // This scope is cancelled when the screen leaves composition, so an action still running is
    // cancelled with it; the finally blocks below still run on cancellation and zero the PIN
    // copies.
    val scope = rememberCoroutineScope()
    // The text fields hold the digits as Strings in Compose state; every action below clears its
    // field before starting, so a value is never submitted twice.
    var pin by remember { mutableStateOf("") }
    var newPin by remember { mutableStateOf("") }
    var confirmation by remember { mutableStateOf("") }
    var busy by remember { mutableStateOf(false) }
    var message by remember { mutableStateOf("") }
    // These starting values are read from storage once, on first composition, because of remember;
    // after that they change only in report or in the setting handlers below.
    var enabled by remember { mutableStateOf(AppSecurityManager.isPinEnabled(activity)) }
    var biometric by remember { mutableStateOf(AppSecuritySettings.isBiometricEnabled(activity)) }
    var deviceCredential by remember { mutableStateOf(AppSecuritySettings.isDeviceCredentialEnabled(activity)) }
    var phoneUnlockPin by remember { mutableStateOf("") }
    var lockOnScreenOff by remember { mutableStateOf(AppSecuritySettings.isLockOnScreenOffEnabled(activity)) }
    // Changes only when setAutoLockDuration reports success, so a write that fails leaves the
    // previous radio selection shown.
    var duration by remember { mutableStateOf(AppSecuritySettings.getAutoLockDuration(activity)) }
    // Zero means no lockout, and most action buttons require exactly zero to be enabled.
    var remaining by remember { mutableLongStateOf(0L) }

    // Keyed on Unit, so the loop starts once and runs until the composable leaves composition,
    // when the delay is cancelled; the value it writes drives the countdown text and the button
    // gating.
    LaunchedEffect(Unit) {
        while (true) {
            remaining = AppSecurityController.getRemainingLockMillis(activity)
            delay(1_000)
        }
    }

    // SecurityResult.Success is matched by equality and the other two cases with is, so those may
    // carry data; any other result, including cases added later, falls to the generic message.
    fun report(result: AppSecurityController.SecurityResult) {
        message = when (result) {
            AppSecurityController.SecurityResult.Success -> "Success"
            is AppSecurityController.SecurityResult.IncorrectPin -> "Incorrect PIN"
            is AppSecurityController.SecurityResult.TemporarilyLocked -> "Temporarily locked"
            else -> "Security operation failed. Check your PIN and try again."
        }
        // The flags are reread from storage instead of inferred from the result, because a call
        // such as changePin or disablePin may change more than one stored setting. lockOnScreenOff
        // and duration are not refreshed here.
        enabled = AppSecurityManager.isPinEnabled(activity)
        biometric = AppSecuritySettings.isBiometricEnabled(activity)
        deviceCredential = AppSecuritySettings.isDeviceCredentialEnabled(activity)
        // This also clears busy here, so the screen is usable as soon as the message appears; the
        // finally block clears it again when the action throws.
        busy = false
    }

    // Copies the entered PINs, clears the fields and wipes the copies once the action is done.
    fun perform(action: suspend (CharArray, CharArray) -> AppSecurityController.SecurityResult) {
        // The arrays are created before the Strings are cleared, so the action still receives the
        // digits after the fields show empty.
        val oldChars = pin.toCharArray()
        val nextChars = newPin.toCharArray()
        pin = ""
        newPin = ""
        // Clearing newPin and confirmation also turns off the Change/Enable button, because its
        // length and match checks now fail.
        confirmation = ""
        busy = true
        scope.launch {
            try {
                // Both arrays are always passed in; setupPin uses only the new one, and disablePin
                // and unlockWithPin use only the old one.
                report(action(oldChars, nextChars))
            } finally {
                // Because this runs in finally, the copies are zeroed on success, on an exception
                // and on cancellation alike.
                oldChars.fill('\u0000')
                nextChars.fill('\u0000')
                busy = false
            }
        }
    }

    // imePadding combined with verticalScroll lets the user scroll the PIN fields above the
    // on-screen keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The subtitle when locked depends on whether a local profile is registered: registered
        // users see their stored name, others are prompted to finish registration.
        RoyalPageHeader(
            if (locked) "Login to BranoTor" else "Privacy & Security",
            if (locked) {
                if (LocalProfileStore.isRegistered(activity)) {
                    "Welcome back, ${LocalProfileStore.name(activity)} • Unlock to continue"
                } else "Unlock to finish local registration"
            } else {
                "Your records, your control"
            },
            if (locked) null else onBack,
            !busy
        )
        // The metrics show the flags as last reread, so they follow any change made through
        // report.
        if (!locked) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                RoyalMetric("PIN protection", if (enabled) "Enabled" else "Off", Modifier.weight(1f))
                RoyalMetric("Biometric", if (biometric) "Enabled" else "Off", Modifier.weight(1f))
            }
        }
        if (!locked) {
            RoyalRecordCard(Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    RoyalSectionTitle(
                        "Phone Screen Lock",
                        "Use your phone PIN, Pattern or Password to unlock BranoTor"
                    )
                    Text(
                        "Status: " + if (deviceCredential) "ENABLED" else "NOT ENABLED",
                        style = MaterialTheme.typography.titleSmall
                    )
                    // The branches are checked in order: no App PIN comes first, then API level
                    // below 30 (Android 11), then no secure device lock, and only then the toggle.
                    // For example, a device on API 29 with a PIN enabled always sees the Android
                    // 11 message.
                    if (!enabled) {
                        Text("STEP 1: Enable a 4 or 6 digit BranoTor App PIN in the section below. STEP 2: Reopen Privacy & Security and enable Phone Screen Lock here. Your phone PIN or pattern will never be stored in this app.")
                    } else if (Build.VERSION.SDK_INT < 30) {
                        Text("Phone credential unlock requires Android 11 or later. App PIN is still available.")
                    } else if (!AppPhoneLockController.available(activity)) {
                        Text("Your device needs a secure phone PIN, Pattern or Password first. Open Android Lock Screen settings and enable one.")
                        Button(
                            onClick = {
                                try {
                                    // The action string is the standard security settings intent;
                                    // if no activity handles it, the exception is caught and a
                                    // hint is shown in the message text instead.
                                    activity.startActivity(Intent("android.settings.SECURITY_SETTINGS"))
                                } catch (e: Exception) {
                                    message = "Open phone Settings > Lock screen to set a secure screen lock."
                                }
                            }
                        ) { Text("Open Lock Screen settings") }
                    } else {
                        // deviceCredential decides both this text and which controller call the
                        // button makes, so the same control turns the option on or off.
                        Text("Enter your current BranoTor App PIN to " + (if (deviceCredential) "disable" else "enable") + " phone screen lock as an alternative unlock method.")
                        PinField(phoneUnlockPin, { phoneUnlockPin = it }, "Current BranoTor PIN")
                        // This repeats the perform pattern with its own field: copy, clear, set
                        // busy, then zero the copy in finally. The button is enabled only for 4 or
                        // 6 digits, so a 5-digit entry leaves it disabled.
                        RoyalButton(
                            onClick = {
                                val currentPin = phoneUnlockPin.toCharArray()
                                phoneUnlockPin = ""
                                busy = true
                                scope.launch {
                                    try {
                                        report(
                                            if (deviceCredential) AppPhoneLockController.disable(activity, currentPin)
                                            else AppPhoneLockController.enable(activity, currentPin)
                                        )
                                    } finally {
                                        currentPin.fill('\u0000')
                                        busy = false
                                    }
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !busy && remaining == 0L && phoneUnlockPin.length in listOf(4, 6)
                        ) { Text(if (deviceCredential) "Disable Phone Screen Lock" else "Enable Phone Screen Lock") }
                    }
                    Text(
                        "Your BranoTor App PIN remains as a recovery method. Strong Face/Fingerprint unlocking is a separate option below.",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
        // This card is rendered in both modes; its contents switch on locked below.
        RoyalRecordCard(Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                RoyalSectionTitle(
                    if (locked) "Welcome back" else "PIN settings",
                    if (locked) "Enter your PIN to continue" else "Use a 4 or 6 digit PIN"
                )
                if (remaining > 0L) {
                    // Rounds up to whole seconds: 1500 ms gives (1500 + 999) / 1000 = 2, 1000 ms
                    // gives 1, and 1 ms still shows 1 instead of 0.
                    Text("Try again in ${(remaining + 999) / 1000} seconds")
                }

                // When no PIN exists yet there is nothing to verify, so the field is hidden and
                // setup uses only the new PIN.
                if (locked || enabled) PinField(pin, { pin = it }, "Current PIN")

                if (!locked) {
                    PinField(newPin, { newPin = it }, "New PIN (4 or 6 digits)")
                    PinField(confirmation, { confirmation = it }, "Confirm new PIN")
                    // Enabled only when the new PIN has 4 or 6 digits and matches the
                    // confirmation; "1234" with "1235" stays disabled. enabled picks changePin or
                    // setupPin.
                    RoyalButton(
                        onClick = {
                            perform { old, next ->
                                if (enabled) AppSecurityController.changePin(activity, old, next)
                                else AppSecurityController.setupPin(activity, next)
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !busy && remaining == 0L && newPin.length in listOf(4, 6) && newPin == confirmation
                    ) { Text(if (enabled) "Change PIN" else "Enable PIN") }
                    if (enabled) {
                        // A registered profile keeps the PIN mandatory, so the Disable button is
                        // offered only when no profile is registered.
                        if (!LocalProfileStore.isRegistered(activity)) {
                            RoyalButton(
                                onClick = {
                                    perform { old, _ -> AppSecurityController.disablePin(activity, old) }
                                },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = !busy && remaining == 0L
                            ) { Text("Disable PIN") }
                        } else {
                            Text(
                                "Your registration requires PIN login. To change it, use Change PIN above.",
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        // Unlike the other actions, this is gated only by busy, not by remaining,
                        // so the user can lock the app during a lockout.
                        RoyalButton(
                            onClick = { AppSecuritySessionManager.lockNow(activity) },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !busy
                        ) { Text("Lock now") }
                        HorizontalDivider()
                        RoyalSectionTitle("Automatic lock", "Current setting: " + duration.displayName)
                        // One radio button per enum constant; the displayed selection updates only
                        // when the setter returns true.
                        AppSecuritySettings.AutoLockDuration.values().forEach { option ->
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                RadioButton(
                                    selected = duration == option,
                                    onClick = {
                                        if (AppSecuritySettings.setAutoLockDuration(activity, option)) duration = option
                                    }
                                )
                                Text(option.displayName)
                            }
                        }
                        HorizontalDivider()
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("Lock BranoTor when screen turns off", modifier = Modifier.weight(1f))
                            // As with the radio buttons, the switch state changes only when the
                            // setting is stored successfully, so a failed write leaves the switch
                            // where it was.
                            Switch(
                                checked = lockOnScreenOff,
                                onCheckedChange = { checked ->
                                    if (AppSecuritySettings.setLockOnScreenOffEnabled(activity, checked)) {
                                        lockOnScreenOff = checked
                                    }
                                }
                            )
                        }
                        HorizontalDivider()
                        RoyalSectionTitle(
                            "Secure Face / Fingerprint Unlock",
                            "Android strong biometrics only. Some phones have face unlock that is not strong enough for encrypted financial records."
                        )
                        // Availability is queried again on every recomposition, so the status text
                        // and the button gating follow the current device state.
                        val biometricAvailability = AppBiometricController.getAvailability(activity)
                        if (biometricAvailability != AppBiometricController.Availability.AVAILABLE) {
                            // Only non-available states are shown, with underscores in the
                            // constant name turned into spaces.
                            Text(
                                "Strong biometric status: " + biometricAvailability.name.replace('_', ' '),
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        if (!biometric) {
                            // Enabling biometrics takes the digits from the Current PIN field
                            // above; that field is copied, cleared and zeroed with the same
                            // pattern as perform.
                            RoyalButton(
                                onClick = {
                                    val currentPin = pin.toCharArray()
                                    pin = ""
                                    busy = true
                                    scope.launch {
                                        try {
                                            // After report, biometric is reread from storage, so a
                                            // success hides this button and shows the enabled text
                                            // instead.
                                            report(AppBiometricController.enable(activity, currentPin))
                                        } finally {
                                            currentPin.fill('\u0000')
                                            busy = false
                                        }
                                    }
                                },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = !busy && remaining == 0L && biometricAvailability == AppBiometricController.Availability.AVAILABLE
                            ) { Text("Enable Face / Fingerprint") }
                        }
                        if (biometric) {
                            Text("Secure face / fingerprint unlock enabled where Android supports it. PIN changes revoke biometric access.")
                        }
                    }
                } else {
                    // Unlock goes through perform, which passes the typed Current PIN as old;
                    // newPin is empty here because its field is not shown while locked.
                    RoyalButton(
                        onClick = {
                            perform { old, _ -> AppSecurityController.unlockWithPin(activity, old) }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !busy && remaining == 0L
                    ) { Text("Unlock") }
                    // Shown only if the option is stored as enabled and the device still has a
                    // usable secure lock, so removing the phone's screen lock hides this path.
                    if (deviceCredential && AppPhoneLockController.available(activity)) {
                        RoyalButton(
                            onClick = {
                                busy = true
                                scope.launch {
                                    try {
                                        // No PIN is typed for this path, so there is no char array
                                        // to zero; only busy is reset.
                                        report(AppPhoneLockController.unlock(activity))
                                    } finally {
                                        busy = false
                                    }
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !busy && remaining == 0L
                        ) { Text("Unlock with phone screen lock") }
                    }
                    if (biometric) {
                        RoyalButton(
                            onClick = {
                                busy = true
                                scope.launch {
                                    try {
                                        report(AppBiometricController.unlock(activity))
                                    } finally {
                                        busy = false
                                    }
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !busy && remaining == 0L
                        ) { Text("Unlock with face / fingerprint") }
                    }
                }

                // The message stays until the next report replaces it, so an earlier result stays
                // on screen while a new action runs.
                if (busy) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                if (message.isNotBlank()) Text(message, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }

}

/**
 * Any edit that would make the value longer than 6 characters or add a non-digit is ignored, so
 * the field keeps its previous value. Pasting "12a4" or typing a seventh digit changes nothing,
 * while clearing the field is allowed, because all() is true for an empty string.
 */
@Composable
private fun PinField(value: String, onChange: (String) -> Unit, label: String) {
    RoyalTextField(
        value,
        { if (it.length <= 6 && it.all { c -> c in '0'..'9' }) onChange(it) },
        Modifier.fillMaxWidth(),
        label = { Text(label) },
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        singleLine = true
    )
}
