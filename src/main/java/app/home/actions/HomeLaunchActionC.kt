/*
 * Wraps six view models as a no-argument callback whose only job is to pass them together to
 * observeViewModels on each invoke.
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
 * The references are fixed at construction, and calling invoke more than once repeats the same
 * observeViewModels call.
 */
class HomeLaunchActionC(
    private val homeViewModel: HomeViewModel,
    private val bookingsViewModel: HomeBookingsViewModel,
    private val popularViewModel: HomePopularLessonsViewModel,
    private val homePreviousViewModel: HomePreviousViewModel,
    private val myClubViewModel: MyClubViewModel,
    private val specialistsViewModel: HomeSpecialistsViewModel,
) : NullaryFunction<Unit> {
    override fun invoke() {
        // Because the arguments are named, reordering the parameters of observeViewModels does not
        // mix up which view model goes where.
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
