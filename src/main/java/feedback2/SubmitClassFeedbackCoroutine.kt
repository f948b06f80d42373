/*
 * Sends two view events in order: first show the loading state, then dismiss the screen through
 * onDismiss.
 */
package feedback2

import app.activity.Class as LessonClass
import app.feedback2.ClassFeedback

internal suspend fun submitClassFeedbackCoroutine(
    lessonClass: LessonClass,
    feedbackViewModel: FeedbackViewModel,
    classFeedback: ClassFeedback
) {
    feedbackViewModel.viewEvents.send { it.showLoading() }

    feedbackViewModel.viewEvents.send { it.onDismiss() }
}
