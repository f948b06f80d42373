/*
 * Builds screen callbacks from view models and activities. They reset an optional selection, start
 * a membership fetch and hand back its state, dispatch the workout close action, and build a
 * series details controller from view model method references.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import app.ui.util.launchCatching as launchWithErrorHandler
import app.flow.asReadOnly
import app.membership.MembershipFetchJob
import Fj.MembershipViewModel
import app.workout.session.WorkoutExerciseAction
import nl.syrirel.app.explore.series.details.ExploreSeriesDetailsActivity
import nl.syrirel.app.explore.series.details.ExploreSeriesDetailsWorkoutController
import nl.syrirel.app.workout.exercise.WorkoutExerciseActivity

class SelectionResetAction(val selectionState: SelectionState?) : () -> Unit {
    override fun invoke() {
        // A null selection state makes this a no-op.
        selectionState?.reset()
    }
}

class MembershipStateProvider(val viewModel: MembershipViewModel) : () -> Any? {
    override fun invoke(): Any? {
        // Each call launches a new fetch job with errors sent to the view model's handler. It then
        // returns a read-only view of the state without waiting for the job.
        launchWithErrorHandler(viewModel.viewModelScope, viewModel::handleError, MembershipFetchJob(viewModel, null))
        return asReadOnly(viewModel.mutableState)
    }
}

class WorkoutCloseAction(val activity: WorkoutExerciseActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.actions.dispatch(WorkoutExerciseAction.Close)
    }
}

class SeriesWorkoutControllerProvider(
    val activity: ExploreSeriesDetailsActivity
) : () -> ExploreSeriesDetailsWorkoutController {
    override fun invoke(): ExploreSeriesDetailsWorkoutController {
        // A new controller is built on every call. The four method references are passed by
        // position, so their order must match the constructor's parameters.
        return ExploreSeriesDetailsWorkoutController(
            activity.viewModel::onWorkoutClicked,
            activity.viewModel::onWorkoutLikeClicked,
            activity.viewModel::onRetryClicked,
            activity.viewModel::onCloseButtonClicked
        )
    }
}
