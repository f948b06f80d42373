/*
 * Holds six view models and, each time it is invoked as a no-argument callback, hands all six to
 * observeViewModels together in one call.
 */
package app.home.actions

import app.callbacks.NullaryFunction
import app.home.HomeViewModel
import app.home.booking.HomeBookingsViewModel
import app.home.popular.HomePopularLessonsViewModel
import app.home.previous.HomePreviousViewModel
import myclub.MyClubViewModel
import presentation.home.specialists.HomeSpecialistsViewModel

/**
 * The same instances are passed on every invoke, and nothing here stops repeated calls from
 * reaching observeViewModels again.
 */
class HomeLaunchAction(
    private val homeViewModel: HomeViewModel,
    private val bookingsViewModel: HomeBookingsViewModel,
    private val popularViewModel: HomePopularLessonsViewModel,
    private val homePreviousViewModel: HomePreviousViewModel,
    private val myClubViewModel: MyClubViewModel,
    private val specialistsViewModel: HomeSpecialistsViewModel,
) : NullaryFunction<Unit> {
    override fun invoke() {
        // Named arguments keep each view model bound to its matching parameter even if the
        // parameter order of observeViewModels changes.
        observeViewModels(
            homeViewModel = homeViewModel,
            bookingsViewModel = bookingsViewModel,
            popularViewModel = popularViewModel,
            homePreviousViewModel = homePreviousViewModel,
            myClubViewModel = myClubViewModel,
            specialistsViewModel = specialistsViewModel
        )
    }
}
