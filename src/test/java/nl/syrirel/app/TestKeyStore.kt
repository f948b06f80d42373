/*
 * Registers a JCA Provider named "AndroidKeyStore" that maps a key store and an AES key generator
 * to the two nested classes. Both classes share one alias-to-key map. AesKeyGenerator stores each
 * key it makes under the alias read from its parameter spec, and Store answers lookups from that
 * same map. For this reason a key must be generated with a spec before Store can return it.
 */
package nl.syrirel.app

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The device's "AndroidKeyStore" for Robolectric, which has none: AES keys made for an alias are
 * kept in memory, so the app's encrypted preferences can open their master key.
 */
object TestKeyStore : Provider("AndroidKeyStore", "1.0", "In-memory AndroidKeyStore for Robolectric") {
    /**
     * The map is synchronized, so key-store and generator calls from different threads cannot
     * corrupt it.
     */
    private val aliasKeys = Collections.synchronizedMap(HashMap<String, Key>())

    /**
     * These entries map "type.algorithm" to class names, and JCA creates the class by name when a
     * KeyStore or KeyGenerator is requested from this provider.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesKeyGenerator::class.java.name)
    }

    /**
     * Store keeps key entries only. Certificate getters return null, certificate and raw-byte
     * entries throw, and the creation date is the current time rather than a stored one.
     */
    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = aliasKeys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = if (alias in aliasKeys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            aliasKeys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            aliasKeys.remove(alias)
        }
        /**
         * toList takes a snapshot, so later changes to the map do not affect an enumeration
         * already handed out.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(aliasKeys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in aliasKeys
        override fun engineSize() = aliasKeys.size
        override fun engineIsKeyEntry(alias: String) = alias in aliasKeys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Store and load do nothing, so keys exist only for as long as the map does.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesKeyGenerator : KeyGeneratorSpi() {
        // Read by reflection: each Robolectric sandbox loads its own android classes.
        private var spec: AlgorithmParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = Unit
        /**
         * Only this overload keeps anything. engineGenerateKey needs the spec it saves, while the
         * other init overloads are ignored.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit

        override fun engineGenerateKey(): SecretKey {
            // Generating a key before init with a spec fails with IllegalStateException.
            val spec = checkNotNull(spec) { "a KeyGenParameterSpec is required" }
            // The key size and the alias are read by method name, because the spec's class is not
            // referenced directly.
            val keySize = spec.javaClass.getMethod("getKeySize").invoke(spec) as Int
            // The key bytes come from an ordinary AES KeyGenerator initialised with the spec's key
            // size.
            val key = KeyGenerator.getInstance("AES").apply { init(keySize) }.generateKey()
            // A second key for the same alias replaces the first.
            aliasKeys[spec.javaClass.getMethod("getKeystoreAlias").invoke(spec) as String] = key
            return key
        }
    }
}
