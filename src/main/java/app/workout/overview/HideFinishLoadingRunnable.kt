package app.workout.overview

import R6.a_2

/**
 * When run, tells the view to hide its finish loading indicator.
 */
private class HideFinishLoadingRunnable(
    private val viewModel: WorkoutOverviewViewModel,
) : a_2 {
    override fun run() {
        viewModel.viewEvents.dispatchEvent(HideFinishLoadingReference.Companion.instance)
    }
}
