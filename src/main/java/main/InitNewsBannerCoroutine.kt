package main

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class InitNewsBannerCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        // collectLatest cancels an unfinished emit when a newer pair arrives.
        viewModel.fetchOverviewUseCase.repository.enabled()
            .combine(viewModel.sessionHolder.let { holder ->
                val analyticsId = holder.analytics.id()
                holder.client.fetchUrl(analyticsId)
            }) { enabled, url -> enabled to url }
            .collectLatest { (enabled, url) ->
                if (enabled && url != null) {
                    // The message is shown only when the banner is enabled and a url exists;
                    // otherwise the user is sent home.
                    viewModel.navigationEvents.emit { showMessage(url) }
                } else {
                    viewModel.navigationEvents.emit { navigateHome() }
                }
            }
    }
}
