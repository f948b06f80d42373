package qrcode

/**
 * Only OpenScanResult carries data, the scanned text; Cancelled and Failed carry none.
 */
sealed class ScanResult {
    data class OpenScanResult(val qrCode: String) : ScanResult()
    object Cancelled : ScanResult()

    object Failed : ScanResult()
}
