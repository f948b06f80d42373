package app.di.modules

import awards.ScreenEventAction
import kotlin.coroutines.Continuation
import xl.a_2

class ReportErrorFunction(private val receiver: VideoPlayerViewModel) : Function2<Throwable, Continuation<kotlin.Unit>, Any> {
    /**
     * Never suspends and returns Unit directly; the error is passed on before the screen event is
     * dispatched.
     */
    override fun invoke(error: Throwable, continuation: Continuation<kotlin.Unit>): Any {
        val viewModel = receiver
        val throwable = error

        a_2.a.k(throwable)
        viewModel.viewEvents.dispatchEvent(ScreenEventAction(2))
        return kotlin.Unit
    }
}
