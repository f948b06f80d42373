/*
 * Bundles several no-argument actions into one class and picks one by kind. The receiver must have
 * the type that kind casts it to, or a ClassCastException is thrown. Kinds 0 and 1 return Unit,
 * kind 2 returns a flow, and any other kind returns a private SharedPreferences file.
 */
package app.generic.widget

import app.flag3.PrefsFlagDataStore
import app.ui.util.launchSafely
import home.upcoming.UpcomingViewModel
import kotlinx.coroutines.flow.asStateFlow
import nl.syrirel.app.generic.view.FullScreenView
import nl.syrirel.app.workout.exercise.help.ExerciseHelpFragment

class SwitchedAction(private val receiver: Any, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                (receiver as FullScreenView).retryAction?.invoke()
                Unit
            }
            1 -> {
                (receiver as ExerciseHelpFragment).dismiss()
                Unit
            }
            // After launching the load through launchSafely, the lessons are returned as a
            // read-only StateFlow that callers cannot write to.
            2 -> {
                val viewModel = receiver as UpcomingViewModel
                viewModel.launchSafely(viewModel.loadingState, viewModel::handleObserveError) {
                    viewModel.observeComingLessons()
                }
                viewModel.comingLessons.asStateFlow()
            }
            else -> {
                (receiver as PrefsFlagDataStore).context.getSharedPreferences("PREFS_NAME_WIDGET", 0)
            }
        }
}
