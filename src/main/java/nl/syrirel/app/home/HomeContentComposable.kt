/*
 * Draws the home screen by passing HomeScreen the view models that HomeFragment holds, then adds
 * the booking error dialog, which is driven by a BookLessonErrorState, the type
 * CalendarPermissionLambda calls showError on.
 */
package nl.syrirel.app.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.book.dialog.BookLessonErrorDialog
import app.book.dialog.BookLessonErrorState
import app.home.actions.HomeScreen

internal class HomeContentComposable(
    private val fragment: HomeFragment,
    private val snackbarState: BookLessonErrorState,
) {
    @Composable
    operator fun invoke(scope: (BoxScope)) {
        // homeViewModel is read through .value, so HomeScreen gets the resolved view model, while
        // the other view models are passed exactly as the fragment holds them.
        HomeScreen(
            homeViewModel = fragment.homeViewModel.value,
            bookingsViewModel = fragment.bookingsViewModel,
            homePreviousViewModel = fragment.previousViewModel,
            popularViewModel = fragment.popularViewModel,
            myClubViewModel = fragment.myClubViewModel,
            bannerViewModel = fragment.bannerViewModel,
            specialistsViewModel = fragment.specialistsViewModel,
            profileIconViewModel = fragment.profileIconViewModel,
            modifier = Modifier
                    .fillMaxSize(),
        )
        // Emitted after HomeScreen, so when the dialog is visible it is drawn above the screen
        // content.
        BookLessonErrorDialog(
            state = snackbarState,
        )
    }
}
