/*
 * Handles a tap on a previous lesson. Members currently in contract get an action that opens the
 * sheet for that lesson type and venue; everyone else gets an out-of-contract call to action.
 */
package app.home.previous

import kotlinx.coroutines.flow.first
import lesson.previous.PreviousLessonUIModel as PreviousLesson
import kotlinx.coroutines.CoroutineScope
import lesson.previous.PreviousLessonAction

internal class OnLessonCoroutine(
    private val viewModel: HomePreviousViewModel,
    private val lessonModel: PreviousLesson
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // first() reads the current contract status once instead of staying subscribed to it.
        if (viewModel.eligibility.observeIsCurrentlyInContract().first()) {
            viewModel.uiEvents.send(
                PreviousLessonAction.OpenPreviousLessonsSheet(
                    lessonTypeId = lessonModel.id,
                    venueId = lessonModel.venue.id,
                    lessonTypeTitle = lessonModel.title,
                    venueName = lessonModel.venue.name,
                )
            )
        } else {
            viewModel.uiEvents.send(PreviousLessonAction.OpenOutOfContractCTA)
        }
    }
}
