/*
 * Stores the arguments for WorkoutSynchronizationOverviewScreen in one object, and its composable
 * invoke extension passes the stored callback and view model straight through.
 */
package app.permission

import androidx.compose.runtime.Composable
import app.viewmodel4.ScreenViewModel

@Composable
operator fun FitPermissionLambda.invoke() {
    WorkoutSynchronizationOverviewScreen(
        onRequestFitPermission = onRequestFitPermission,
        viewModel = viewModel,
    )
}

// Captured arguments used to recompose WorkoutSynchronizationOverviewScreen.
class FitPermissionLambda(
    val onRequestFitPermission: () -> Unit,
    val viewModel: ScreenViewModel,
)
