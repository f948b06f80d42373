/*
 * Renders the previous-lessons section for the given view model, handing the retry callback and
 * modifier to PreviousLessonsComposables.previousLessons unchanged.
 */
package app.lesson4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.previous.HomePreviousViewModel

@Composable
fun RetryContent(
    viewModel: HomePreviousViewModel,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    PreviousLessonsComposables.previousLessons(
        viewModel = viewModel,
        onRetry = onRetry,
        modifier = modifier,
    )
}
