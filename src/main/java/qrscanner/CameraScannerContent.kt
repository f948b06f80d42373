/*
 * Captures a QR code callback, a torch state and a modifier, and Content passes them in that order
 * to ScannerPanel when composed.
 */
package qrscanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.scanner.TorchStateHolder
import qrcode.QrCodeUIModel

class CameraScannerContent(
    private val onQRCode: (QrCodeUIModel) -> Unit,
    private val cameraScannerState: TorchStateHolder,
    private val modifier: Modifier,

    ) {
    @Composable
    fun Content( ) {
        ScannerPanel(onQRCode, cameraScannerState, modifier )
    }

}
