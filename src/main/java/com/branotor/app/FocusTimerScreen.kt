/*
 * Shows and drives the countdown kept by FocusTimerManager. The screen holds one
 * FocusTimerSnapshot and replaces it with whatever the manager returns after start, pause, resume,
 * reset or dismissing a finished timer, and it polls the manager while the timer runs. The hour,
 * minute and second fields matter only while the timer is idle, when they give the duration to
 * start and the preview in the large display. Finishing and resetting each go through a dialog.
 */
package com.branotor.app

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalDialog
import com.branotor.app.ui.theme.RoyalPageHeader
import com.branotor.app.ui.theme.RoyalRecordCard
import com.branotor.app.ui.theme.RoyalTextField
import kotlinx.coroutines.delay

// Whole seconds shown as HH:MM:SS; a part second still counts as one, so 00:00:00 means done.
private fun countdownText(millis: Long): String {
    // Adding 999 before dividing rounds up: 1 ms shows 00:00:01, 1,001 ms shows 00:00:02, and only
    // zero shows 00:00:00.
    val seconds = (millis + 999L) / 1000L
    // Hours do not wrap at 24. For 3,725 seconds: 3725 / 3600 = 1 hour, 125 / 60 = 2 minutes and
    // 3725 % 60 = 5 seconds, giving 01:02:05.
    return "%02d:%02d:%02d".format(seconds / 3600L, seconds % 3600L / 60L, seconds % 60L)
}

/**
 * Countdown timer. Its state lives in FocusTimerManager (stored, with an alarm), so it keeps
 * running when this screen or the app is closed; the screen only reads and drives it.
 */
