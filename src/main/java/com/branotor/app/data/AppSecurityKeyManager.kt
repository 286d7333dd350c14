/*
 * Keeps one HMAC-SHA256 key in the Android Keystore and uses it to turn a 32-byte PIN hash into a
 * keyed verifier. createSecurityKey must run before protectPinHash, which looks the key up by its
 * fixed alias and throws if the key is absent or is not a secret key. Each method reloads the
 * keystore instead of caching it, so all state lives in the keystore under that alias.
 */
package com.branotor.app.data

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.SecretKey

object AppSecurityKeyManager {

    private const val KEYSTORE_NAME = "AndroidKeyStore"
    private const val KEY_ALIAS = "BranoTor_App_Security_Key_V1"

    private const val HMAC_ALGORITHM = "HmacSHA256"

    private fun loadKeyStore(): KeyStore {

        return KeyStore.getInstance(
            KEYSTORE_NAME
        ).apply {

            // The Android Keystore provider takes no input stream or password, so it is loaded
            // with null.
            load(null)
        }
    }

    @Synchronized
    fun hasSecurityKey(): Boolean {

        val keyStore =
            loadKeyStore()

        return keyStore.containsAlias(
            KEY_ALIAS
        )
    }

    /**
     * Creates the local app security key,
     * or returns it if it already exists.
     *
     * The key is stored inside Android Keystore.
     */
    @Synchronized
    fun createSecurityKey(): SecretKey {

        val keyStore =
            loadKeyStore()

        // A key already under the alias is reused, so repeated calls keep the same key and
        // verifiers made with it earlier stay valid.
        if (
            keyStore.containsAlias(
                KEY_ALIAS
            )
        ) {

            val existingKey =
                keyStore.getKey(
                    KEY_ALIAS,
                    null
                ) as? SecretKey

            return existingKey
                ?: error(
                    "Existing security key is invalid."
                )
        }

        val keyGenerator =
            KeyGenerator.getInstance(
                HMAC_ALGORITHM,
                KEYSTORE_NAME
            )

        // The key is limited to signing and verifying, which is how the keystore allows MAC
        // computation. It needs no user authentication, so it can be used without any prompt.
        val keySpec =
            KeyGenParameterSpec.Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
            )
                .setKeySize(256)
                .setDigests(
                    KeyProperties.DIGEST_SHA256
                )
                .setUserAuthenticationRequired(
                    false
                )
                .build()

        keyGenerator.init(
            keySpec
        )

        return keyGenerator.generateKey()
    }

    private fun getExistingSecurityKey(): SecretKey {

        val keyStore =
            loadKeyStore()

        if (
            !keyStore.containsAlias(
                KEY_ALIAS
            )
        ) {

            error(
                "App security key is unavailable."
            )
        }

        return keyStore.getKey(
            KEY_ALIAS,
            null
        ) as? SecretKey
            ?: error(
                "Unable to access app security key."
            )
    }

    /**
     * Converts PBKDF2 output into a
     * protected verifier.
     */
    fun protectPinHash(
        pinHash: ByteArray
    ): ByteArray {

        // 32 bytes is the 256-bit PBKDF2 output that AppSecurityManager derives; any other length
        // throws IllegalArgumentException.
        require(
            pinHash.size == 32
        ) {

            "Invalid PIN hash size."
        }

        val securityKey =
            getExistingSecurityKey()

        val mac =
            Mac.getInstance(
                HMAC_ALGORITHM
            )

        mac.init(
            securityKey
        )

        // The HMAC-SHA256 tag is also 32 bytes, which is the size verifyPin requires of a stored
        // hash.
        return mac.doFinal(
            pinHash
        )
    }
}
