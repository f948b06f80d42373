/*
 * Fragment that shows the schedule screen in Compose for an origin read from its navigation
 * arguments. The schedule view model is resolved through Koin with that origin as its parameter,
 * and the profile icon view model is resolved next to it. The compose view collects three streams:
 * booking effects become snackbars, lesson actions go to a ScheduleNavigator that can launch
 * activities through intentLauncher, and profile events go to the same navigator. While the
 * fragment is resumed, the window's soft input mode is pan; on pause it goes back to resize.
 */
package nl.syrirel.app.performance.history.schedule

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
import androidx.navigation.fragment.navArgs
import app.snackbar.AppSnackbarData
import app.snackbar.SnackbarHost
import app.navigation2.BookingEffect
import bookingresult.toResultCode
import bookingresult.toStringResId
import app.theme2.createComposeView
import app.theme2.setupEdgeToEdge
import app.ui4.EdgeToEdgeFragment
import app.poser.extension.retrieveAsEffect
import app.schedule.ui.ScheduleNavigator
import app.schedule.ui.ScheduleRoute
import nl.syrirel.app.R
import nl.syrirel.app.classes.schedule.ScheduleDirections
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.profile.ProfileIconViewModel
import app.schedule3.ScheduleViewModel
import schedulehistory.HistoryScheduleArgs
import schedule3.DayPassPostBookingAction
import schedule3.ScheduleResultCallback
import schedule3.VenueSelectionHistoryAction
import snackbar.SnackbarContainerState
import snackbar.rememberSnackbarContainerState
import app.ui.util.getFormattedString

class HistoryScheduleFragment : Fragment(), EdgeToEdgeFragment {

    private val args by navArgs<HistoryScheduleArgs>()
    /**
     * Lazy: args, and so the fragment's arguments, are first read when the view model is first
     * accessed.
     */
    val viewModel: ScheduleViewModel by viewModel { parametersOf(args.origin) }
    private val profileViewModel by viewModel<ProfileIconViewModel>()

    /**
     * Registered as a field initializer, so it runs before the fragment is created, as
     * registerForActivityResult requires. Activity results go to ScheduleResultCallback.
     */
    private val intentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ScheduleResultCallback(this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        setupEdgeToEdge(true)
        val snackbarState = rememberSnackbarContainerState<AppSnackbarData>()

        val context = LocalContext.current
        val uriHandler = LocalUriHandler.current
        // Keyed on uriHandler, so the navigator is rebuilt only when the handler changes. The
        // trailing lambda supplies the directions to the profile screen.
        val navigator = remember(uriHandler) {
            ScheduleNavigator(
                this@HistoryScheduleFragment, uriHandler, VenueSelectionHistoryAction, ScheduleDirections::ScheduleToNewFeatures,
                DayPassPostBookingAction,
            ) { ActionOnlyNavDirections(R.id.actionToProfile) }
        }

        // Only ShowBookingResultSnackbar is handled; any other effect type is ignored.
        viewModel.detailEventsFlow.retrieveAsEffect(snackbarState, context) { effect ->
            when (effect) {
                is BookingEffect.ShowBookingResultSnackbar -> {
                    val bookingRes = effect.result.toStringResId()
                    // When toStringResId returns null for a result, no snackbar is shown.
                    if (bookingRes != null) {
                        // The empty spread passes no format arguments, so the resource text is
                        // used as it is.
                        val message = context.getFormattedString(bookingRes, *emptyArray())
                        snackbarState.showSnackbar(
                            data = AppSnackbarData(
                                text = message,
                                status = effect.result.toResultCode()
                            ),
                            duration = SnackbarContainerState.defaultDuration
                        )
                    }
                }
            }
        }

        // The navigator handles each lesson action and receives intentLauncher for any actions
        // that start an activity.
        viewModel.lessonEventsFlow.retrieveAsEffect(navigator) { action ->
            navigator.handleAction(action, intentLauncher)
        }

        profileViewModel.events.retrieveAsEffect(navigator) { navigator.handleEvent(it) }

        // Wraps the route in the snackbar host so that snackbarState can show messages over it.
        // The feature view model is deliberately passed as null.
        SnackbarHost(state = snackbarState) {
            ScheduleRoute(
                viewModel = viewModel,
                featureViewModel = null,
                profileIconViewModel = profileViewModel,
                origin = args.origin,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }

    /**
     * Resize is set before super.onPause, and only when the fragment is attached to an activity.
     */
    override fun onPause() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onPause()
    }

    /**
     * Pan is set after super.onResume. The two settings pair up, so pan applies only while this
     * fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
}
