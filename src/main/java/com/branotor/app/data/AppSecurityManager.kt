/*
 * Stores and checks an app PIN as a salted PBKDF2 hash in private shared preferences; in version 2
 * the hash is also keyed with the Keystore HMAC key. setupPin, verifyPin, changePin and disablePin
 * are synchronized on the object and share three preference entries: hash, salt and version.
 * setupPin, changePin and disablePin each turn biometrics off and delete the biometric key before
 * they write or remove the PIN. verifyPin also upgrades a matching version-1 entry by saving it
 * again as version 2. Derived hashes and salts are zeroed in finally blocks once they have been
 * used.
 */
package com.branotor.app.data

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

object AppSecurityManager {
    private const val PREFS_NAME = "branotor_app_security"

    private const val PIN_HASH = "pin_hash"

    private const val PIN_SALT = "pin_salt"

    private const val PIN_VERSION = "pin_version"

    /**
     * The iteration count is not stored with the hash, so the same count must be used to derive
     * and to check; changing it would make existing hashes stop matching.
     */
    private const val ITERATIONS = 600_000

    /**
     * 256 bits gives a 32-byte hash, the size protectPinHash demands and verifyPin checks.
     */
    private const val KEY_LENGTH = 256

    /**
     * 1 = PBKDF2-only verifier.
     *
     * 2 = PBKDF2 + Android Keystore protected verifier.
     */
    private const val CURRENT_VERSION = 2

