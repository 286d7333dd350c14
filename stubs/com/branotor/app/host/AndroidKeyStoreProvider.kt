// Stand-in, under the host only, for the device's "AndroidKeyStore" JCA provider, which
// Robolectric lacks. A software provider of that name: its key store keeps keys in memory for the
// life of the program's process, and its AES and HmacSHA256 key generators make them from the
// KeyGenParameterSpec that DatabaseKeyManager and AppSecurityKeyManager pass. The keys are plain
// software keys, which the JDK's own Cipher and Mac (AES/GCM, HmacSHA256) then use.
package com.branotor.app.host

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class AndroidKeyStoreProvider : Provider(NAME, "1.0", "Software stand-in for AndroidKeyStore") {
    private val secretKeys = ConcurrentHashMap<String, SecretKey>()

    init {
        putService(service("KeyStore", NAME) { Store(secretKeys) })
        // The device's default sizes: 128 bits for AES, the digest's 256 for HmacSHA256.
        putService(service("KeyGenerator", "AES") { Generator("AES", 128, secretKeys) })
        putService(service("KeyGenerator", "HmacSHA256") { Generator("HmacSHA256", 256, secretKeys) })
    }

    private fun service(type: String, algorithm: String, make: () -> Any) =
        object : Service(this, type, algorithm, AndroidKeyStoreProvider::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = make()
        }

    private class Store(private val keys: MutableMap<String, SecretKey>) : KeyStoreSpi() {
        // Nothing to read: the keys live in memory.
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineSize() = keys.size
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }

        // Keys come from this provider's generators only, and no certificates are kept.
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("Keys are made by the key generators")
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("Keys are made by the key generators")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("No certificates are kept")
        override fun engineStore(stream: OutputStream?, password: CharArray?) =
            throw UnsupportedOperationException("The key store has no file")
    }

    /** Like the device's generators, a key is made only from a KeyGenParameterSpec, under its alias. */
    private class Generator(
        private val algorithm: String,
        private val defaultSize: Int,
        private val keys: MutableMap<String, SecretKey>
    ) : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as? KeyGenParameterSpec ?: throw InvalidAlgorithmParameterException("KeyGenParameterSpec required")
        }

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("KeyGenParameterSpec required")
        override fun engineInit(keysize: Int, random: SecureRandom?) =
            throw UnsupportedOperationException("KeyGenParameterSpec required")

        override fun engineGenerateKey(): SecretKey {
            val spec = spec ?: throw IllegalStateException("Not initialized")
            val bytes = ByteArray((spec.keySize.takeIf { it > 0 } ?: defaultSize) / 8)
            SecureRandom().nextBytes(bytes)
            return SecretKeySpec(bytes, algorithm).also { keys[spec.keystoreAlias] = it }
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
    }
}