@Composable
fun FocusTimerScreen(onBack: () -> Unit, onStopwatch: () -> Unit) {
    val context = LocalContext.current
    // Read once when the screen is composed; after that only the poll and the manager calls below
    // replace it.
    var timer by remember { mutableStateOf(FocusTimerManager.snapshot(context)) }
    var label by remember { mutableStateOf("") }
    var hours by remember { mutableStateOf("0") }
    // The fields start at 0 h 25 min 0 s.
    var minutes by remember { mutableStateOf("25") }
    var seconds by remember { mutableStateOf("0") }
    var confirmReset by remember { mutableStateOf(false) }
    // Empty fields count as zero. For 1 h 30 min 0 s: (3600 + 1800 + 0) × 1000 = 5,400,000 ms. Two
    // digits per field allow up to 99 h 99 min 99 s, which falls outside the range the Start
    // button accepts.
    val durationMillis = ((hours.toLongOrNull() ?: 0L) * 3600L + (minutes.toLongOrNull() ?: 0L) * 60L + (seconds.toLongOrNull() ?: 0L)) * 1000L
    // The finish notification needs this permission on Android 13+; the timer runs either way.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }

    // While running, the remaining time is read again from the stored deadline, so the display
    // stays right after the app was away; a passed deadline reads as FINISHED.
    LaunchedEffect(timer.phase) {
        // The effect restarts whenever the phase changes, and the loop ends once a new snapshot is
        // no longer RUNNING, for example after the deadline passes.
        while (timer.phase == FocusTimerPhase.RUNNING) {
            // A quarter-second poll keeps the whole-second display close to the stored deadline.
            delay(250L)
            timer = FocusTimerManager.snapshot(context)
        }
    }

    // Both the Done button and dismissing the dialog call dismissFinished and take the snapshot it
    // returns, which ends this dialog.
    if (timer.phase == FocusTimerPhase.FINISHED) {
        RoyalDialog(
            onDismissRequest = { timer = FocusTimerManager.dismissFinished(context) },
            title = { Text("Time is complete!") },
            text = { Text("Your focus session has finished. Take a short break or begin another timer.") },
            confirmButton = {
                TextButton(onClick = { timer = FocusTimerManager.dismissFinished(context) }) { Text("Done") }
            }
        )
    }

    // Reset goes through this confirmation; only its confirm button calls FocusTimerManager.reset.
    if (confirmReset) {
        RoyalDialog(
            onDismissRequest = { confirmReset = false },
            title = { Text("Reset countdown?") },
            text = { Text("The current focus timer will be cancelled.") },
            confirmButton = {
                TextButton(onClick = {
                    confirmReset = false
                    timer = FocusTimerManager.reset(context)
                }) { Text("Reset timer") }
            },
            dismissButton = {
                TextButton(onClick = { confirmReset = false }) { Text("Keep running") }
            }
        )
    }

    // The status-bar, keyboard and navigation-bar insets are applied before the page padding, so
    // the padding is added inside them.
    LazyColumn(
        Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .imePadding()
            .background(MaterialTheme.colorScheme.background)
            .navigationBarsPadding()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            RoyalPageHeader("Countdown Timer", "Set a focus time. The alarm rings when it ends.", onBack)
        }
        item {
            RoyalButton(onClick = onStopwatch, modifier = Modifier.fillMaxWidth()) { Text("Stopwatch") }
        }
        item {
            RoyalRecordCard(Modifier.fillMaxWidth()) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    Text(
                        timer.label,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center
                    )
                    // While the timer is idle, the display previews the entered duration;
                    // otherwise it shows the remaining time from the snapshot.
                    Text(
                        countdownText(if (timer.phase == FocusTimerPhase.IDLE) durationMillis else timer.remainingMillis),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.displayMedium
                    )
                }
            }
        }
        // The time is set only while no timer is running or paused.
        if (timer.phase == FocusTimerPhase.IDLE) {
            item {
                // The label is cut to 60 characters and passed to start together with the
                // duration.
                RoyalTextField(
                    value = label,
                    onValueChange = { label = it.take(60) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Work / task name (optional)") },
                    singleLine = true
                )
            }
            item {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    val digits = KeyboardOptions(keyboardType = KeyboardType.Number)
                    // Each field keeps only digits, at most two, so toLongOrNull gives null only
                    // for an empty field.
                    RoyalTextField(
                        value = hours,
                        onValueChange = { hours = it.filter(Char::isDigit).take(2) },
                        modifier = Modifier.weight(1f),
                        label = { Text("Hours") },
                        keyboardOptions = digits,
                        singleLine = true
                    )
                    RoyalTextField(
                        value = minutes,
                        onValueChange = { minutes = it.filter(Char::isDigit).take(2) },
                        modifier = Modifier.weight(1f),
                        label = { Text("Min") },
                        keyboardOptions = digits,
                        singleLine = true
                    )
                    RoyalTextField(
                        value = seconds,
                        onValueChange = { seconds = it.filter(Char::isDigit).take(2) },
                        modifier = Modifier.weight(1f),
                        label = { Text("Sec") },
                        keyboardOptions = digits,
                        singleLine = true
                    )
                }
            }
        }
        item {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // One button pauses a running timer, resumes a paused one, and in any other phase
                // starts a new one from the fields.
                RoyalButton(
                    onClick = {
                        timer = when (timer.phase) {
                            FocusTimerPhase.RUNNING -> FocusTimerManager.pause(context)
                            FocusTimerPhase.PAUSED -> FocusTimerManager.resume(context)
                            else -> {
                                // The permission is asked for only on API 33 and later, and only
                                // when it is not yet granted. The result is not awaited, so start
                                // runs at once either way.
                                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                }
                                // start's snapshot becomes the screen's timer, which changes the
                                // phase and relaunches the poll.
                                FocusTimerManager.start(context, durationMillis, label)
                            }
                        }
                    },
                    modifier = Modifier.weight(1f),
                    // FocusTimerManager takes 1 second to 23:59:59.
                    enabled = timer.phase != FocusTimerPhase.IDLE || durationMillis in 1_000L..86_399_000L
                ) {
                    Text(
                        when (timer.phase) {
                            FocusTimerPhase.RUNNING -> "Pause"
                            FocusTimerPhase.PAUSED -> "Resume"
                            else -> "Start"
                        }
                    )
                }
                // Enabled only while a timer is running or paused; pressing it only opens the
                // confirmation.
                OutlinedButton(
                    onClick = { confirmReset = true },
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp),
                    enabled = timer.phase == FocusTimerPhase.RUNNING || timer.phase == FocusTimerPhase.PAUSED
                ) { Text("Reset") }
            }
        }
        item { Spacer(Modifier.height(18.dp)) }
    }
}
