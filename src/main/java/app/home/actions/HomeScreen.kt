/*
 * Builds the home screen as a pull-to-refresh backdrop over a scrolling column of sections
 * (bookings, banners, club details, popular lessons, previous lessons, specialists), each drawn
 * from the view models passed in. One remembered `refreshing` state is shared by the pull state,
 * the indicator and `HomeRefreshAction`. A combined flow writes that state back, keeping it true
 * only while a refresh is requested and at least one section still reports loading.
 * `observeViewModels` starts work on each view model's own scope: three tasks through `asyncOn`
 * and three through `JobObserver`, each with that view model's job field and error handler.
 */
package app.home.actions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.banner.BannerCrossfade
import app.banner.BannerHost
import app.booking.BookingScreen
import app.backdrop.BackdropLayout
import app.explore.series.PopularLessonsScreen
import app.home.HomeViewModel
import app.home.RefreshHomeCoroutine
import app.home.booking.HomeBookingsViewModel
import app.home.booking.RefreshBookingsCoroutine
import app.home.popular.HomePopularLessonsViewModel
import app.home.popular.OnRefreshCoroutine
import app.home.previous.HomePreviousViewModel
import app.home.previous.StartObservingPreviousLessonsCoroutine
import app.invoice.ui.DispatchingAction
import app.lesson4.previousLessons
import app.lifecycle2.OnResumeEffect
import app.profile.ProfileIconViewModel
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.theme2.setupEdgeToEdge
import app.ui.details.DetailsContent
import app.ui.topbar2.ExploreTrainHeader
import app.ui.util.JobObserver
import app.ui.util.asyncOn
import app.ui2.AppCompositionLocals
import homebanner.HomeBannerViewModel
import uistate.UiState
import myclub.MyClubViewModel
import myclub.UserVenueObserver
import presentation.home.specialists.HomeSpecialistsViewModel
import specialist.SpecialistScreen
import app.ui.util.Logger2
import kotlinx.coroutines.flow.combine
import app.home.previous.handleRetrieveError
import myclub.handleObserveError

