package com.branotor.app

import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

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
