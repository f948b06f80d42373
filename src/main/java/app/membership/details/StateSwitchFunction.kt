/*
 * Picks one of five actions by switchOn, casting target to the type each branch expects. The
 * branches read a Boolean state, start a statistics load, close a skip-workout dialog with a
 * result, derive an alert state, or open a preferences file.
 */
package app.membership.details

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.fragment.app.setFragmentResult
import app.alert.AlertState
import app.alert.MainStateHolder
import app.flag3.PrefsFlagDataStore
import app.performance.statistics.PerformanceStatisticsFetcher
import app.performance.statistics.PerformanceStatisticsViewModel
import app.performance.statistics.ThrowableReporter
import app.ui.util.fetch
import nl.syrirel.app.workout.exercise.SkipWorkoutDialogFragment

class StateSwitchFunction(
    val target: Any,
    val switchOn: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any switchOn not listed, not only 4, opens the private "UserGoalStorage" preferences.
        return when (switchOn) {
            // The state must hold a non-null Boolean for this cast to succeed.
            0 -> ((target as MutableState<*>).value as Boolean)
            1 -> {
                val loader = target as PerformanceStatisticsViewModel
                val fetch = PerformanceStatisticsFetcher(loader, null)
                // Hands the fetcher to loader.fetch on the view model's dispatcher, with errors
                // reported through ThrowableReporter.e. The branch then returns statisticsState as
                // LiveData.
                loader.fetch(
                    loader.dispatcher,
                    onError = ThrowableReporter::e,
                    block = fetch
                )
                loader.statisticsState.toLiveData()
            }
            2 -> {
                val fragment = target as SkipWorkoutDialogFragment
                fragment.dismiss()
                fragment.setFragmentResult("SWAP_CLICKED_REQUEST_KEY", Bundle())
            }
            // A non-null link wins and becomes Alert(link). Otherwise a true statusBarVisibility
            // gives StatusBar, and false gives Hidden.
            3 -> {
                val mainState = target as MainStateHolder
                (mainState.link)?.let {
                    AlertState.Alert(it)
                } ?: if ((mainState.statusBarVisibility as Boolean)) {
                    AlertState.StatusBar
                } else {
                    AlertState.Hidden
                }
            }
            else -> (target as PrefsFlagDataStore).context.getSharedPreferences("UserGoalStorage", Context.MODE_PRIVATE)
        }
    }

}
