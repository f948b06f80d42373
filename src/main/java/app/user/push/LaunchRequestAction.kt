/*
 * Wraps two actions as no-argument callbacks. One starts the requester's pending launcher with its
 * stored input and does nothing when no request is pending. The other forwards to
 * onDurationTimerCompleted.
 */
package app.user.push

import app.workout.session.WorkoutViewModel
import permission.PermissionRequester

class LaunchRequestAction(private val helper: PermissionRequester): () -> Unit  {
    override fun invoke() {
        // Launches the pending permission request, if any
        helper.pendingRequest?.let { it.launcher.launch(it.input) }
    }

}

class DurationTimerCompletedAction(private val viewModel: WorkoutViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onDurationTimerCompleted()
    }
}
