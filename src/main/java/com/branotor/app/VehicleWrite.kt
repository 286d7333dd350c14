/*
 * Runs the given suspending action once, directly in the calling coroutine.
 */
package com.branotor.app

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.runWrite(action: suspend () -> Unit) { action() }
