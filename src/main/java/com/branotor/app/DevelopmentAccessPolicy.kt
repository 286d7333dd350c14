package com.branotor.app

/**
 * Decides whether screenshots may be allowed: only in a development build whose developer asked
 * for them, while the activity is in front, the session is open and no security, backup or
 * activation screen is showing.
 */
internal object DevelopmentAccessPolicy {
    fun screenshots(
        developmentBuild: Boolean,
        requested: Boolean,
        activityResumed: Boolean,
        sessionOpen: Boolean,
        sensitiveScreenShown: Boolean,
    ): Boolean = developmentBuild && requested && activityResumed && sessionOpen && !sensitiveScreenShown
}
