/*
 * Remote service that takes a query string and returns its QR code result.
 */
package app.qrcode

import app.qrcode2.QRCodeResult

interface RemoteQrCodeApi {
    suspend fun submit(query: String) : QRCodeResult
}
