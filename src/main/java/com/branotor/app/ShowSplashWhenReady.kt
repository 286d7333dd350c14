/*
 * Clears the splash flag after a delay, but only when the database is ready.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun MainActivity.showSplashWhenReady(
    showSplash: MutableState<Boolean>
) {
    // When the database is not ready, showSplash is left unchanged.
    if (databaseReady) {
        // Suspends for 2500 ms before clearing the flag.
        delay(2500)
        showSplash.value = false
    }
}
