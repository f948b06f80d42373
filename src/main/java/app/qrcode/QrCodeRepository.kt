/*
 * Submits slugs to the remote API and caches each returned result under its slug; getResult reads
 * only the cache, so it needs a result that an earlier successful submit registered.
 */
package app.qrcode

import app.qrcode.domain.QrCodeSource
import app.qrcode2.QRCodeResult

class QrCodeRepository(private val remote: RemoteQrCodeApi, private val cache: QrCodeCache) :
    QrCodeSource, domain.qrcode.QrCodeRepository {
    override suspend fun submit(slug: String): QRCodeResult {
        val result = remote.submit(slug)
        // Runs only after remote.submit returns, so a failed submit caches nothing.
        cache.register(slug, result)
        return result
    }

    /** submit already keeps the result for getResult. */
    override suspend fun submitAndStore(code: String): QRCodeResult = submit(code)

    override suspend fun getResult(slug: String): QRCodeResult {
        // A cache miss throws IllegalStateException.
        return cache.find(slug)
            ?: error("QR code does not have a result registered in the cache. Are you sure you submitted this successfully?")
    }
}
