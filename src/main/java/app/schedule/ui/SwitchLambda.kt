/*
 * Runs one of five unrelated zero-argument actions chosen by an integer code and casts target to
 * the type that action needs. A target of the wrong type for its code throws ClassCastException
 * when invoked.
 */
package app.schedule.ui

import app.dropdown.SelectionState
import app.flag3.PrefsFlagDataStore
import app.ui.schedule.SearchQueryState
import nl.syrirel.app.performance.history.HistoryController
import nl.syrirel.app.performance.history.HistoryFragment
import nl.syrirel.app.workout.exercise.WorkoutExerciseActivity
import org.koin.core.parameter.parametersOf

/** Lambdas of several screens sharing one class; [kind] selects the one that runs on [target]. */
class SwitchLambda(@JvmField val target: Any, @JvmField val kind: Int) : () -> Any? {

    /**
     * Codes 0 to 3 are matched exactly; any other value, including a negative one, falls through
     * to the HistoryFragment branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val searchState = target as SearchQueryState
            searchState.query.value = ""
            Unit
        }
        // Code 1 returns true after collapsing the selection, while code 0 returns Unit after
        // clearing the query.
        1 -> {
            val state = target as SelectionState
            state.expanded.value = false
            true
        }
        2 -> {
            val activity = target as WorkoutExerciseActivity
            parametersOf(activity.args)
        }
        3 -> {
            val store = target as PrefsFlagDataStore
            // Mode 0 opens the preferences file as private to the app.
            store.context.getSharedPreferences("PrefsYangaBanner", 0)
        }
        else -> {
            val fragment = target as HistoryFragment
            HistoryController(
                fragment.viewModel::onLoadMoreClicked,
                fragment.viewModel::onItemClicked,
                fragment.viewModel::onTrainingLikeClicked,
                fragment.viewModel::onWorkoutSummaryClicked,
                fragment.viewModel::onRetryClicked,
                fragment.viewModel::onFindMoreWorkoutsClicked,
            )
        }
    }
}
