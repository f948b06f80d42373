/*
 * Shows the empty state for an error cause, passing the retry callback and modifier through to
 * PreviousLessonsComposables unchanged.
 */
package app.lesson4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.error.ErrorCause

@Composable
fun ErrorContent(
    errorCause: ErrorCause,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    PreviousLessonsComposables.showEmptyState(
        errorCause = errorCause,
        onRetry = onRetry,
        modifier = modifier,
    )
}
