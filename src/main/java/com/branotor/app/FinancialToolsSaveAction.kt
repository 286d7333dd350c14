/*
 * Awaits action in the calling coroutine and returns its result.
 */
package com.branotor.app

import kotlinx.coroutines.c

private suspend fun c.saveAction(action: suspend () -> Unit) = action()
