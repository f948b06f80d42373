/*
 * Bundles a target with a kind code into a no-argument function whose invoke picks one of three
 * actions by that code, casting target to the type that action needs, so a mismatched target makes
 * invoke throw ClassCastException.
 */
package app.schedule3

import app.ui.util.JobLauncher
import kotlinx.coroutines.flow.asStateFlow
import monitoring.Logger2
import nl.syrirel.app.explore.series.details.ExploreSeriesDetailsWorkoutController

class DeferredAction(
    val target: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val viewModel = target as ScheduleViewModel
            JobLauncher.launch(viewModel, viewModel.dayJob, Logger2::e, FriendCards(viewModel, null))
            viewModel.bannerState.asStateFlow()
        }
        1 -> ExploreSeriesDetailsWorkoutController.onDiscoverAlternativesClick(target as ExploreSeriesDetailsWorkoutController)
        else -> {
            // Any other kind treats target as an optional callback: a null target does nothing,
            // and the result is always Unit.
            val callback = target as (() -> Any?)?
            callback?.invoke()
            Unit
        }
    }
}
