/*
 * Starts a reload of the home screen by raising a shared Compose flag, then passing all six view
 * models to observeViewModels. Nothing in this class sets the flag back to false.
 */
package app.home.actions

import androidx.compose.runtime.MutableState
import app.home.HomeViewModel
import app.home.booking.HomeBookingsViewModel
import app.home.popular.HomePopularLessonsViewModel
import app.home.previous.HomePreviousViewModel
import myclub.MyClubViewModel
import presentation.home.specialists.HomeSpecialistsViewModel

/** Marks the home screen as refreshing and reloads all of its view models. */
class HomeRefreshAction(
    private val isRefreshing: MutableState<Boolean>,
    private val homeViewModel: HomeViewModel,
    private val bookingsViewModel: HomeBookingsViewModel,
    private val popularViewModel: HomePopularLessonsViewModel,
    private val homePreviousViewModel: HomePreviousViewModel,
    private val myClubViewModel: MyClubViewModel,
    private val specialistsViewModel: HomeSpecialistsViewModel
) : Function0<Unit> {
    override fun invoke() {
        // The flag is raised before the observing starts, so the refreshing state shows while the
        // view models reload.
        isRefreshing.value = true
        observeViewModels(
            homeViewModel,
            bookingsViewModel,
            popularViewModel,
            homePreviousViewModel,
            myClubViewModel,
            specialistsViewModel
        )
    }
}
