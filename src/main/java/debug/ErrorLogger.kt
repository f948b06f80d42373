/*
 * Handles an error by kind: kind 1 logs it through Logger2 and also hands it to a
 * HomeSpecialistsViewModel's error state, while every other kind only logs it through the Logger2
 * passed as receiver.
 */
package debug

import logging.Logger2
import presentation.home.specialists.HomeSpecialistsViewModel

class ErrorLogger(val kind: Int, val receiver: Any) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        when (kind) {
            0 -> (receiver as Logger2).logError(error)
            1 -> {
                val viewModel = receiver as HomeSpecialistsViewModel
                Logger2.logError(error)
                S7.H_2.d(viewModel.errorState, error)
            }
            else -> (receiver as Logger2).logError(error)
        }
    }
}
