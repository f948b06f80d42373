package launcher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines2.SerialJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Launches [block] in [scope]; a failure goes to [onError] instead of the scope's handler.
 * Cancellation is not a failure and is passed on.
 */
fun asyncOn(
    scope: CoroutineScope,
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
): Job = scope.launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError(e)
    }
}

/**
 * Launches [block] in the view model's scope through [serialJob], so a new call cancels the one
 * still running; a failure goes to [onError].
 */
fun launchOn(
    viewModel: ViewModel,
    serialJob: SerialJob,
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
): Job = asyncOn(viewModel.viewModelScope, onError) {
    serialJob.runExclusive { coroutineScope(block) }
}
