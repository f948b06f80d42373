/*
 * Clears the shown banner, then sets the Yanga banner flag, which ObserveBannerLambda reads as
 * disabled.
 */
package homebanner

import flags.Flag

class OnDismissBannerLambda(
    @JvmField val viewModel: HomeBannerViewModel,
) {
    suspend operator fun invoke() {
        viewModel.bannerState.value = null
        viewModel.preferences.setFlag(Flag.YangaPlusBannerEnabled, true)
    }
}
