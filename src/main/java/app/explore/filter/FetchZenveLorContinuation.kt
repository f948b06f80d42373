package app.explore.filter

import kotlinx.coroutines.CoroutineScope

class FetchZenveLorContinuation(
    val viewModel: FilterBraviVelViewModel,
) : SuspendFunction<CoroutineScope> {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        val lessons = viewModel.lessonSource.repository.lessons()
        // zenveLor is assigned first, so the count update sees the new list.
        collectEach(lessons) { zenveLor ->
            viewModel.zenveLor = zenveLor
            viewModel.updateLessonCount()
        }
    }
}
