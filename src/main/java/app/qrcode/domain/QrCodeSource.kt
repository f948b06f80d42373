package app.qrcode.domain

import app.qrcode2.QRCodeResult

/**
 * Submits a scanned QR code and keeps its result, so the result screen can read it by slug.
 */
interface QrCodeSource {
    suspend fun submit(slug: String): QRCodeResult
    suspend fun getResult(slug: String): QRCodeResult
}
