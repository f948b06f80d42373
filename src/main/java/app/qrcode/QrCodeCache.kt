/*
 * Suspending store that maps a slug to the QR code result registered for it.
 */
package app.qrcode

import app.qrcode2.QRCodeResult

interface QrCodeCache {
    suspend fun register(slug: String, result: QRCodeResult)
    suspend fun find(slug: String): QRCodeResult?
}
