/*
 * Checks and stores an owner license code made of three dot-separated parts: a fixed marker, a
 * URL-safe Base64 payload that must decode to one fixed string, and an RSA signature over that
 * payload. activate verifies a code before saving it to private preferences. isActive re-verifies
 * the saved code on every call, so a stored code that no longer verifies counts as inactive.
 */
package com.branotor.app

import android.content.Context
import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Owner-only license. A leaked public key can verify, not forge.
 */
object OwnerPremiumLicense {
    private const val PREFIX = "MHOWNER1"
    private const val EXPECTED = "com.branotor.app|ALL_MODULES|PERMANENT|APP_OWNER"
    private const val MESSAGE_PREFIX = "BranoTor|OwnerLicense|v1|"
    private const val PREFS = "branotor_owner_license"
    private const val STORED_CODE = "owner_activation"

    private const val PUBLIC_KEY =
        "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEA" +
            "73mqud9kURu4JW0+5J3i00gerkSJxjNTsNRXoqzJi/X8Fc2adcPsXkSV" +
            "PfX43yQs9nQkCzpegH5LE43Hj8W1NJYj4wupI/nXL+Rw4xe8RZ7gaVGe" +
            "ObZnMBnlUlrTDpxdUvJE33FPTkKkrLoqK54sikFo6omFPtCbZv8Yg6P0" +
            "jwy56utUcVRgbwd6fLmmuXD9NaxZdXXqoez2YQlX1BtI5MwZp83UycEj" +
            "lIuQuanfDyXrY+LcJCs2198XlTQEIgDyS2sfh5gTqJyjjM0iavCE7cLT" +
            "VO5aeqsun5m4t/wal5np+WhWhnRnKikmpmuGoYk8awlRGuhSt/l4qO2j" +
            "BgcJ10/zeGhFQRtelN9vrdlArGpw6Rgak/eOMoq6R7+zVGdkr2EZQIm9" +
            "JEx/SMMHFhQ3cySxPKFl3lR9f9t2+LEsKP1pg+lci7zKpOCMCyoqLNj/" +
            "fEt2hwW50/oWI36tQbLwnpmSdHDdtnQHy40wJ8rx3Fjyn965KnoYYRcm" +
            "O1oSVdd1AgMBAAE="

    fun isValid(code: String): Boolean {
        return try {
            val parts = code.trim().split('.')
            // A code with any other number of parts, such as one with an extra dot, is rejected
            // before any decoding.
            if (parts.size != 3 || parts[0] != PREFIX) return false
            val payloadBytes = Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            if (String(payloadBytes, StandardCharsets.UTF_8) != EXPECTED) return false

            val publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)))
            val signature = Signature.getInstance("SHA256withRSA")
            signature.initVerify(publicKey)
            // The signed message is the prefix plus the payload text exactly as given, not its
            // decoded bytes, so a different encoding of the same payload fails verification.
            signature.update("$MESSAGE_PREFIX${parts[1]}".toByteArray(StandardCharsets.UTF_8))
            signature.verify(Base64.decode(parts[2], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
        } catch (_: Exception) {
            false
        }
    }

    fun activate(context: Context, code: String): Boolean {
        if (!isValid(code)) return false
        return context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit()
            .putString(STORED_CODE, code.trim())
            .commit()
    }

    fun isActive(context: Context): Boolean {
        val stored = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(STORED_CODE, null) ?: return false
        // The stored code is checked again rather than trusted.
        return isValid(stored)
    }
}
