/*
 * Submits a cancellation for the view model's lesson through dateFormatter.
 */
package lesson.details

internal class LessonCancelContinuation(private val viewModel: LessonDetailsViewModel) {

    suspend operator fun invoke() {

        viewModel.dateFormatter.submitCancellation(id = viewModel.params.lessonId)
    }
}
