/*
 * A two-argument callable reference that branches on mode and casts its bound receiver in each
 * branch. Mode 0 walks a Throwable's cause chain to an ErrorCause and sets it on a NavState's
 * uiState. Any other mode writes a formatted training count into a filter activity's count label.
 * The second argument is not read, and both branches return Unit.
 */
package app.invoice.viewmodel

import app.error.ErrorCause
import app.ui.DialogIcons
import app.ui.util.getFormattedString
import kotlin.jvm.internal.AdaptedFunctionReference
import nl.syrirel.app.explore.maincategories.filter.FilterMainCategoryTrainingsActivity
import app.error.ConnectivityError
import app.error.ServerError
import app.error.TimeOutException

class FilterTrainingsErrorHandler(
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
                var th = value as Throwable
                val uiState = (receiver as NavState).uiState
                var errorCause: ErrorCause
                // Walks the cause chain until a known error type is found.
                while (true) {
                    // The current throwable is checked before its cause, so a TimeOutException
                    // wrapped in a ServerError yields Server, because the wrapper matches first.
                    val cause = th.cause
                    if (th is TimeOutException) {
                        errorCause = ErrorCause.TimeOut
                        break
                    }
                    if (th is ConnectivityError) {
                        errorCause = ErrorCause.Connectivity
                        break
                    }
                    if (th is ServerError) {
                        errorCause = ErrorCause.Server
                        break
                    }
                    if (cause == null) {
                        errorCause = ErrorCause.Unknown
                        break
                    }
                    th = cause
                }
                DialogIcons.setError(uiState, errorCause)
                return Unit
            }

            else -> {
                val count = value as Int?
                val activity = receiver as FilterMainCategoryTrainingsActivity
                // A null count is shown as 0, and the value fills the resource string given by the
                // numeric id.
                val intValue = count ?: 0
                activity.binding.countLabel.text = activity.getFormattedString(2132017805, intValue)
                return Unit
            }
        }
    }

}
