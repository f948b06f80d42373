/*
 * On a banner click, opens the banner's first link value; a null link emits nothing.
 */
package main

import kotlinx.coroutines.flow.first

class NewsBannerClickCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        viewModel.newsBanner.link().first()?.let { url ->
            viewModel.newFeaturesEvents.emit { openUrl(url) }
        }
    }
}
