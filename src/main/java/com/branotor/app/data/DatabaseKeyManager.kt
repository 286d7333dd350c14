/*
 * Supplies the 32-byte key for the encrypted database and keeps it in SharedPreferences as Base64
 * AES-GCM ciphertext plus IV, encrypted under an AES master key held in the Android Keystore.
 * getDatabaseKey is the entry point. When data is stored, it decrypts it through
 * decryptDatabaseKey and getExistingMasterKey. On first use, it generates a random key, encrypts
 * it with getOrCreateMasterKey and commits it. If any trace of an earlier key is found but the
 * stored pair is incomplete, it throws rather than create a new key that could not open the old
 * data. Such traces are one stored value, database files on disk, or the Keystore alias.
 */
package com.branotor.app.data

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.io.File
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

object DatabaseKeyManager {

    private const val KEYSTORE_NAME = "AndroidKeyStore"

    /**
     * Names the Keystore entry; if it exists while the preferences hold nothing, getDatabaseKey
     * treats the key as lost rather than starting over.
     */
    private const val KEY_ALIAS = "BranoTor_Database_Master_Key_V1"

    private const val PREFS_NAME = "branotor_database_security"

    private const val ENCRYPTED_KEY = "encrypted_database_key"

    private const val KEY_IV = "database_key_iv"

    /**
     * In bytes: 32 bytes is a 256-bit database key, and decryptDatabaseKey rejects any other
     * plaintext length.
     */
    private const val DATABASE_KEY_SIZE = 32

    private const val TRANSFORMATION = "AES/GCM/NoPadding"
 
    /**
     * In bits, as GCMParameterSpec expects; 128 bits is a 16-byte tag appended to the ciphertext.
     */
    private const val GCM_TAG_SIZE = 128

    /**
     * In bits, for the Keystore master key, unlike DATABASE_KEY_SIZE which counts bytes.
     */
    private const val KEY_SIZE = 256

    private fun getKeyStore(): KeyStore {

        return KeyStore.getInstance(KEYSTORE_NAME).apply {
            // An AndroidKeyStore instance must be loaded, with null parameters, before its aliases
            // can be queried.
            load(null)
        }
    }

    /**
     * Synchronized so two threads calling at first use cannot each generate and store a different
     * key. The caller owns the returned array.
     */
    @Synchronized
    fun getDatabaseKey(
        context: Context
    ): ByteArray {

        val appContext = context.applicationContext

        val prefs = appContext.getSharedPreferences(
            PREFS_NAME,
            Context.MODE_PRIVATE
        )

        val encrypted = prefs.getString(
            ENCRYPTED_KEY,
            null
        )

        val iv = prefs.getString(
            KEY_IV,
            null
        )

        // Both values present leads to a normal decrypt; exactly one present means a half-written
        // or damaged pair, which is reported rather than overwritten.
        if (encrypted != null || iv != null) {
            if (encrypted != null && iv != null) {
                return decryptDatabaseKey(
                    encrypted,
                    iv
                )
            }

            throw IllegalStateException(
                "Incomplete database key information. Recovery is required."
            )
        }

        // No stored key, yet an encrypted database or one of its side files is on disk: a new key
        // could not open it, so generation stops here.
        if (encryptedDatabaseExists(appContext)) {

            throw IllegalStateException(
                "Encrypted database exists but its key is unavailable. Recovery is required."
            )
        }

        // A surviving master key with empty preferences means the stored pair was lost, not that
        // this is first use.
        if (
            getKeyStore().containsAlias(
                KEY_ALIAS
            )
        ) {

            throw IllegalStateException(
                "Database key information is missing. Recovery is required."
            )
        }

        val databaseKey =
            ByteArray(DATABASE_KEY_SIZE)

        SecureRandom().nextBytes(
            databaseKey
        )

        return try {

            val masterKey =
                getOrCreateMasterKey()

            val cipher = Cipher.getInstance(
                TRANSFORMATION
            )

            // No IV is passed: the master key requires randomized encryption, so the cipher picks
            // a fresh IV, read back below through cipher.iv.
            cipher.init(
                Cipher.ENCRYPT_MODE,
                masterKey
            )

            val encryptedKey =
                cipher.doFinal(
                    databaseKey
                )

            // commit() rather than apply() so a failed write is known before the key is handed
            // out; ciphertext and IV go in one edit so they are saved together.
            val committed = prefs.edit()
                .putString(
                    ENCRYPTED_KEY,
                    Base64.encodeToString(
                        encryptedKey,
                        Base64.NO_WRAP
                    )
                )
                .putString(
                    KEY_IV,
                    Base64.encodeToString(
                        cipher.iv,
                        Base64.NO_WRAP
                    )
                )
                .commit()

            if (!committed) {

                throw IllegalStateException(
                    "Unable to save database key."
                )
            }

            // Returned only after the commit succeeded, so the caller gets the same bytes that
            // were stored.
            databaseKey

        } catch (
            error: Exception
        ) {

            // Any failure, including a false commit, wipes the plaintext key before the exception
            // is rethrown.
            databaseKey.fill(0)

            throw error
        }
    }

