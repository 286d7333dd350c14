/*
 * Keeps one local name and email in private shared preferences, read back as empty strings when
 * absent. Registration depends on the stored name alone.
 */
package com.branotor.app

import android.content.Context

object LocalProfileStore {
  private const val NAME = "name"
  private const val EMAIL = "email"
  private val Context.prefs get() = applicationContext.getSharedPreferences("branotor_local_profile", Context.MODE_PRIVATE)
  fun name(context: Context) = context.prefs.getString(NAME, "").orEmpty()
  fun email(context: Context) = context.prefs.getString(EMAIL, "").orEmpty()
  fun isRegistered(context: Context) = LocalRegistrationRules.validName(name(context))
  fun save(context: Context, name: String, email: String): Boolean {
    val trimmedName = name.trim()
    val trimmedEmail = email.trim()
    if (!LocalRegistrationRules.validProfile(trimmedName, trimmedEmail)) return false
    // Values are trimmed before validation. commit writes synchronously, and its failure, like a
    // failed validation, returns false.
    return context.prefs.edit().putString(NAME, trimmedName).putString(EMAIL, trimmedEmail).commit()
  }
  fun clear(context: Context): Boolean = context.prefs.edit().clear().commit()
}
