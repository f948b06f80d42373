/*
 * Logs a failure with Timber and moves the lesson details state to error.
 */
package lesson.details

import app.ui.state.setError
import timber.log.Timber

internal class LessonErrorHandler(
    private val viewModel: LessonDetailsViewModel,
) {
    operator fun invoke(e: Throwable) {
        Timber.e(e)
        viewModel.detailsState.setError(e)
    }
}
