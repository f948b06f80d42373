/*
 * Produces a value from a stored source, chosen by kind.
 */
package app.form2

import app.ui.text.UiText
import qrresult.QRCodeResultArgs
import nl.syrirel.app.qrcode.result.QRScannerResultFragment
import org.koin.core.parameter.parametersOf

class ValueSupplier(private val source : Any, private val kind : Int) : () -> Any {
    override fun invoke(): Any {
        // Kind 0 returns the source as UiText; any other kind treats it as a
        // QRScannerResultFragment and wraps its QR code in Koin parameters.
        return when(kind) {
            0 -> source as UiText
            else -> {
                val fragment = source as QRScannerResultFragment
                parametersOf(
                    QRCodeResultArgs(
                        fragment.args.qrCode
                    )
                )
            }
        }
    }
}
