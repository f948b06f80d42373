/*
 * Builds lambdas that run their work only when invoked: they read a progress state, wrap a
 * performance's source, create a list from args or start an async recents load.
 */
package callback

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.di.providers.ListFactory
import app.lessons.AlternativesArgs
import app.ui.util.asyncOn
import explore.recents.ExploreRecentsViewModel
import explore.recents.LoadRecentsContinuation
import fitness.performance.Performance
import fitness.performance.WeekPerformance
import app.ui.util.Logger2

/**
 * The state is read on each call, so the caller gets the current value rather than one captured
 * when the lambda was made.
 */
fun ProgressCardAction(progressPercentage: State<Float>) =
    { progressPercentage.value }
fun CardSetAction(performance: Performance) =
    { WeekPerformance(performance.source) }
fun WorkoutDetailsActions(
    args: AlternativesArgs
) = { ListFactory.create(args) }

// Starts loading the recents, reporting failures to Logger2, and hands back the view model's state.
fun onResumeCalled(viewModel: ExploreRecentsViewModel) = {
    asyncOn(viewModel.viewModelScope, Logger2::e, LoadRecentsContinuation(viewModel, null))
    viewModel.state
}