    /**
     * Expects a 12-byte IV and 48 bytes of ciphertext: the 32-byte key plus the 16-byte GCM tag.
     */
    private fun decryptDatabaseKey(
        encryptedKey: String,
        encodedIv: String
    ): ByteArray {

        // Uses the existing master key only; a newly created one could never decrypt the stored
        // value.
        val masterKey =
            getExistingMasterKey()

        val encryptedBytes =
            Base64.decode(
                encryptedKey,
                Base64.NO_WRAP
            )

        val iv = Base64.decode(
            encodedIv,
            Base64.NO_WRAP
        )

        require(
            iv.size == 12
        ) {
            "Invalid database key IV."
        }

        require(
            encryptedBytes.size == 48
        ) {
            "Invalid encrypted database key."
        }

        val cipher = Cipher.getInstance(
            TRANSFORMATION
        )

        cipher.init(
            Cipher.DECRYPT_MODE,
            masterKey,
            GCMParameterSpec(
                GCM_TAG_SIZE,
                iv
            )
        )

        // doFinal also checks the GCM tag, so a wrong master key or altered ciphertext throws here
        // instead of returning bytes.
        val databaseKey =
            cipher.doFinal(
                encryptedBytes
            )

        if (
            databaseKey.size !=
            DATABASE_KEY_SIZE
        ) {
            databaseKey.fill(0)

            throw IllegalStateException(
                "Invalid database key size."
            )
        }

        return databaseKey
    }

    private fun getExistingMasterKey(): SecretKey {

        val keyStore =
            getKeyStore()

        // as? turns an entry that is not a SecretKey into null, which then becomes the exception.
        return keyStore.getKey(
            KEY_ALIAS,
            null
        ) as? SecretKey
            ?: throw IllegalStateException(
                "Database master key is unavailable. Recovery is required."
            )
    }

    private fun getOrCreateMasterKey(): SecretKey {

        val keyStore =
            getKeyStore()

        (keyStore.getKey(
            KEY_ALIAS,
            null
        ) as? SecretKey)?.let {
            return it
        }

        // The alias holds something that is not a secret key; it is reported rather than replaced.
        if (
            keyStore.containsAlias(
                KEY_ALIAS
            )
        ) {
            throw IllegalStateException(
                "Invalid database master key."
            )
        }

        val keyGenerator =
            KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                KEYSTORE_NAME
            )

        // GCM without padding matches TRANSFORMATION; randomized encryption stops callers from
        // supplying their own IV when encrypting, and the key can be used without user
        // authentication.
        val spec =
            KeyGenParameterSpec.Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or
                        KeyProperties.PURPOSE_DECRYPT
            )
                .setKeySize(
                    KEY_SIZE
                )
                .setBlockModes(
                    KeyProperties.BLOCK_MODE_GCM
                )
                .setEncryptionPaddings(
                    KeyProperties.ENCRYPTION_PADDING_NONE
                )
                .setRandomizedEncryptionRequired(
                    true
                )
                .setUserAuthenticationRequired(
                    false
                )
                .build()

        keyGenerator.init(
            spec
        )

        return keyGenerator.generateKey()
    }

    /**
     * Each suffix is appended to the database's absolute path and checked with File.exists; the
     * first hit ends the search.
     */
    private fun encryptedDatabaseExists(
        context: Context
    ): Boolean {

        val databaseFile =
            DatabaseEncryptionMigration
                .getEncryptedDatabaseFile(
                    context
                )

        // The database file itself or any of its side/temporary files
        return listOf(
            "",
            "-wal",
            "-shm",
            "-journal",
            ".tmp",
            ".tmp-wal",
            ".tmp-shm",
            ".tmp-journal"
        ).any {

            File(
                databaseFile.absolutePath +
                        it
            ).exists()
        }
    }
}
