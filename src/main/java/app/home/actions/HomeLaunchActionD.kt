/*
 * Stores six view models and, on every invoke of this no-argument callback, delivers all of them
 * to observeViewModels in a single call.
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
 * No guard exists against repeated calls, so every invoke runs observeViewModels again with the
 * same instances.
 */
class HomeLaunchActionD(
    private val homeViewModel: HomeViewModel,
    private val bookingsViewModel: HomeBookingsViewModel,
    private val popularViewModel: HomePopularLessonsViewModel,
    private val homePreviousViewModel: HomePreviousViewModel,
    private val myClubViewModel: MyClubViewModel,
    private val specialistsViewModel: HomeSpecialistsViewModel,
) : NullaryFunction<Unit> {
    override fun invoke() {
        // Named arguments tie each view model to the parameter of the same name rather than to its
        // position.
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
