package app.ui.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines2.SerialJob
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Launches [block] in this scope; a failure goes to [onError] instead of the scope's handler.
 * Cancellation is not a failure and is passed on.
 */
fun CoroutineScope.launchCatching(
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError(e)
    }
}

@JvmName("launchCatchingIn")
fun launchCatching(
    scope: CoroutineScope,
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
): Job = scope.launchCatching(onError, block)

/**
 * Launches [block] in viewModelScope under [job]: starting it again cancels the run before.
 */
fun ViewModel.launchWithJob(
    job: SerialJob,
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
): Job = viewModelScope.launchCatching(onError) {
    val scope = this
    job.runExclusive { scope.block() }
}

/** [launchWithJob] for a suspend [action] without a scope receiver. */
fun ViewModel.launchWithErrorHandler(
    job: SerialJob,
    errorHandler: (Throwable) -> Unit,
    action: suspend () -> Unit,
): Job = launchWithJob(job, errorHandler) { action() }

@JvmName("launchWithJobOn")
fun launchWithJob(
    viewModel: ViewModel,
    job: SerialJob,
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
): Job = viewModel.launchWithJob(job, onError, block)

/**
 * Collects [flow] in viewModelScope, each value going to [collector]; a failure goes to [onError].
 */
fun <T> collectFlow(
    viewModel: ViewModel,
    flow: Flow<T>,
    onError: (Throwable) -> Unit,
    collector: suspend (T) -> Unit,
): Job = viewModel.viewModelScope.launchCatching(onError) {
    flow.collect { collector(it) }
}

object CoroutineHelper {
    @JvmStatic
    fun launch(
        viewModel: ViewModel,
        job: SerialJob,
        onError: (Throwable) -> Unit,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = viewModel.launchWithJob(job, onError, block)
}
