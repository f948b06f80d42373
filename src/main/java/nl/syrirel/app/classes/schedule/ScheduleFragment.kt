/*
 * Shows the class schedule screen as a Compose view inside a fragment. The schedule, feedback and
 * profile-icon view models and the feedback bridge come from Koin. The Compose content routes
 * three event flows to side effects: booking results become snackbars, lesson actions go to a
 * navigator that can launch activities through the result launcher, and profile-icon events go to
 * the same navigator. Feedback errors are passed to the bridge. While the fragment is resumed the
 * window uses pan mode for the soft keyboard, and it switches back to resize mode on pause.
 */
package nl.syrirel.app.classes.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import nl.syrirel.app.R
import app.snackbar.SnackbarHost as AppSnackbarContainer
import app.snackbar.AppSnackbarData
import app.navigation2.BookingEffect
import bookingresult.toResultCode
import bookingresult.toStringResId
import app.theme2.createComposeView
import app.theme2.setupEdgeToEdge
import events.consumeAsDisposableEffect
import app.poser.extension.retrieveAsEffect
import feature.feedback.FeatureFeedbackViewModel
import app.feedback.FeatureId
import app.feedback7.FeedbackFormBridge
import app.ui4.EdgeToEdgeFragment
import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.profile.ProfileIconViewModel
import app.schedule.ui.DayPassPostBookingAction
import app.schedule.ui.ScheduleNavigator
import app.schedule.ui.ScheduleResultCallback
import app.schedule.ui.ScheduleRoute
import app.schedule.ui.VenueSelectionAction
import app.schedule3.ScheduleViewModel
import snackbar.SnackbarContainerState
import snackbar.rememberSnackbarContainerState
import app.ui.util.getFormattedString

class ScheduleFragment : Fragment(), EdgeToEdgeFragment {
    /**
     * The schedule view model and ScheduleRoute are given ScheduleOrigin.Tab. Keep the two origins
     * the same when changing either; the feedback view model is given the bookings feature.
     */
    val scheduleViewModel by viewModel<ScheduleViewModel> { parametersOf(ScheduleOrigin.Tab) }
    /**
     * Passed to ScheduleRoute as featureViewModel, and its errors flow is consumed by
     * sessionViewModel in onCreateView.
     */
    private val bookingViewModel: FeatureFeedbackViewModel by viewModel { parametersOf(FeatureId.Bookings) }
    private val newFeaturesViewModel by viewModel<ProfileIconViewModel>()
    /**
     * Built with this fragment as its Koin parameter, so each fragment instance gets its own
     * bridge.
     */
    private val sessionViewModel by inject<FeedbackFormBridge> { parametersOf(this) }

    /**
     * Kept as a property initializer because an activity-result launcher must be registered before
     * the fragment reaches the created state. Every result it receives goes to
     * ScheduleResultCallback.
     */
    private val intentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ScheduleResultCallback(this),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView {
            setupEdgeToEdge(false)
            val snackbarState = rememberSnackbarContainerState<AppSnackbarData>()
            val context = LocalContext.current

            bookingViewModel.errors.consumeAsDisposableEffect(sessionViewModel)

            val uriHandler = LocalUriHandler.current
            // The navigator is rebuilt only when uriHandler changes. It is also the key of the two
            // effects below, so a new navigator restarts them.
            val navigator = remember(uriHandler) {
                ScheduleNavigator(
                    fragment = this@ScheduleFragment,
                    uriHandler = uriHandler,
                    actionToVenueSelection = VenueSelectionAction,
                    actionToNewFeatures = ScheduleDirections::ScheduleToNewFeatures,
                    actionToDayPassPostBooking = DayPassPostBookingAction,
                    dismissAction = { ActionOnlyNavDirections(R.id.actionToProfile) },
                )
            }

            scheduleViewModel.detailEventsFlow.retrieveAsEffect(snackbarState, context) { event ->
                when (event) {
                    is BookingEffect.ShowBookingResultSnackbar -> {
                        // The message is null when the result has no string resource. In that case
                        // no snackbar data is built and nothing is shown.
                        val displayResult = event.result.toStringResId()?.let { context.getFormattedString(it) }
                            ?.let { message ->
                                AppSnackbarData(
                                    text = message,
                                    status = event.result.toResultCode(),
                                )
                            }

                        if (displayResult != null) {
                            snackbarState.showSnackbar(displayResult, duration = SnackbarContainerState.defaultDuration)
                        }
                    }
                }
            }

            // The launcher is handed over with each action, so activities started by the navigator
            // report back to ScheduleResultCallback.
            scheduleViewModel.lessonEventsFlow.retrieveAsEffect(navigator) { action ->
                navigator.handleAction(action, intentLauncher)
            }

            newFeaturesViewModel.events.retrieveAsEffect(navigator) { event ->
                navigator.handleEvent(event)
            }

            AppSnackbarContainer(
                state = snackbarState,
            ) {
                // This origin must stay equal to the one given to scheduleViewModel.
                ScheduleRoute(
                    viewModel = scheduleViewModel,
                    featureViewModel = bookingViewModel,
                    profileIconViewModel = newFeaturesViewModel,
                    origin = ScheduleOrigin.Tab,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }

    override fun onPause() {
        // The soft input mode belongs to the activity window, so resize is restored here before
        // other screens take over. It is set before super.onPause runs.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Set after super.onResume so the window pans rather than resizes when the keyboard opens
        // while this screen is visible.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
}
