package presentation.qrcode

import app.dialog.DialogIcons
import app.logging.Logger2
import nl.syrirel.domain.qrcode.model.GoogleFitException
import qrcode.QrCodeUIModel
import qrcode.ScanResult

private suspend fun scanResultContinuation(
    viewModel: QRScannerViewModel,
    uiModel: QrCodeUIModel,
) {
    DialogIcons.show(viewModel.scope)
    try {
        viewModel.scanUseCase.submit(uiModel.code)
    } catch (e: GoogleFitException) {
        Logger2.warn(e)
    }
    viewModel.navigationEvents.send(ScanResult.Scanned(uiModel.code))
    DialogIcons.hide(viewModel.scope)
}
