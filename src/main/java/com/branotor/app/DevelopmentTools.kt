package com.branotor.app

import androidx.compose.runtime.Composable

/**
 * Renders nothing, so callers show no development tools.
 */
@Composable
internal fun DevelopmentToolsPanel() = Unit
