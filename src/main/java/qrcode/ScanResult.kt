package qrcode

/**
 * Only Scanned carries data, the scanned text; Cancelled and Failed carry none.
 */
sealed class ScanResult {
    data class Scanned(val qrCode: String) : ScanResult()
    object Cancelled : ScanResult()

    object Failed : ScanResult()
}
