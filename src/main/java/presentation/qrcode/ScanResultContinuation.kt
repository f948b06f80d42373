/*
 * Runs one scan submission: shows loading, submits the code, then sends Scanned with that code and
 * hides loading. A GoogleFitException is only logged, so navigation still happens; other
 * exceptions escape.
 */
package presentation.qrcode

import loading.DialogIcons
import app.logging.Logger
import nl.syrirel.domain.qrcode.model.GoogleFitException
import qrcode.QrCodeUIModel
import qrcode.ScanResult

internal suspend fun scanResultContinuation(
    viewModel: QRScannerViewModel,
    uiModel: QrCodeUIModel,
) {
    DialogIcons.showLoading(viewModel.scope)
    try {
        viewModel.scanUseCase(uiModel.code)
    } catch (e: GoogleFitException) {
        Logger.logException(e)
    }
    viewModel.navigationEvents.send(ScanResult.Scanned(uiModel.code))
    DialogIcons.hideLoading(viewModel.scope)
}
