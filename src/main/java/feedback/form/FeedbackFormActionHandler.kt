/*
 * Dispatches one callback by kind: 0 closes a Dismissable, 1 keeps a context element only if it is
 * a C_2, 2 wraps a throwable for reporting, and 3 names a Screen by its class. Kinds 0 to 3 return
 * early.
 */
package feedback.form

import S7.C_2
import androidx.compose.ui.text.TextLayoutResult
import com.m2mobi.utility.utils.network.NetworkErrorCode
import nl.syrirel.domain.training.workout.error.NoSwappableExerciseFoundError
import app.error.RemoteError
import result.ErrorWrapper
import screen.Screen
import text.TextHelpers
import kotlin.coroutines.CoroutineContext

internal class FeedbackFormActionHandler (val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val inSnackbar = p1 as Dismissable
                inSnackbar.close()
                return Unit
            }

            1 -> {
                val it = p1 as CoroutineContext.Element
                return it as? C_2
            }

            2 -> {
                val throwable = p1 as Throwable
                // A RemoteError with NOT_FOUND is swapped for NoSwappableExerciseFoundError, and
                // any other throwable is wrapped as it is.
                val unsupportedException = if (throwable is RemoteError && throwable.code == NetworkErrorCode.NOT_FOUND) {
                    null
                } else {
                    throwable
                }
                val errorToReport = unsupportedException ?: NoSwappableExerciseFoundError()
                return ErrorWrapper(errorToReport)
            }

            3 -> {
                val state = p1 as Screen
                return state::class.simpleName ?: TextHelpers.requireString("toString(...)")
            }

            else -> {
            }
        }
        // Reached only for kinds other than 0 to 3; the value is cast and Unit returned.
        val it = p1 as TextLayoutResult
        return Unit
    }
}
