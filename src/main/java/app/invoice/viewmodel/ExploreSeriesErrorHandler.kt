/*
 * A two-argument callable reference whose invoke branches on mode and casts the bound receiver
 * passed to the constructor to a different type in each branch. Mode 0 classifies a Throwable into
 * an ErrorCause and sets it on an InvoiceDetailsViewModel's uiState. Mode 1 hands a list to an
 * activity's workout controller. Any other mode logs a Throwable and dispatches a reset action on
 * an explore series view model. The second argument is never read, and every branch returns Unit.
 */
package app.invoice.viewmodel

import app.dispatch.ResetDispatchAction
import app.error.ErrorCause
import explore.series.details.ExploreSeriesDetailsViewModel
import app.logging.Logger
import app.ui.DialogIcons
import kotlin.jvm.internal.AdaptedFunctionReference
import nl.syrirel.app.explore.series.details.ExploreSeriesDetailsActivity
import app.error.ConnectivityError
import app.error.ServerError
import app.error.TimeOutException

class ExploreSeriesErrorHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val mode: Int,
) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

    override fun invoke(value: Any?, continuation: Any?): Any? {
        when (mode) {
            0 -> {
                var throwable = value as Throwable
                val uiState = (receiver as InvoiceDetailsViewModel).uiState
                var errorCause: ErrorCause
                // Walks the cause chain until a known error type is found.
                while (true) {
                    // Each throwable is tested before its cause, so the outermost known type wins:
                    // a wrapper around a ConnectivityError gives Connectivity, and a chain with no
                    // known type ends at Unknown.
                    val cause = throwable.cause
                    if (throwable is TimeOutException) {
                        errorCause = ErrorCause.TimeOut
                        break
                    }
                    if (throwable is ConnectivityError) {
                        errorCause = ErrorCause.Connectivity
                        break
                    }
                    if (throwable is ServerError) {
                        errorCause = ErrorCause.Server
                        break
                    }
                    if (cause == null) {
                        errorCause = ErrorCause.Unknown
                        break
                    }
                    throwable = cause
                }
                DialogIcons.setError(uiState, errorCause)
                return Unit
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>
                val activity = receiver as ExploreSeriesDetailsActivity
                activity.workoutController.setItems(list)
                return Unit
            }

            else -> {
                val throwable = value as Throwable
                val viewModel = receiver as ExploreSeriesDetailsViewModel
                Logger.log(throwable)
                viewModel.actions.dispatch(ResetDispatchAction(2))
                return Unit
            }
        }
    }
}
