/*
 * Pairs a QR code string with a timestamp, compared by value.
 */
package qrcode

import kotlinx.datetime.Instant

data class QrCodeUIModel(val code: String, val timestamp: Instant)
