/*
 * Holds one QrCodeSource as a public read-only property.
 */
package domain.qrcode

import app.qrcode.domain.QrCodeSource

class ServiceHolder(
  val service: QrCodeSource
)
