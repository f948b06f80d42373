package nl.syrirel.app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.book.dialog.rememberBookLessonErrorState
import app.home.HomeViewModel
import app.home.actions.ActionInjector as HomeNavigator
import app.home.actions.BookingResultHandler
import app.home.actions.HomeArgsAction
import app.home.booking.HomeBookingsViewModel
import app.home.popular.HomePopularLessonsViewModel
import app.home.previous.HomePreviousViewModel
import app.poser.extension.retrieveAsEffect
import app.profile.ProfileIconViewModel
import app.snackbar.SnackbarHost
import app.snackbar.AppSnackbarData
import app.theme2.createComposeView
import app.ui4.EdgeToEdgeFragment
import homebanner.HomeBannerViewModel
import myclub.MyClubViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import presentation.home.specialists.HomeSpecialistsViewModel
import snackbar.rememberSnackbarContainerState

/**
 * The home tab's dashboard: greeting over the time-of-day background, booked lessons, the home
 * banner, my club, popular lessons, previous lessons and the club's specialists. Each section has
 * its own view model; this fragment routes their events to navigation, sheets and snackbars.
 */
class HomeFragment : Fragment(), EdgeToEdgeFragment {

    internal val navArgs = navArgs<HomeFragmentArgs>()

    /**
     * Built with the deep link of the arguments, so the arguments must be set by first use. A
     * missing deep link stays null; only a present string goes through DeepLink.parse.
     */
    internal val homeViewModel = viewModel<HomeViewModel>(parameters = HomeArgsAction(this))
    internal val bookingsViewModel: HomeBookingsViewModel by viewModel()
    internal val previousViewModel: HomePreviousViewModel by viewModel()
    internal val popularViewModel: HomePopularLessonsViewModel by viewModel()
    internal val myClubViewModel: MyClubViewModel by viewModel()
    internal val bannerViewModel: HomeBannerViewModel by viewModel()
    internal val specialistsViewModel: HomeSpecialistsViewModel by viewModel()
    internal val profileIconViewModel: ProfileIconViewModel by viewModel()

    /** Navigation from the sections goes through this fragment's controller. */
    internal val navigator by lazy { HomeNavigator(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = createComposeView {
        val context = LocalContext.current
        val uriHandler = LocalUriHandler.current
        val snackbarState = rememberSnackbarContainerState<AppSnackbarData>()
        val errorState = rememberBookLessonErrorState()
        // Booking is tried again once the calendar permission screen returns, whatever was chosen.
        val sheetLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { popularViewModel.onCalendarPermissionHandled() }
        // Lesson details hands its booking result back, shown here as a snackbar.
        val composeLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), BookingResultHandler(this))

        homeViewModel.value.navigationEventFlow.retrieveAsEffect(this) { DeeplinkNavigationLambda(this)(it) }
        homeViewModel.value.uiStateFlow.retrieveAsEffect(snackbarState, context) { ContextStateLambda(snackbarState, context)(it) }
        bookingsViewModel.bookings.retrieveAsEffect(this) { ScheduleActionLambda(this, composeLauncher)(it) }
        popularViewModel.events.retrieveAsEffect(this) { RecommendationActionLambda(this, composeLauncher)(it) }
        // A previous lesson opens its upcoming-lessons sheet, whose booking result comes back as a snackbar.
        previousViewModel.events.retrieveAsEffect(this) { HomeActionEffect(this, composeLauncher)(it) }
        popularViewModel.bookingEffects.retrieveAsEffect(errorState, snackbarState, context) {
            CalendarPermissionLambda(sheetLauncher, context, errorState, snackbarState)(it)
        }
        myClubViewModel.eventsFlow.retrieveAsEffect(navigator) { WebViewNavigationAdapter(navigator)(it) }
        specialistsViewModel.events.retrieveAsEffect(navigator) { WebViewOrBackNavigationAdapter(navigator)(it) }
        bannerViewModel.events.retrieveAsEffect(uriHandler) { UriActionLambda(this, uriHandler)(it) }
        profileIconViewModel.events.retrieveAsEffect(this) { ActionNavigationLambda(this)(it) }

        val content = remember(errorState) { HomeContentComposable(this, errorState) }
        SnackbarHost(state = snackbarState, modifier = Modifier.fillMaxSize()) { content(this) }
    }
}
