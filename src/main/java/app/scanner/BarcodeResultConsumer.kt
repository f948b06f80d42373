/*
 * Handles each ML Kit analysis result for one scanner. If the result holds a QR value, it releases
 * the scanner view and passes the first value on with the current time. Otherwise it logs any
 * error the scanner reported.
 */
package app.scanner

import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.core.util.Consumer
import app.logging.Logger
import kotlinx.datetime.Clock
import app.util.nullIfEmpty
import com.google.mlkit.vision.barcode.BarcodeScanner
import qrcode.QrCodeUIModel

internal class BarcodeResultConsumer(
    private val barcodeScanner: BarcodeScanner,
    private val scannerView: BarcodeScannerView
): Consumer<MlKitAnalyzer.Result?> {

    override fun accept(result: MlKitAnalyzer.Result?) {
        val barcodeResults = result?.getValue(barcodeScanner)
        // Barcodes without a raw value are dropped, and first() runs only when nullIfEmpty returns
        // a list.
        val barcodeValue = barcodeResults?.mapNotNull { it.rawValue }
            ?.nullIfEmpty()
            ?.first()
        barcodeValue?.let {
            // The camera is unbound and the scanner closed before the code is handed on.
            scannerView.release()
            scannerView.onQRCode(
                QrCodeUIModel(
                    code = it,
                    timestamp = Clock.System.now()
                )
            )
        } ?: run {
            result!!.getThrowable(barcodeScanner)?.let { Logger.logError(it) }
        }
    }

}
