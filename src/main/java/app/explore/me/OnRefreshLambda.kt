package app.explore.me

import kotlinx.coroutines.CoroutineScope

/** Work launched by [ExploreMeViewModel] when the screen is refreshed. */
class OnRefreshLambda(val viewModel: ExploreMeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only raises the update flag; nothing is loaded here directly.
        viewModel.mUpdateFlow.setFlag()
    }
}
