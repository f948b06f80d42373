package Y8

import app.error.ErrorHandler
import kotlin.coroutines.Continuation
import app.livedata.UiState
import nl.syrirel.app.explore.jaldania.JaldaNiaOverviewFragment

// kind 0 passes the UI state to the fragment's controller; any other kind passes errors to the handler
class OverviewStateHandler(private val kind: Int, private val captured: Any) : Function2<Any?, Continuation<Unit>, Any?> {
    /**
     * Returns Unit on both branches without suspending.
     */
    override fun invoke(value: Any?, continuation: Continuation<Unit>): Any? {
        if (kind == 0) {
            // With kind 0, captured must be the fragment, or the cast throws.
            val view = captured as JaldaNiaOverviewFragment
            view.controller.setState(value as UiState)
            return Unit
        } else {
            // With any other kind, captured must be an ErrorHandler, and value must be a
            // Throwable.
            val handler = captured as ErrorHandler
            handler.handleError(value as Throwable)
            return Unit
        }
    }
}
