/*
 * Wraps a single QR code string as the argument for the result.
 */
package qrresult

data class QRCodeResultArgs(val qrCode: String)
