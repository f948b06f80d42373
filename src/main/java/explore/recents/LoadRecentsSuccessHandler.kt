/*
 * Posts the mapper's output for null, which is only two title rows, then the loading state.
 */
package explore.recents

import uistate.postLoading

internal class LoadRecentsSuccessHandler(
    private val viewModel: ExploreRecentsViewModel
) {

    suspend fun onSuccess() {
        val items = viewModel.mapper.toRecentItems(null)
        viewModel.recentsLiveData.postValue(items)
        viewModel.uiStateLiveData.postLoading()
    }

}
