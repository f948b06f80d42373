/*
 * An RxJava Action that, when run, sends the shared hide-finish-loading event to the view model's
 * viewEvents.
 */
package app.workout.overview

import io.reactivex.functions.Action

private class HideFinishLoadingRunnable(
    private val viewModel: WorkoutOverviewViewModel,
) : Action {
    override fun run() {
        viewModel.viewEvents.send(HideFinishLoadingReference.Companion.instance)
    }
}
