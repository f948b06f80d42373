package app.compose.screen

import android.os.Bundle
import androidx.navigation.NavArgs
import qrresult.QRCodeResultArgs

/**
 * Arguments of the scan result destination (scanning_navigation qrScannerResultFragment): the
 * scanned code, handed to the result view model as its payload.
 */
data class QRScannerResultArgs(val payload: QRCodeResultArgs) : NavArgs {

    val qrCode: String get() = payload.qrCode

    fun toBundle(): Bundle = Bundle().apply { putString("qrCode", payload.qrCode) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QRScannerResultArgs {
            bundle.classLoader = QRScannerResultArgs::class.java.classLoader
            val qrCode = requireNotNull(bundle.getString("qrCode")) { "Argument \"qrCode\" is missing" }
            return QRScannerResultArgs(QRCodeResultArgs(qrCode))
        }
    }
}
