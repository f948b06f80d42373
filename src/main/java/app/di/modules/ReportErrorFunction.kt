package app.di.modules

import awards.ScreenEventAction
import kotlin.coroutines.Continuation
import timber.log.Timber

class ReportErrorFunction(private val receiver: VideoPlayerViewModel) : Function2<Throwable, Continuation<kotlin.Unit>, Any> {
    /**
     * Never suspends and returns Unit directly; the error is passed on before the screen event is
     * dispatched.
     */
    override fun invoke(error: Throwable, continuation: Continuation<kotlin.Unit>): Any {
        val viewModel = receiver
        val throwable = error

        Timber.e(throwable)
        viewModel.viewEvents.dispatchEvent(ScreenEventAction(2))
        return kotlin.Unit
    }
}
