/*
 * Shows a button that dictates one note through Android's on-device speech recognizer and passes
 * the top recognized text to onText. A click cancels an active session, starts one when
 * RECORD_AUDIO is already granted, or asks for the permission and starts once it is granted. start
 * creates the recognizer on first use, keeps it in state for reuse, and installs a listener that
 * resets listening and sets the status message. The recognizer is destroyed when the composable
 * leaves composition.
 */
package com.branotor.app

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

@Composable
fun OfflineVoiceNote(onText: (String) -> Unit) {
    val context = LocalContext.current
    // The listener built in start calls whichever onText the caller passed on the latest
    // recomposition, not the one captured when start ran.
    val latestOnText = rememberUpdatedState(onText)
    var message by remember { mutableStateOf("") }
    var listening by remember { mutableStateOf(false) }
    // Checked once and remembered; the short-circuit calls isOnDeviceRecognitionAvailable only on
    // API 31 (S) or later, where it exists.
    val available = remember {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            SpeechRecognizer.isOnDeviceRecognitionAvailable(context)
    }
    // Kept in state so start, the cancel branch and onDispose all work on the same lazily created
    // instance.
    var recognizer by remember { mutableStateOf<SpeechRecognizer?>(null) }

    // The Unit key makes the effect run once, so onDispose fires only when the composable leaves
    // composition.
    DisposableEffect(Unit) {
        onDispose {
            recognizer?.destroy()
            recognizer = null
        }
    }

    fun start() {
        // The repeated SDK check lets the compiler accept the API 31 call below, and the listening
        // guard blocks a second overlapping session.
        if (!available || Build.VERSION.SDK_INT < Build.VERSION_CODES.S || listening) return
        try {
            // A recognizer is created only on the first start; later starts reuse the stored one.
            val value = recognizer ?: SpeechRecognizer.createOnDeviceSpeechRecognizer(context).also { recognizer = it }
            // Each start installs a fresh listener, replacing the one from the previous session.
            value.setRecognitionListener(object : RecognitionListener {
                override fun onReadyForSpeech(params: Bundle?) = Unit
                override fun onBeginningOfSpeech() = Unit
                override fun onRmsChanged(rmsdB: Float) = Unit
                override fun onBufferReceived(buffer: ByteArray?) = Unit
                override fun onEndOfSpeech() = Unit
                override fun onPartialResults(partialResults: Bundle?) = Unit
                override fun onEvent(eventType: Int, params: Bundle?) = Unit
                // Every error code gets the same message, and clearing listening turns the button
                // back into a start button.
                override fun onError(error: Int) {
                    listening = false
                    message = "Offline speech unavailable or not recognized. Type your note."
                }

                override fun onResults(bundle: Bundle?) {
                    listening = false
                    // Only the first candidate is used; a missing or blank result clears listening
                    // but leaves the status message unchanged.
                    val text = bundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
                    if (!text.isNullOrBlank()) {
                        latestOnText.value(text)
                        message = "Review the dictated note before saving."
                    }
                }
            })
            // Set before startListening so the button label switches to cancel immediately.
            listening = true
            message = "Listening on device..."
            value.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, true)
            })
        } catch (_: Exception) {
            // Covers failures both in creating the recognizer and in starting it, resetting state
            // so the user can try again.
            listening = false
            message = "Offline speech could not start."
        }
    }

    // Runs start at once when the permission dialog grants access.
    val permissionLauncher = androidx.activity.compose.rememberLauncherForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) start() else message = "Microphone permission denied."
    }

    OutlinedButton(
        onClick = {
            if (listening) {
                // cancel keeps the recognizer for reuse, and listening is cleared here directly.
                recognizer?.cancel()
                listening = false
                message = "Cancelled"
            } else if (
                context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
            ) {
                start()
            } else {
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        },
        enabled = available
    ) {
        Text(if (listening) "Cancel voice note" else "Offline voice note")
    }
    // Shown alongside the disabled button so the user knows why it does nothing.
    if (!available) Text("On-device speech is unavailable on this phone.")
    if (message.isNotBlank()) Text(message)
}
