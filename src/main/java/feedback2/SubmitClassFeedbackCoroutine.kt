package feedback2

import app.activity.LessonClass
import app.feedback2.ClassFeedback
import progress.FeedbackSubmissionShowLoadingEvent

internal suspend fun submitClassFeedbackCoroutine(
    lessonClass: LessonClass,
    feedbackViewModel: FeedbackViewModel,
    classFeedback: ClassFeedback
) {
    // Loading is sent before success, so the view receives them in that order.
    feedbackViewModel.viewEvents.send(FeedbackSubmissionShowLoadingEvent(1))

    feedbackViewModel.viewEvents.send(FeedbackSubmissionSuccessEvent())
}
