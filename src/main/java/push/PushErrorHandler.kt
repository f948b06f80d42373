package push

import S7.H_2
import kotlin.coroutines.Continuation
import logging.Logger2

class PushErrorHandler(
    private val receiver: PushPermissionsViewModel
) : Function2<Throwable, Continuation<Unit>, Any?> {
    /**
     * Logs the error, hands it on with uiState, then returns Unit.
     */
    override fun invoke(e: Throwable, continuation: Continuation<Unit>): Any? {
        Logger2.error(e)
        H_2.d(receiver.uiState, e)
        return Unit
    }
}
