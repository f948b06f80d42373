/*
 * Dispatches one suspending callback by kind, casting both receiver and value without checks, so
 * callers must pair them correctly. Kind 0 turns a feedback submit failure into an ErrorCause on
 * the view model's submit status, then reports the original exception through the repository in a
 * new view model coroutine. Kind 1 hands a specialist details failure to a helper along with the
 * loading state. Any other kind loads a nullable list into the history controller.
 */
package feedback.form

import app.error.ErrorCause
import androidx.lifecycle.viewModelScope
import util.launchOn
import app.specialist.details.SpecialistDetailsViewModel
import status.setSuccess
import app.error.ConnectivityError
import app.error.ServerError
import app.error.TimeOutException
import nl.syrirel.app.performance.history.HistoryController
import nl.syrirel.app.performance.history.HistoryFragment

internal class ErrorHandlerReference(val kind: Int, private val receiver: Any): suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (this.kind) {
            0 -> {
                val exception = value as Throwable
                val outSnackbar = this.receiver as FeedbackFormViewModel
                xl.a_2.a.k(exception)
                // Walk the cause chain until a known error type or its end is reached
                var current = exception
                // Stays Unknown when no throwable in the chain matches. For example, a wrapper
                // whose cause is a ConnectivityError gives Connectivity on the second pass.
                var failure = ErrorCause.Unknown
                while (true) {
                    val cause = current.cause
                    if (current is TimeOutException) {
                        failure = ErrorCause.TimeOut
                        break
                    }
                    if (current is ConnectivityError) {
                        failure = ErrorCause.Connectivity
                        break
                    }
                    if (current is ServerError) {
                        failure = ErrorCause.Server
                        break
                    }
                    // The type checks run before this one, so a chain ending in a TimeOutException
                    // still maps to TimeOut.
                    if (cause == null) {
                        failure = ErrorCause.Unknown
                        break
                    }
                    current = cause
                }
                outSnackbar.submitStatus.setSuccess(failure)
                outSnackbar.viewModelScope.launchOn {
                    outSnackbar.feedbackRepository.handleError(exception)
                }
            }

            1 -> {
                val exception = value as Throwable
                val outSnackbar = this.receiver as SpecialistDetailsViewModel
                xl.a_2.a.k(exception)
                S7.H_2.d(outSnackbar.loadingState, exception)
                return
            }

            else -> {
                val list = value as List<*>?
                val outSnackbar = this.receiver as HistoryFragment
                // A null list leaves the controller's items untouched.
                if (list != null) {
                    val controller = outSnackbar.controller.value as HistoryController
                    controller.setItems(list)
                }
            }
        }
    }
}
