package lesson.details

import options.read
import selection.ChildAge

internal class LessonBookContinuation(private val viewModel: LessonDetailsViewModel) {

    suspend operator fun invoke() {
        val uiModel = viewModel.detailsState.value.data
        val childOptions = uiModel?.childOptions
        val selectedAgeCount = if (uiModel != null && childOptions != null) {
            // Assumes the child count is in the Selected state; any other state throws
            // ClassCastException.
            val numberOfChildren =
                ((childOptions.numChildren.read() as ChildAge.Selected<*>).data as Number).toInt()
            // Only the first numberOfChildren ages are sent, e.g. 2 children and 4 age slots send
            // 2 ages.
            childOptions.ageOptions
                .take(numberOfChildren)
                .map { ageState ->
                    ((ageState.read() as ChildAge.Selected<*>).data as Number).toInt()
                }
        } else {
            // With no details or child options, the lesson is booked without ages.
            null
        }
        val lessonId = viewModel.params.lessonId
        viewModel.dateFormatter.bookLesson(id = lessonId, childrenAges = selectedAgeCount)
    }
}
