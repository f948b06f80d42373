/*
 * Declares two suspend calls that each take a code string and return a QRCodeResult.
 */
package domain.qrcode

import app.qrcode2.QRCodeResult

interface QrCodeRepository {

  suspend fun submit(code: String): QRCodeResult

  suspend fun submitAndStore(code: String): QRCodeResult

}
