/*
 * Handles a tap on a previous lesson by starting an OnLessonCoroutine for that lesson on the view
 * model, through launchWithJob with the view model's clickGuard.
 */
package app.lesson4

import app.home.previous.HomePreviousViewModel
import lesson.previous.PreviousLessonUIModel
import app.home.previous.OnLessonCoroutine
import app.ui.util.Logger2
import app.ui.util.launchWithJob as launchGuarded

class LessonClickHandler(
    homePreviousViewModel: HomePreviousViewModel,
) : (PreviousLessonUIModel) -> Unit {

    private val homePreviousViewModel: HomePreviousViewModel = homePreviousViewModel

    override fun invoke(p0: PreviousLessonUIModel) {
        // Failures are reported through the logger's error function.
        homePreviousViewModel.launchGuarded(
            homePreviousViewModel.clickGuard,
            Logger2::e,
            OnLessonCoroutine(homePreviousViewModel, p0),
        )
    }
}
