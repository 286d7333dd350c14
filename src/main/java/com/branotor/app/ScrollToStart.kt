/*
 * Animates the given scroll state back to offset zero, suspending until done.
 */
package com.branotor.app

import androidx.compose.foundation.ScrollState

private suspend fun scrollToStart(pageScroll: ScrollState) {
    pageScroll.animateScrollTo(0)
}
