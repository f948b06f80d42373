package app.ui.util

import androidx.lifecycle.ViewModel
import app.coroutines2.SerialJob
import kotlinx.coroutines.Job

/**
 * Starts a view model's observation through its [SerialJob], so starting it again (a refresh)
 * cancels the one still running; a failure goes to the error callback.
 */
object JobObserver {
    fun observe(
        viewModel: ViewModel,
        job: SerialJob,
        errorCallback: (Throwable) -> Unit,
        block: suspend () -> Unit,
    ): Job = launchOn(viewModel, job, errorCallback) { block() }
}
