package com.branotor.app

import android.content.Context
import android.content.SharedPreferences

/**
 * The on-device store behind Appearance & Dashboard: the appearance keys and the personal
 * greetings (greeting_<month>_<day>). It lives apart from OfflinePreferencesDialog so the theme
 * can read it without the dialog.
 */
object OfflinePreferences {
    fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("branotor_offline_preferences", Context.MODE_PRIVATE)
}
