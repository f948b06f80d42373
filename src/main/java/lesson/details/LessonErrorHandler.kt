package lesson.details

import details.DetailsViewModel

internal class LessonErrorHandler(
    private val viewModel: LessonDetailsViewModel,
) {
    suspend operator fun invoke(e: Throwable) {
        xl.a_2.a.k(e)
        S7.H_2.d(viewModel.errorState, e)
    }
}

/**
 * Same steps as LessonErrorHandler, for DetailsViewModel.
 */
internal class DetailsErrorHandler(
    private val viewModel: DetailsViewModel,
) {
    suspend operator fun invoke(e: Throwable) {
        xl.a_2.a.k(e)
        S7.H_2.d(viewModel.errorState, e)
    }
}
