package presentation.qrcode

import app.coroutines2.SerialJob
import app.dialog.DialogIcons
import app.flow4.MutableFlows
import app.trace.TraceFactory
import app.trace.TracedBoolean
import androidx.lifecycle.ViewModel
import app.feedback.ui.ActionAdapter
import domain.qrcode.SubmitQRCode
import qrcode.QrCodeState
import qrcode.ScanResult
import util.trace.TraceLogUtils
import daltadex.ProfileSource
import events.EventChannel
import events.EventFlow

/**
 * Scanner state holder; navigation and error events use separate channels.
 */
internal class QRScannerViewModel(
    val repository: ProfileSource,
    val scanUseCase: SubmitQRCode,
) : ViewModel() {
    /**
     * The flag starts false.
     */
    val loading: TracedBoolean = TraceFactory.createFlag(false)
    val navigationEvents: EventChannel<ScanResult> = EventChannel()
    /**
     * Each EventFlow wraps the channel declared just above it.
     */
    val navigation: EventFlow<ScanResult> = EventFlow(navigationEvents)
    val errorEvents: EventChannel<QrCodeState> = EventChannel()
    val errors: EventFlow<QrCodeState> = EventFlow(errorEvents)
    val scope = MutableFlows.create(DialogIcons.initialState())
    /**
     * Built lazily, with this view model and 1 handed to ActionAdapter.
     */
    val lazyState = TraceLogUtils.createUnsafeLazy(ActionAdapter(this, 1))
    val stateHolder = SerialJob(null)

}
