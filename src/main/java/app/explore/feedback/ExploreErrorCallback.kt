/*
 * Routes a suspend callback by kind. Kinds 0 and 1 treat the argument as a Throwable, log it and
 * report it into the feedback view model's submitState or the club view model's state. Any other
 * kind treats it as a UiState for the Me fragment's controller.
 */
package app.explore.feedback

import app.analytics.AnalyticsScreen
import app.livedata.UiState
import errorreport.reportError
import app.logging.Logger
import myclub.MyClubViewModel
import nl.syrirel.app.explore.me.ExploreMeFragment
import uistate.postSuccess

class ExploreErrorCallback(private val receiver: Any?, private val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val e = arg as Throwable
                val vm = receiver as FeedbackFormViewModel
                Logger.shared.logError(e)
                reportError(vm.submitState, e)
            }
            1 -> {
                // Observing failed.
                val throwable = arg as Throwable
                val viewModel = receiver as MyClubViewModel
                Logger.shared.logError(throwable)
                reportError(viewModel.state, throwable)
            }

            else -> {
                val it = arg as UiState
                val fragment = receiver as ExploreMeFragment
                fragment.controller.value.setState(it)

                // The analytics screen follows the state: an ErrorState logs WorkoutsError, and
                // anything else logs Workouts.
                val notifier = fragment.notifier.value
                notifier.logAction(
                    if (it is UiState.ErrorState) AnalyticsScreen.WorkoutsError else AnalyticsScreen.Workouts
                )
            }
        }
    }
}
