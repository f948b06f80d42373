/*
 * Holds an error cause, the show-all and retry callbacks and a modifier. Its composable invoke
 * passes all four to LessonItem.
 */
package app.explore.series

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.error.ErrorCause

class ErrorContentLambda(
    val errorCause: ErrorCause,
    val onShowAll: () -> Unit,
    val onRetry: () -> Unit,
    val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        LessonItem(errorCause, onShowAll, onRetry, modifier)
    }
}
