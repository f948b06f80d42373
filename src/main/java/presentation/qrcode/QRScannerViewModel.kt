package presentation.qrcode

import app.coroutines2.SerialJob
import loading.DialogIcons
import app.flow4.MutableFlows
import app.trace.TraceFactory
import app.trace.TracedBoolean
import androidx.lifecycle.ViewModel
import app.ui.state.setError
import app.ui.util.launchOn
import domain.qrcode.SubmitQRCode
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import qrcode.QrCodeState
import qrcode.QrCodeUIModel
import qrcode.ScanResult
import qrcode.ScanStatus
import uistate.UiState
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
    val scope = MutableFlows.create<UiState<Unit, ScanStatus>>(DialogIcons.initialState())
    /**
     * Built lazily: the first read marks the screen loaded and, without the camera permission,
     * asks for it (Idle).
     */
    val lazyState: Lazy<StateFlow<UiState<Unit, ScanStatus>>> = TraceLogUtils.createUnsafeLazy {
        loading.setTrue()
        if (!repository.permissionChecker.canInvite()) errorEvents.send(QrCodeState.Idle)
        scope.asStateFlow()
    }
    val stateHolder = SerialJob(null)

    fun onClose() {
        navigationEvents.send(ScanResult.Cancelled)
    }

    /** Submits the code; a newer scan cancels the one still running. */
    fun onScanResult(uiModel: QrCodeUIModel) {
        val onError = ScanErrorHandler(0, this)
        launchOn(this, stateHolder, { onError(it, null) }) { scanResultContinuation(this@QRScannerViewModel, uiModel) }
    }

    /**
     * After a permission answer or the message's button: with the camera granted the scanner shows;
     * without it the message shows, and from the message the app's settings open.
     */
    fun onChangePermissions() {
        when {
            repository.permissionChecker.canInvite() -> DialogIcons.hideLoading(scope)
            scope.value == UiState.UiError(ScanStatus.NoPermission) -> navigationEvents.send(ScanResult.Failed)
            else -> scope.setError(ScanStatus.NoPermission)
        }
    }
}
