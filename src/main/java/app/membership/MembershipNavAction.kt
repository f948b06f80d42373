/*
 * The kind selects both the action and the type that target is cast to. Kind 0 pops a membership
 * fragment's back stack. Kind 1 starts fetching a QR code result and returns its state. Kind 2
 * asks the main screen to navigate and logs the bar navigation. Kind 3 moves a workout to its next
 * exercise, and any other kind runs a top app bar's navigation click. A target of the wrong type
 * throws ClassCastException.
 */
package app.membership

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.livedata.UiState
import app.presentation.qrcode.QRCodeResultViewModel
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.ui.topbar2.TopAppBarConfig
import app.ui.util.asyncOn
import app.workout.session.WorkoutViewModel
import kotlinx.coroutines.flow.asStateFlow
import navigation.NavigationEvent
import nl.syrirel.app.main.MainActivity
import nl.syrirel.app.user.profile.membership.MembershipNavigationFragment

class MembershipNavAction(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val fragment = target as MembershipNavigationFragment
                fragment.findNavController().popBackStack()
                return Unit
            }
            1 -> {
                val viewModel = target as QRCodeResultViewModel
                viewModel.viewModelScope.asyncOn(viewModel::handleError) {
                    viewModel.fetchResult(this)
                }
                // The fetch runs in the view model's scope with failures passed to handleError,
                // while the caller at once gets a read-only view of resultState to observe.
                return viewModel.resultState.asStateFlow()
            }
            2 -> {
                val activity = target as MainActivity
                val mainViewModel = activity.viewModel
                mainViewModel.newFeaturesEvents.send(NavigationEvent(2))
                activity.analytics.value.logEventWithParams(
                    AnalyticsEvent.BarNavigation,
                    AnalyticsParam.NavigationType to "Scan"
                )
                return Unit
            }
            3 -> {
                val viewModel = target as WorkoutViewModel
                viewModel.goToNextExercise()
                // This is set after goToNextExercise returns, so LoadingState replaces any state
                // that call set synchronously.
                viewModel.state.value = UiState.LoadingState
                return Unit
            }
            else -> {
                val config = target as TopAppBarConfig
                // When onNavigationClick is null, nothing happens.
                config.onNavigationClick?.invoke()
                return Unit
            }
        }
    }
}
