package app.presentation.qrcode

import app.awards.AwardMapper
import events.EventChannel
import events.EventFlow
import app.ordering.ScheduleSlotHolder
import domain.qrcode.ServiceHolder
import qrresult.QRCodeResultArgs
import qrresult.QRCodeResultEffect
import qrresult.QRCodeResultUIModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.Logger
import app.ui.util.asyncOn
import kotlinx.coroutines.launch
import qrresult.QRCodeResultActionUIModel
import kotlinx.atomicfu.AtomicBoolean
import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.update
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import util.trace.TraceLogUtils

class QRCodeResultViewModel(
    val repository: ServiceHolder,
    val dataSource: ScheduleSlotHolder,
    val uiStateHolder: UiStateHolder,
    val feedbackSource: AwardMapper,
    val resultFactory: QRCodeResultArgs,
) : ViewModel() {
    /**
     * Null until fetchResult publishes a result.
     */
    val resultState: MutableStateFlow<QRCodeResultUIModel?> = MutableStateFlow(null)

    /**
     * Read-only view of resultState, created on first access, which also starts loading the
     * result; a failure is logged and closes the screen.
     */
    val uiState: Lazy<StateFlow<QRCodeResultUIModel?>> =
        TraceLogUtils.createUnsafeLazy {
        viewModelScope.asyncOn(::handleError) { fetchResult(this@QRCodeResultViewModel) }
        resultState.asStateFlow()
    }

    val lessonEvents: EventChannel<QRCodeResultEffect> = EventChannel()

    val lessonEventsView: EventFlow<QRCodeResultEffect> = EventFlow(lessonEvents)

    /**
     * FIFO queue of pending effects. Atomic updates keep concurrent appends from being lost.
     */
    val resultsFlow: AtomicRef<List<QRCodeResultEffect>> =
        atomic(emptyList())

    val loadingState: AtomicBoolean = atomic(false)

    fun handleError(error: Throwable) {
        Logger.logError(error)
        lessonEvents.send(QRCodeResultEffect.Dismiss)
    }

    /**
     * Runs on every resume: the first marks the screen started, later ones (back from the form or
     * the awards) emit the next queued effect after resumeDelay.
     */
    fun initiate() {
        if (loadingState.value) {
            viewModelScope.launch { resumeCoroutine(this@QRCodeResultViewModel) }
        } else {
            loadingState.value = true
        }
    }

    fun onClose() {
        lessonEvents.send(QRCodeResultEffect.Dismiss)
    }

    fun onRetryScan() {
        lessonEvents.send(QRCodeResultEffect.Retry)
    }

    fun onAction(action: QRCodeResultActionUIModel) {
        lessonEvents.send(QRCodeResultEffect.OpenLink(action.url))
    }

    // Removes the first queued effect and emits it
    fun dismissCurrent() {
        val flow = resultsFlow
        // With an empty queue nothing is sent.
        val current = flow.value.firstOrNull() ?: return
        // List minus an element removes only its first equal occurrence, so duplicate effects are
        // emitted one at a time.
        flow.update { previous -> previous - current }
        lessonEvents.send(current)
    }

    companion object {
        /**
         * Pause after the result is shown before the first queued effect is emitted.
         */
        val resultDelay: Duration = 2.seconds
        val resumeDelay: Duration = 1.seconds
    }
}
