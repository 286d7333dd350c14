/*
 * Renders a full-screen registration or login gate that collects an optional profile and a new App
 * PIN before calling onRegistered. Name and email are prefilled from LocalProfileStore and held in
 * Compose state, along with the PIN fields, a busy flag and a feedback message. On submit, the
 * button handler validates input first. When no PIN is enabled yet, it runs
 * AppSecurityController.setupPin in the activity's lifecycle coroutine scope and saves the profile
 * only after that succeeds. Otherwise it saves the profile straight away.
 */
package com.branotor.app

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.branotor.app.data.AppSecurityController
import com.branotor.app.data.AppSecurityManager
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalColors
import com.branotor.app.ui.theme.RoyalGradients
import com.branotor.app.ui.theme.RoyalPageHeader
import com.branotor.app.ui.theme.RoyalRecordCard
import com.branotor.app.ui.theme.RoyalTextField
import kotlinx.coroutines.launch

@Composable
fun LocalRegistrationGateScreen(
    activity: FragmentActivity,
    alreadyRegistered: Boolean,
    onRegistered: () -> Unit,
) {
    // remember reads the stored profile only on first composition, so later changes to
    // LocalProfileStore do not overwrite what the user is typing.
    var name by remember { mutableStateOf(LocalProfileStore.name(activity)) }
    var email by remember { mutableStateOf(LocalProfileStore.email(activity)) }
    var pin by remember { mutableStateOf("") }
    var confirmPin by remember { mutableStateOf("") }
    var busy by remember { mutableStateOf(false) }
    var feedback by remember { mutableStateOf("") }
    // This is read on every recomposition rather than remembered, so the PIN fields and the submit
    // branch follow the current security state.
    val pinReady = AppSecurityManager.isPinEnabled(activity)

    // Back closes the activity instead of popping this screen, so the gate cannot be skipped by
    // navigating back.
    BackHandler { activity.finish() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(RoyalGradients.dashboardBackground)
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        RoyalPageHeader(
            title = if (alreadyRegistered) "Set up login PIN" else "Register / Login",
            subtitle = "Royal Golden • Private on-device account",
        )
        RoyalRecordCard(Modifier.fillMaxWidth()) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(18.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // When the user is already registered, the greeting reads the saved name directly
                // from the store, because the editable name field is not shown.
                Text(
                    text = if (alreadyRegistered) {
                        "Welcome back, ${LocalProfileStore.name(activity)}"
                    } else {
                        "Create your BranoTor account"
                    },
                    style = MaterialTheme.typography.headlineSmall,
                    color = RoyalColors.goldDark,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = if (alreadyRegistered) {
                        "Your profile is saved, but the App PIN must be enabled before using BranoTor."
                    } else {
                        "Register once on this phone. On future launches, log in using your App PIN or an enabled secure phone / biometric unlock."
                    },
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                )
                // Profile fields appear only for a first registration. An already registered user
                // goes straight to PIN setup.
                if (!alreadyRegistered) {
                    // take(60) silently truncates longer input, including pasted text. Every edit
                    // also clears any earlier error message.
                    RoyalTextField(
                        value = name,
                        onValueChange = {
                            name = it.take(60)
                            feedback = ""
                        },
                        label = { Text("Full name") },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !busy,
                        singleLine = true,
                    )
                    // take(120) truncates the email the same way. An empty value is allowed here,
                    // and the submit check decides whether the email is acceptable.
                    RoyalTextField(
                        value = email,
                        onValueChange = {
                            email = it.take(120)
                            feedback = ""
                        },
                        label = { Text("Email for reminders and backup labels (optional)") },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !busy,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                        singleLine = true,
                    )
                }
                if (!pinReady) {
                    RoyalTextField(
                        value = pin,
                        onValueChange = {
                            if (it.length <= 6 && it.all { c -> c in '0'..'9' }) {
                                pin = it
                                feedback = ""
                            }
                        },
                        label = { Text("Create 4 or 6 digit App PIN") },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !busy,
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        singleLine = true,
                    )
                    // This field uses the same digit and length filter as the PIN field, so both
                    // hold only digits and cap at six.
                    RoyalTextField(
                        value = confirmPin,
                        onValueChange = {
                            if (it.length <= 6 && it.all { c -> c in '0'..'9' }) {
                                confirmPin = it
                                feedback = ""
                            }
                        },
                        label = { Text("Confirm PIN") },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !busy,
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        singleLine = true,
                    )
                } else {
                    // When a PIN already exists, no new PIN is collected, and the submit path
                    // below skips setupPin.
                    Text(
                        text = "Existing App PIN is enabled. Your earlier unlock counts as login.",
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // The checks run in a fixed order: profile validation, which applies only when not
                // registered, then the PIN branch, then the plain profile save. Each failure sets
                // feedback and returns early.
                RoyalButton(
                    onClick = {
                        if (!alreadyRegistered && !LocalRegistrationRules.validProfile(name, email)) {
                            feedback = "Enter a valid name and optional email."
                            return@RoyalButton
                        }
                        if (!pinReady) {
                            if (!LocalRegistrationRules.pinMatches(pin, confirmPin)) {
                                feedback = "Create and confirm the same 4 or 6 digit PIN."
                                return@RoyalButton
                            }
                            // The values are captured before the state is cleared, because the
                            // coroutine below runs after this click handler returns.
                            val profileName = name.trim()
                            val profileEmail = email.trim()
                            // A CharArray copy is passed on so it can be zero-filled afterwards.
                            // Clearing the two state strings removes the digits from the visible
                            // fields.
                            val pinChars = pin.toCharArray()
                            pin = ""
                            confirmPin = ""
                            // busy disables every field and the button until the coroutine
                            // finishes, which blocks a second submit while setupPin is running.
                            busy = true
                            // lifecycleScope ties the work to the activity. If the activity is
                            // destroyed, the coroutine is cancelled and the finally block still
                            // runs.
                            activity.lifecycleScope.launch {
                                try {
                                    // Only Success continues. Every other SecurityResult falls to
                                    // the generic retry message.
                                    when (AppSecurityController.setupPin(activity, pinChars)) {
                                        AppSecurityController.SecurityResult.Success -> {
                                            // The profile is saved only after the PIN is set. If
                                            // the save fails, the PIN stays enabled and
                                            // onRegistered is not called, and the message explains
                                            // this state.
                                            if (!alreadyRegistered) {
                                                if (!LocalProfileStore.save(
                                                        activity,
                                                        profileName,
                                                        profileEmail,
                                                    )
                                                ) {
                                                    feedback =
                                                        "PIN is set, but profile could not be saved. Unlock with your PIN and retry registration."
                                                } else {
                                                    onRegistered()
                                                }
                                            } else {
                                                // An already registered user has nothing left to
                                                // save once the PIN is enabled, so this branch goes
                                                // straight on.
                                                onRegistered()
                                            }
                                        }
                                        else -> {
                                            feedback = "Could not enable App PIN. Please retry."
                                        }
                                    }
                                } finally {
                                    // Wipe the PIN copy from memory once it has been handed over
                                    pinChars.fill('\u0000')
                                    // busy is reset in finally, so the form is usable again after
                                    // success, failure or an exception.
                                    busy = false
                                }
                            }
                            // This return keeps the synchronous save path below from also running
                            // while the coroutine is pending.
                            return@RoyalButton
                        }
                        if (!alreadyRegistered && !LocalProfileStore.save(activity, name, email)) {
                            feedback = "Could not save your local profile. Please retry."
                        } else {
                            onRegistered()
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !busy,
                ) {
                    // The label matches the title: PIN setup for registered users, full
                    // registration otherwise.
                    Text(if (alreadyRegistered) "Enable PIN and continue to login" else "Register securely")
                }
                // The progress bar appears only while the PIN setup coroutine is in progress.
                if (busy) LinearProgressIndicator(Modifier.fillMaxWidth())
                // Feedback is shown only when it is non-blank. Any field edit resets it to an
                // empty string, which hides it.
                if (feedback.isNotBlank()) {
                    Text(
                        text = feedback,
                        color = MaterialTheme.colorScheme.error,
                    )
                }
            }
        }
        // A static footer card that appears in both modes, below the form card.
        RoyalRecordCard(Modifier.fillMaxWidth()) {
            Text(
                text = "Your profile and App PIN stay on this phone.",
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
