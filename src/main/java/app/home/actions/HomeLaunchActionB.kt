/*
 * Keeps six view models from construction and forwards them all to observeViewModels whenever this
 * no-argument callback is invoked.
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
 * It holds no state besides the six references, so each invoke passes exactly the same set of
 * instances.
 */
class HomeLaunchActionB(
    private val homeViewModel: HomeViewModel,
    private val bookingsViewModel: HomeBookingsViewModel,
    private val popularViewModel: HomePopularLessonsViewModel,
    private val homePreviousViewModel: HomePreviousViewModel,
    private val myClubViewModel: MyClubViewModel,
    private val specialistsViewModel: HomeSpecialistsViewModel,
) : NullaryFunction<Unit> {
    override fun invoke() {
        // Each argument is passed by name, so every view model reaches its own parameter whatever
        // order observeViewModels declares them in.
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
