package com.branotor.app

import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import java.util.WeakHashMap

@Composable
internal fun ObserveDevelopmentDialogWindow(forceSecure: Boolean = false) {
    val window = findDialogWindow(LocalView.current)
    // Keyed on window and forceSecure, so a change in either unregisters the old window before
    // registering again; a view outside any dialog gives null and registers nothing.
    DisposableEffect(window, forceSecure) {
        window?.let { safeWindow ->
            DevelopmentCaptureWindows.register(safeWindow, forceSecure)
        }
        onDispose {
            window?.let { safeWindow ->
                DevelopmentCaptureWindows.unregister(safeWindow)
            }
        }
    }
}

// Walks up from the view to the enclosing dialog and returns its window, if any.
private fun findDialogWindow(view: View): Window? {
    // The view itself may be the provider, so check it before walking up its parents.
    if (view is DialogWindowProvider) return view.window
    var ancestor = view.parent
    while (ancestor != null) {
        if (ancestor is DialogWindowProvider) return ancestor.window
        ancestor = ancestor.parent
    }
    return null
}

/**
 * Every window that shows app content (the activity's and each dialog's). Each is kept secure
 * (FLAG_SECURE: no screenshots, no recordings, blank in recents) unless capture is allowed; a window
 * registered with forceSecure stays secure even then.
 */
internal object DevelopmentCaptureWindows {
    // Window to its forceSecure flag. Weak keys, so a window missed by unregister is not kept.
    private val windows = WeakHashMap<Window, Boolean>()

    // Compose state, so dialogs that read it for their securePolicy follow a change.
    private var allowed by mutableStateOf(false)
    val captureAllowed: Boolean get() = allowed

    fun register(window: Window, forceSecure: Boolean = false) {
        windows[window] = forceSecure
        apply(window, forceSecure)
    }

    fun unregister(window: Window) {
        windows.remove(window)
    }

    fun setCaptureAllowed(allowed: Boolean) {
        this.allowed = allowed
        windows.forEach { (window, forceSecure) -> apply(window, forceSecure) }
    }

    private fun apply(window: Window, forceSecure: Boolean) {
        if (captureAllowed && !forceSecure) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
