/*
 * Books the lesson with each selected child's age, or with null ages when details data or child
 * options are missing.
 */
package lesson.details

internal class LessonBookContinuation(private val viewModel: LessonDetailsViewModel) {

    suspend operator fun invoke() {
        val uiModel = viewModel.detailsState.value.dataOrNull()
        val childOptions = uiModel?.childOptions
        val selectedAgeCount = if (uiModel != null && childOptions != null) {
            // Book is enabled only once a child count and each child's age are chosen
            // (ChildOptionsUIModel.isComplete).
            val numberOfChildren = childOptions.numChildren.first { it.isSelected }.data
            // Only the first numberOfChildren age rows count: with 2 children and three rows whose
            // selected ages are 5, 8 and 3, the list is [5, 8].
            childOptions.ageOptions
                .take(numberOfChildren)
                .map { ageState ->
                    ageState.first { it.isSelected }.value
                }
        } else {
            null
        }
        val lessonId = viewModel.params.lessonId
        viewModel.dateFormatter.bookLesson(id = lessonId, childrenAges = selectedAgeCount)
    }
}
