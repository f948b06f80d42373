/*
 * Holds the view model, the retry callback and a modifier. Its composable invoke passes all three
 * to PopularLessonsScreen.
 */
package app.explore.series

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.popular.HomePopularLessonsViewModel

class ViewModelContentLambda(
    val viewModel: HomePopularLessonsViewModel,
    val onRetry: () -> Unit,
    val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        PopularLessonsScreen(viewModel, onRetry, modifier)
    }
}
