package main

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class InitNewsBannerCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        // collectLatest cancels an unfinished emit when a newer pair arrives.
        viewModel.newsBanner.enabled()
            .combine(viewModel.newsBanner.text()) { enabled, text -> enabled to text }
            .collectLatest { (enabled, text) ->
                if (enabled && text != null) {
                    // The message is shown only when the banner is enabled and has a text;
                    // otherwise the banner is hidden.
                    viewModel.navigationEvents.emit { showMessage(text) }
                } else {
                    viewModel.navigationEvents.emit { showEmpty() }
                }
            }
    }
}
