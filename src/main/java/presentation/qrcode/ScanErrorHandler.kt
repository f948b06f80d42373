/*
 * A two-argument callback whose kind picks the work: QRScannerViewModel builds kind 0 as the error
 * handler for onScanResult, and any other kind maps a Series list to UI models through
 * SeriesMapper.
 */
package presentation.qrcode

import loading.DialogIcons
import app.logging.Logger
import app.series.Series
import explore.series.presentation.SeriesMapper
import app.error.ConnectivityError
import qrcode.QrCodeState

internal class ScanErrorHandler(
    private val kind: Int,
    private val receiver: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val e = p1 as Throwable
                val self = receiver as QRScannerViewModel
                DialogIcons.hideLoading(self.scope)
                Logger.logError(e)
                // After loading is hidden, a ConnectivityError sends Loading and every other
                // failure sends Completed.
                if (e is ConnectivityError) {
                    self.errorEvents.send(QrCodeState.Loading)
                } else {
                    self.errorEvents.send(QrCodeState.Completed)
                }
                return Unit
            }
            else -> {
                val list = p1 as List<Series>
                return (receiver as SeriesMapper).toUiModels(list)
            }
        }
    }
}
