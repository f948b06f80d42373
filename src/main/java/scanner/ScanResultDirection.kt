package scanner

import android.os.Bundle
import androidx.navigation.NavDirections
import app.compose.screen.QRScannerResultArgs
import nl.syrirel.app.R
import qrresult.QRCodeResultArgs

/** From the scanner to the result screen of the scanned code. */
data class ScanResultDirection(val qrCode: String) : NavDirections {
    override val actionId: Int get() = R.id.qrScannerResultFragment

    override val arguments: Bundle get() = QRScannerResultArgs(QRCodeResultArgs(qrCode)).toBundle()
}
