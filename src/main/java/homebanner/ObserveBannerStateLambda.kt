/*
 * Writes each mapped UI model, including null, into the view model's bannerState.
 */
package homebanner

import homebanner2.HomeBannerUIModel

class ObserveBannerStateLambda(
    @JvmField val viewModel: HomeBannerViewModel,
) {
    fun invoke(uiModel: HomeBannerUIModel?) {
        viewModel.bannerState.value = uiModel
    }
}
