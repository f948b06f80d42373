package app.ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.ValueState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CancellationException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines2.SerialJob

/**
 * Cancels only the children of this scope's Job, so the scope stays usable for new launches. A
 * scope without a Job does nothing.
 */
fun CoroutineScope.cancelAllJobs() {
    coroutineContext[Job]?.children?.forEach { it.cancel() }
}

fun <T> ValueState<T>.collectWhen(
    lifecycleOwner: LifecycleOwner,
    targetState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend (value: T) -> Unit,
) {
    lifecycleOwner.lifecycleScope.launch { // launch coroutine in lifecycle scope
        // Collection stops when the lifecycle falls below targetState and starts again with a
        // fresh collect when it returns.
        lifecycleOwner.repeatOnLifecycle(targetState) { // repeats block with lifecycle, cancel when done
            this@collectWhen.collect(block)
        }
    }
}

/**
 * Schedules [block] to be executed on [Dispatchers.IO].
 * A failure other than cancellation is handed to [onError] on [Dispatchers.Main].
 */
@JvmName("asyncOnScope")
fun CoroutineScope.asyncOn(
    onError: ((Throwable) -> Unit)?,
    block: suspend CoroutineScope.() -> Unit
): Job = asyncOn(this, onError, block)

/**
 * Schedules a coroutine [block] on [Dispatchers.Main]
 */
fun CoroutineScope.launchOn(block: suspend CoroutineScope.() -> Unit) {
    launch(context = Dispatchers.Main, block = block)
}

/**
 * Runs [block] on [Dispatchers.IO] in [scope]; a failure other than cancellation is handed to
 * [onError] on [Dispatchers.Main].
 */
fun asyncOn(
    scope: CoroutineScope,
    onError: ((Throwable) -> Unit)?,
    block: suspend CoroutineScope.() -> Unit
): Job = (scope + Dispatchers.IO).launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        if (onError != null) withContext(Dispatchers.Main) { onError(e) }
    }
}

/**
 * Runs [block] on [Dispatchers.Main] in the view model's scope through [serialJob], so a new call
 * cancels the one still running; a failure is handed to [onError].
 */
fun launchOn(
    viewModel: ViewModel,
    serialJob: SerialJob,
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit
): Job = viewModel.viewModelScope.launch(Dispatchers.Main) {
    try {
        serialJob.runExclusive { coroutineScope { block() } }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError(e)
    }
}