    private fun preferences(context: Context): SharedPreferences {
        return context
            .applicationContext
            .getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
            )
    }

    fun isValidPin(pin: CharArray): Boolean {
        // Only 4 or 6 ASCII digits pass; "12345" fails on length and "12a4" fails the digit check.
        if (pin.size != 4 && pin.size != 6) return false
        return pin.all { it in '0'..'9' }
    }

    /**
     * Any one of the three entries counts as enabled. A record with only the version still blocks
     * setupPin, and verifyPin then returns false because the hash or salt is missing.
     */
    fun isPinEnabled(context: Context): Boolean {
        val preferences = preferences(context)
        return preferences.contains(
            PIN_HASH
        ) || preferences.contains(PIN_SALT) || preferences.contains(
            PIN_VERSION
        )
    }

    private fun derivePinHash(
        pin: CharArray,
        salt: ByteArray
    ): ByteArray {
        val spec = PBEKeySpec(
            pin,
            salt,
            ITERATIONS,
            KEY_LENGTH
        )

        // clearPassword runs in finally, so the spec's password is cleared even when the factory
        // throws; the caller's pin array is not cleared here.
        return try {
            val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            factory.generateSecret(spec).encoded
        } finally {
            spec.clearPassword()
        }
    }

    private fun deriveProtectedHash(
        pin: CharArray,
        salt: ByteArray
    ): ByteArray {
        val rawPinHash = derivePinHash(
            pin = pin,
            salt = salt
        )

        // The unkeyed PBKDF2 output is zeroed whether or not the HMAC step throws, for example
        // when the Keystore key is missing.
        return try {
            AppSecurityKeyManager.protectPinHash(
                rawPinHash
            )
        } finally {
            rawPinHash.fill(0)
        }
    }

    private fun savePin(
        context: Context,
        pin: CharArray
    ): Boolean {
        // Each save draws a fresh 32-byte random salt, so saving the same PIN again still stores a
        // different hash.
        val salt = ByteArray(32)
        SecureRandom().nextBytes(salt)

        return try {
            val pinHash = deriveProtectedHash(
                pin = pin,
                salt = salt
            )

            try {
                // commit writes synchronously, and its boolean is what savePin returns. Hash and
                // salt are stored as Base64 without line breaks, which is 44 characters for 32
                // bytes.
                preferences(context)
                    .edit()
                    .putString(
                        PIN_HASH,
                        Base64.encodeToString(
                            pinHash,
                            Base64.NO_WRAP
                        )
                    )
                    .putString(
                        PIN_SALT,
                        Base64.encodeToString(
                            salt,
                            Base64.NO_WRAP
                        )
                    )
                    .putInt(
                        PIN_VERSION,
                        CURRENT_VERSION
                    )
                    .commit()
            } finally {
                pinHash.fill(0)
            }
        } finally {
            salt.fill(0)
        }
    }

    private fun revokeBiometricAuthorization(
        context: Context
    ): Boolean {
        // Biometrics are turned off before the key is deleted. If that setting cannot be saved,
        // the biometric key is kept and callers stop without touching the PIN.
        if (
            !AppSecuritySettings.setBiometricEnabled(
                context,
                false
            )
        ) {
            return false
        }

        AppBiometricKeyManager.deleteBiometricKey()

        return true
    }

    @Synchronized
    fun setupPin(
        context: Context,
        pin: CharArray
    ): Boolean {
        // An invalid PIN throws IllegalArgumentException and an existing PIN throws
        // IllegalStateException, whereas verifyPin and changePin return false in such cases.
        require(
            isValidPin(pin)
        ) {
            "PIN must contain 4 or 6 digits."
        }

        check(
            !isPinEnabled(context)
        ) {
            "Security PIN is already configured."
        }

        if (
            !revokeBiometricAuthorization(
                context
            )
        ) {
            return false
        }

        // The key must exist before savePin runs, because protectPinHash throws without it; an
        // existing key is reused.
        AppSecurityKeyManager.createSecurityKey()

        return savePin(
            context = context,
            pin = pin
        )
    }

    @Synchronized
    fun verifyPin(
        context: Context,
        pin: CharArray
    ): Boolean {
        if (!isValidPin(pin)) return false

        val preferences = preferences(context)

        // A missing version reads as 1, so such entries are checked in the PBKDF2-only form.
        val version = preferences.getInt(
            PIN_VERSION,
            1
        )

        val storedHashText = preferences.getString(
            PIN_HASH,
            null
        ) ?: return false

        val saltText = preferences.getString(
            PIN_SALT,
            null
        ) ?: return false

        val storedHash = try {
            Base64.decode(
                storedHashText,
                Base64.NO_WRAP
            )
        } catch (
            _: Exception
        ) {
            return false
        }

        val salt = try {
            Base64.decode(
                saltText,
                Base64.NO_WRAP
            )
        } catch (
            _: Exception
        ) {
            storedHash.fill(0)
            return false
        }

        return try {
            // Both arrays must be 32 bytes. Returning here still runs the finally block that
            // zeroes them.
            if (
                storedHash.size != 32 ||
                salt.size != 32
            ) {
                return false
            }

            // Any version other than 1 or 2 returns false.
            val candidateHash = when (version) {
                1 -> derivePinHash(
                    pin = pin,
                    salt = salt
                )

                2 -> deriveProtectedHash(
                    pin = pin,
                    salt = salt
                )

                else -> return false
            }

            try {
                // MessageDigest.isEqual compares the whole arrays without stopping at the first
                // differing byte.
                val isMatch = MessageDigest.isEqual(
                    storedHash,
                    candidateHash
                )

                if (!isMatch) {
                    return false
                }

                if (version == 2) {
                    return true
                }

                /**
                 * Existing version-1 PIN.
                 *
                 * Rotate it to the stronger version-2
                 * Keystore-protected verifier.
                 */
                AppSecurityKeyManager.createSecurityKey()

                // The result of the re-save becomes verifyPin's result, so a correct version-1 PIN
                // yields false if the write does not commit.
                savePin(
                    context = context,
                    pin = pin
                )
            } finally {
                candidateHash.fill(0)
            }
        } catch (
            _: Exception
        ) {
            // Any exception from derivation, the Keystore or saving returns false, for example a
            // missing key for a version-2 entry.
            false
        } finally {
            salt.fill(0)
            storedHash.fill(0)
        }
    }

    @Synchronized
    fun changePin(
        context: Context,
        currentPin: CharArray,
        newPin: CharArray
    ): Boolean {
        if (!isPinEnabled(context)) {
            return false
        }

        if (!isValidPin(newPin)) {
            return false
        }

        // The current PIN is verified first, so a wrong PIN leaves biometrics and the stored hash
        // untouched. A version-1 entry gets the Keystore key during this check, before savePin
        // overwrites the entry.
        if (
            !verifyPin(
                context = context,
                pin = currentPin
            )
        ) {
            return false
        }

        if (
            !revokeBiometricAuthorization(
                context
            )
        ) {
            return false
        }

        return savePin(
            context = context,
            pin = newPin
        )
    }

    @Synchronized
    fun disablePin(
        context: Context,
        currentPin: CharArray
    ): Boolean {
        // The PIN cannot be disabled while a profile name of 2 to 60 characters is stored
        val profileName = context
            .applicationContext
            .getSharedPreferences(
                "branotor_local_profile",
                Context.MODE_PRIVATE
            )
            .getString(
                "name",
                ""
            )

        // A null name reads as empty, and whitespace is trimmed before the length check, so "  Al
        // " counts as 2 characters and blocks disabling.
        if (
            (profileName ?: "").trim().length in 2..60
        ) {
            return false
        }

        if (!isPinEnabled(context)) {
            return false
        }

        if (
            !verifyPin(
                context = context,
                pin = currentPin
            )
        ) {
            return false
        }

        if (
            !revokeBiometricAuthorization(
                context
            )
        ) {
            return false
        }

        // All three entries are removed in one commit, and the result is that commit's boolean;
        // the Keystore key stays and a later setupPin reuses it.
        return preferences(context)
            .edit()
            .remove(PIN_HASH)
            .remove(PIN_SALT)
            .remove(PIN_VERSION)
            .commit()
    }
}
