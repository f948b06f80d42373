package nl.syrirel.app.performance.history.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.snackbar.AppSnackbarData
import appsnackbar.SnackbarHost
import app.navigation2.BookingEffect
import bookingresult.toResultCode
import bookingresult.toStringResId
import app.theme2.createComposeView
import app.theme2.setupEdgeToEdge
import app.ui4.EdgeToEdgeFragment
import app.poser.extension.retrieveAsEffect
import navigation.HistoryScheduleScreenNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.profile.ProfileIconViewModel
import app.schedule3.ScheduleViewModel
import schedulehistory.HistoryScheduleArgs
import schedule3.ScheduleResultCallback
import snackbar.SnackbarContainerState
import snackbar.rememberSnackbarContainerState
import util.getFormattedString

/**
 * Compose-based schedule screen using two view models, one of them built from the navigation
 * arguments.
 */
class HistoryScheduleFragment : Fragment(), EdgeToEdgeFragment {

    private val args by navArgs<HistoryScheduleArgs>()
    /**
     * Koin gets the nav args as a parameter; they are read lazily on first access, so only once
     * the fragment has its arguments.
     */
    private val viewModel: ScheduleViewModel by viewModel { parametersOf(args) }
    private val profileViewModel by viewModel<ProfileIconViewModel>()

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * fragment is created.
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
        setupEdgeToEdge(hasNavigation = true)
        val snackbarState = rememberSnackbarContainerState()

        val context = LocalContext.current
        val uriHandler = LocalUriHandler.current
        // Rebuilt only when the uri handler changes, so recompositions keep the same navigator.
        val navigator = remember(uriHandler) {
            HistoryScheduleScreenNavigator(this@HistoryScheduleFragment, uriHandler)
        }

        retrieveAsEffect(viewModel.detailEventsFlow, snackbarState, context) { effect ->
            when (effect) {
                is BookingEffect.ShowBookingResultSnackbar -> {
                    val bookingRes = effect.result.toStringResId()
                    // Results that map to no string resource show no snackbar at all.
                    if (bookingRes != null) {
                        val message = context.getFormattedString(bookingRes, *emptyArray())
                        snackbarState.showSnackbar(
                            snackbarData = AppSnackbarData(
                                message = message,
                                resultCode = effect.result.toResultCode()
                            ),
                            duration = SnackbarContainerState.defaultDuration
                        )
                    }
                }
            }
        }

        retrieveAsEffect(viewModel.lessonEventsFlow, navigator) { action ->
            navigator.handleAction(action, intentLauncher)
        }

        retrieveAsEffect(profileViewModel.events, navigator, action = navigator::handleProfileAction)

        // Each state is read during composition, so every new emission recomposes the screen
        // content.
        val filters = viewModel.filterOptions.collectAsState()
        val banner = viewModel.bannerOptions.collectAsState()
        val days = viewModel.dayOptionsFlow.collectAsState()
        val isAvailableOnly = viewModel.availableOnlyOptions.collectAsState()
        val weekGuideData = viewModel.dayOptions.collectAsState()
        val guestState = profileViewModel.guestStateFlow.collectAsState()

        SnackbarHost(state = snackbarState) {
            ScheduleScreenContent(
                fragment = this@HistoryScheduleFragment,
                filters = filters.value,
                banner = banner.value,
                days = days.value,
                isAvailableOnly = isAvailableOnly.value,
                weekGuideData = weekGuideData.value,
                guestState = guestState.value,
            )
        }
    }

    /**
     * The window is shared by the whole activity, so it is set back to ADJUST_RESIZE before this
     * screen pauses.
     */
    override fun onPause() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onPause()
    }

    override fun onResume() {
        // Pan mode holds only while this screen is resumed; onPause switches it back.
        super.onResume()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
}
