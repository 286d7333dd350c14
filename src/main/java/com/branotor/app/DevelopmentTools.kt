package com.branotor.app

import androidx.compose.runtime.Composable

/**
 * Renders nothing, so callers show no development tools.
 */
@Composable
internal fun DevelopmentToolsPanel() = Unit

internal object DevelopmentTools {
    // The panel above offers no screenshot switch, so turning capture off is all there is to reset.
    fun disableScreenshots() = DevelopmentCaptureWindows.setCaptureAllowed(false)
}