/**
 * Takes eight view models. Two of them, `bannerViewModel` and `profileIconViewModel`, feed only
 * the banners and the header; the other six go to the refresh action and to every section action.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeScreen(
    homeViewModel: HomeViewModel,
    bookingsViewModel: HomeBookingsViewModel,
    homePreviousViewModel: HomePreviousViewModel,
    popularViewModel: HomePopularLessonsViewModel,
    myClubViewModel: MyClubViewModel,
    bannerViewModel: HomeBannerViewModel,
    specialistsViewModel: HomeSpecialistsViewModel,
    profileIconViewModel: ProfileIconViewModel,
    modifier: Modifier = Modifier
) {
    setupEdgeToEdge(isStatusBarDark = false)
    val navigationRequest = homeViewModel.deepLinkState.collectAsState()
    // Remembered so it survives recomposition. It is the single flag read by the pull state and
    // the indicator, handed to `HomeRefreshAction` and rewritten by the combined flow below.
    val refreshing = remember { mutableStateOf(false) }
    // A new action object is built on every recomposition. It gets the shared flag and six view
    // models, but not the banner or profile ones.
    val refreshCallback = HomeRefreshAction(
        isRefreshing = refreshing,
        homeViewModel = homeViewModel,
        bookingsViewModel = bookingsViewModel,
        popularViewModel = popularViewModel,
        homePreviousViewModel = homePreviousViewModel,
        myClubViewModel = myClubViewModel,
        specialistsViewModel = specialistsViewModel
    )
    // The refreshing indicator rests below the status bar. Its offset is the status bar's top
    // inset plus the library default, so a 24 dp bar gives 24 dp plus
    // `PullRefreshDefaults.RefreshingOffset`.
    val pullToRefreshState = rememberPullRefreshState(
        refreshing.value,
        refreshCallback,
        refreshingOffset = WindowInsets.statusBars.asPaddingValues().run {
            calculateTopPadding()
        } + PullRefreshDefaults.RefreshingOffset
    )
    val guestState = profileIconViewModel.guestStateFlow.collectAsState()

    // Keeps the refresh indicator shown while any of the sections is still loading.
    LaunchedEffect(bookingsViewModel, popularViewModel, specialistsViewModel) {
        // `combine` emits nothing until all five flows have emitted at least once. After that it
        // recomputes on any change. The last flow re-emits whenever the snapshot state read
        // through `DispatchingAction(refreshing, 1)` changes. Example: refresh requested, `home`
        // is `UiLoading` and the others have finished, so the result is true. Once every section
        // leaves loading, false is written back. The specialists state is checked against
        // `app.ui.util.UiState.Loading`, not the `uistate.UiState` type used for the other three.
        combine(
            homeViewModel.loadingFlow,
            bookingsViewModel.refreshUiState,
            popularViewModel.loadingFlow,
            specialistsViewModel.stateShared,
            snapshotFlow(DispatchingAction(refreshing, 1))
        ) { home, bookings, popular, specialists, isRefreshing ->
            isRefreshing == true && (home is UiState.UiLoading || bookings is UiState.UiLoading || popular is UiState.UiLoading || specialists is app.ui.util.UiState.Loading)
        }.collect {
            // Writing false here changes the snapshot read above. The next emission then sees
            // `isRefreshing` not true and stays false until a new pull.
            refreshing.value = it
        }
    }

    // Despite its name, this value is the analytics local. It is passed with 0 to
    // `LifecycleAnalyticsLogger`, which `OnResumeEffect` runs on each resume.
    val navigation = AppCompositionLocals.localAnalytics.current
    OnResumeEffect(onResume = LifecycleAnalyticsLogger(navigation, 0))

    // The backdrop fills the box through `matchParentSize`. The indicator is declared after it, so
    // it draws on top, pinned to the top center.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The header slot receives the collected deep-link and guest states. The `pullRefresh`
        // modifier sits on the whole backdrop, so a drag anywhere in it drives
        // `pullToRefreshState`.
        BackdropLayout(
            {
                ExploreTrainHeader(
                    navigationRequest.value,
                    guestState.value,
                    profileIconViewModel::onIconClicked,
                    Modifier.fillMaxWidth()
                )
            },
            Modifier
                .matchParentSize()
                .pullRefresh(pullToRefreshState),
        ) {
            // Sections appear top to bottom in declaration order. The column scrolls as a whole,
            // and the bottom padding keeps the last section off the edge.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = Spacing.spacing16),
            ) {
                BookingScreen(
                    bookingsViewModel,
                    modifier = Modifier.fillMaxWidth(),
                )

                // `bannerViewModel` feeds both this host and the crossfade further down.
                BannerHost(
                    viewModel = bannerViewModel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.spacing16)
                )

                // This section and the three after it each get their own action object, built from
                // the same six view models.
                DetailsContent(
                    myClubViewModel,
                    HomeLaunchAction(
                        homeViewModel,
                        bookingsViewModel,
                        popularViewModel,
                        homePreviousViewModel,
                        myClubViewModel,
                        specialistsViewModel
                    ),
                    modifier = Modifier.fillMaxWidth()
                )

                BannerCrossfade(
                    viewModel = bannerViewModel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.spacing16)
                )

                PopularLessonsScreen(
                    popularViewModel,
                    HomeLaunchActionB(homeViewModel, bookingsViewModel, popularViewModel, homePreviousViewModel, myClubViewModel, specialistsViewModel),
                    modifier = Modifier.fillMaxWidth()
                )

                previousLessons(
                    homePreviousViewModel,
                    HomeLaunchActionC(homeViewModel, bookingsViewModel, popularViewModel, homePreviousViewModel, myClubViewModel, specialistsViewModel),
                    modifier = Modifier.fillMaxWidth()
                )

                SpecialistScreen(
                    specialistsViewModel,
                    HomeLaunchActionD(homeViewModel, bookingsViewModel, popularViewModel, homePreviousViewModel, myClubViewModel, specialistsViewModel),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.spacing32)
                )
            }
        }

        // Reads the same `refreshing` flag as the pull state. With `scale = false`, it does not
        // shrink or grow while being pulled.
        PullRefreshIndicator(
            refreshing.value,
            pullToRefreshState,
            Modifier.align(Alignment.TopCenter),
            backgroundColor = ThemeLocals.dimensLocal.current.background,
            contentColor = ThemeLocals.dimensLocal.current.primary500,
            scale = false
        )
    }
}

/**
 * Not composable, so it can be called outside composition. All work is launched on each view
 * model's `viewModelScope`, so it is cancelled when that view model is cleared.
 */
fun observeViewModels(
    homeViewModel: HomeViewModel,
    bookingsViewModel: HomeBookingsViewModel,
    popularViewModel: HomePopularLessonsViewModel,
    homePreviousViewModel: HomePreviousViewModel,
    myClubViewModel: MyClubViewModel,
    specialistsViewModel: HomeSpecialistsViewModel
) {
    // Home and bookings pass null as the second argument of `asyncOn`, where popular lessons pass
    // `Logger2::e`.
    asyncOn(
        homeViewModel.viewModelScope,
        null,
        RefreshHomeCoroutine(homeViewModel)
    )
    asyncOn(
        bookingsViewModel.viewModelScope,
        null,
        RefreshBookingsCoroutine(bookingsViewModel)
    )
    asyncOn(
        popularViewModel.viewModelScope,
        Logger2::e,
        OnRefreshCoroutine(popularViewModel)
    )
    // Each `JobObserver` call gets the view model, that view model's current job field
    // (`lessonJob`, `job` or `refreshJob`), an error callback and the coroutine object to run.
    JobObserver.observe(
        homePreviousViewModel,
        job = homePreviousViewModel.lessonJob,
        errorCallback = homePreviousViewModel::handleRetrieveError,
        StartObservingPreviousLessonsCoroutine(homePreviousViewModel)
    )
    JobObserver.observe(
        myClubViewModel,
        job = myClubViewModel.job,
        errorCallback = myClubViewModel::handleObserveError,
        UserVenueObserver(myClubViewModel)
    )

    // This `OnRefreshCoroutine` is fully qualified because the same simple name is already
    // imported from `app.home.popular` for the popular lessons.
    JobObserver.observe(
        specialistsViewModel,
        job = specialistsViewModel.refreshJob,
        errorCallback = Logger2::e,
        presentation.home.specialists.OnRefreshCoroutine(specialistsViewModel)
    )
}
