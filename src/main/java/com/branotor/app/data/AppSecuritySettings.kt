package com.branotor.app.data

import android.content.Context

/**
 * The user's unlock and auto-lock choices, kept apart from the PIN record so disabling the PIN
 * never wipes them. Every setter commits and reports whether the write reached storage.
 */
object AppSecuritySettings {
    private const val PREFS_NAME = "branotor_app_security_settings"
    private const val BIOMETRIC = "biometric_enabled"
    private const val DEVICE_CREDENTIAL = "device_credential_enabled"
    private const val LOCK_ON_SCREEN_OFF = "lock_on_screen_off"
    private const val AUTO_LOCK = "auto_lock_duration"

    /** How long the app may stay in the background before it asks for login again. */
    enum class AutoLockDuration(val displayName: String, val millis: Long) {
        IMMEDIATELY("Immediately", 0L),
        THIRTY_SECONDS("After 30 seconds", 30_000L),
        ONE_MINUTE("After 1 minute", 60_000L),
        FIVE_MINUTES("After 5 minutes", 300_000L),
    }

    private fun preferences(context: Context) =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private fun put(context: Context, key: String, value: Boolean): Boolean =
        preferences(context).edit().putBoolean(key, value).commit()

    fun isBiometricEnabled(context: Context): Boolean = preferences(context).getBoolean(BIOMETRIC, false)

    fun setBiometricEnabled(context: Context, enabled: Boolean): Boolean = put(context, BIOMETRIC, enabled)

    fun isDeviceCredentialEnabled(context: Context): Boolean =
        preferences(context).getBoolean(DEVICE_CREDENTIAL, false)

    fun setDeviceCredentialEnabled(context: Context, enabled: Boolean): Boolean =
        put(context, DEVICE_CREDENTIAL, enabled)

    // On by default: a phone left with the screen off should not stay open.
    fun isLockOnScreenOffEnabled(context: Context): Boolean =
        preferences(context).getBoolean(LOCK_ON_SCREEN_OFF, true)

    fun setLockOnScreenOffEnabled(context: Context, enabled: Boolean): Boolean =
        put(context, LOCK_ON_SCREEN_OFF, enabled)

    // An unknown stored name (from another version) falls back to the strictest choice.
    fun getAutoLockDuration(context: Context): AutoLockDuration {
        val stored = preferences(context).getString(AUTO_LOCK, null)
        return AutoLockDuration.values().firstOrNull { it.name == stored } ?: AutoLockDuration.IMMEDIATELY
    }

    fun setAutoLockDuration(context: Context, duration: AutoLockDuration): Boolean =
        preferences(context).edit().putString(AUTO_LOCK, duration.name).commit()
}
