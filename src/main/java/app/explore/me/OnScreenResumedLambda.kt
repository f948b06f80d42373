package app.explore.me

import kotlinx.coroutines.CoroutineScope

/** Work launched by [ExploreMeViewModel] when the screen is resumed. */
class OnScreenResumedLambda(val viewModel: ExploreMeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every resume requests series with an empty list as argument.
        viewModel.trainingsUseCase.getSeries.execute(emptyList())
    }
}
