package app.qrcode2

/**
 * Outcome of a QR check-in scan, as the result screen shows it.
 */
enum class QrCodeStatus {
    Success,
    Failure,
    Timeout,
}
