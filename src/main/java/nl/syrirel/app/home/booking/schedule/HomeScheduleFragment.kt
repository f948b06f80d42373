/*
 * Hosts the schedule screen as a Compose view, with view models from Koin. onCreateView builds a
 * snackbar state and a ScheduleNavigator, then wires three effect flows. Detail events become
 * booking-result snackbars. Lesson events go to the navigator together with the result launcher.
 * Profile events go to the navigator as well. ScheduleRoute is then drawn inside the SnackbarHost,
 * and the keyboard mode of the window is switched on resume and on pause.
 */
package nl.syrirel.app.home.booking.schedule

import android.os.Bundle
import android.view.LayoutInflater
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
import app.ui4.EdgeToEdgeFragment
import app.poser.extension.retrieveAsEffect
import app.schedule.ui.ScheduleNavigator
import app.schedule.ui.ScheduleRoute
import nl.syrirel.app.R
import nl.syrirel.app.classes.schedule.ScheduleDirections
import schedule2.DayPassPostBookingAction
import schedule2.HomeScheduleFragmentArgs
import schedule2.ScheduleResultCallback
import schedule2.VenueSelectionAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.profile.ProfileIconViewModel
import app.schedule3.ScheduleViewModel
import snackbar.SnackbarContainerState
import snackbar.rememberSnackbarContainerState
import app.theme2.createComposeView
import app.theme2.setupEdgeToEdge
import app.ui.util.getFormattedString as formatString

class HomeScheduleFragment : Fragment(), EdgeToEdgeFragment {

    private val navArgs: HomeScheduleFragmentArgs by navArgs()

    /**
     * The nav-argument origin is passed to the view model as a Koin parameter, so the arguments
     * must be present on first access. The same origin is also given to ScheduleRoute.
     */
    val homeViewModel: ScheduleViewModel by viewModel { parametersOf(navArgs.origin) }
    private val profileViewModel: ProfileIconViewModel by viewModel()

    /**
     * Registered as a property initializer, because registerForActivityResult must run before the
     * fragment is created. Results of activities launched with it are delivered to
     * ScheduleResultCallback.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ScheduleResultCallback(this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView {
        setupEdgeToEdge(true)

        val scaffoldState = rememberSnackbarContainerState<AppSnackbarData>()
        val context = LocalContext.current

        val uriHandler = LocalUriHandler.current
        // Keyed on uriHandler, so the navigator is rebuilt only when that handler changes, not on
        // every recomposition.
        val homeNavigator = remember(uriHandler) {
            ScheduleNavigator(
                this@HomeScheduleFragment,
                uriHandler,
                VenueSelectionAction,
                ScheduleDirections::ScheduleToNewFeatures,
                DayPassPostBookingAction,
                { ActionOnlyNavDirections(R.id.actionToProfile) },
            )
        }

        homeViewModel.detailEventsFlow.retrieveAsEffect(scaffoldState, context) {
            when (it) {
                is BookingEffect.ShowBookingResultSnackbar -> {
                    // A result with no string resource shows no snackbar. Otherwise the formatted
                    // message and the result code travel together in AppSnackbarData.
                    it.result.toStringResId()?.let { messageRes ->
                        scaffoldState.showSnackbar(
                            data = AppSnackbarData(formatString(context, messageRes), it.result.toResultCode()),
                            duration = SnackbarContainerState.defaultDuration
                        )
                    }
                }
            }
        }

        homeViewModel.lessonEventsFlow.retrieveAsEffect(homeNavigator) {
            // The launcher is handed over so that any activity the navigator starts with it
            // reports back through ScheduleResultCallback.
            homeNavigator.handleAction(it, resultLauncher)
        }

        profileViewModel.events.retrieveAsEffect(homeNavigator) {
            homeNavigator.handleEvent(it)
        }

        SnackbarHost(scaffoldState) {
            ScheduleRoute(
                viewModel = homeViewModel,
                featureViewModel = null,
                profileIconViewModel = profileViewModel,
                origin = navArgs.origin,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }

    override fun onPause() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onPause()
    }

    /**
     * Pan mode holds only while this fragment is resumed. onPause sets the activity window back to
     * resize, and if there is no activity or window, neither change is made.
     */
    override fun onResume() {
        super.onResume()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
}
