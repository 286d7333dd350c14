package com.branotor.app

/** Runs a single write action of the travel register. */
internal suspend fun travelRegisterWriteAction(action: suspend () -> Unit) {
    // Exceptions from action propagate unchanged; nothing is caught or retried.
    action()
}
