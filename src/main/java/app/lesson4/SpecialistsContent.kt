/*
 * Renders the home specialists section for the given view model by delegating to
 * SpecialistComposables.homeSpecialists with the same retry callback and modifier.
 */
package app.lesson4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import presentation.home.specialists.HomeSpecialistsViewModel
import specialist.SpecialistComposables

@Composable
fun SpecialistsContent(
    viewModel: HomeSpecialistsViewModel,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SpecialistComposables.homeSpecialists(
        viewModel = viewModel,
        onRetry = onRetry,
        modifier = modifier,
    )
}
