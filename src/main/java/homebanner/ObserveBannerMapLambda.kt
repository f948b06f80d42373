/*
 * Maps a domain Banner to the UI model shown on the home screen, taking the background and text
 * styles from the view model's bannerRepository. It returns null when no banner should appear.
 */
package homebanner

import app.banner2.Banner
import app.holder2.ModuleHolder
import homebanner2.BannerType
import homebanner2.HomeBannerUIModel

class ObserveBannerMapLambda(
    @JvmField val viewModel: HomeBannerViewModel,
    @JvmField val isYangaBannerDisabled: Boolean,
) {
    fun invoke(banner: Banner?): HomeBannerUIModel? {
        val bannerRepository: ModuleHolder = viewModel.bannerRepository
        val icons = bannerRepository.module
        val styles = bannerRepository.settings
        // EvriBex and out-of-contract banners are never dismissible. Only the out-of-contract
        // title depends on the user, through the profile's first name.
        return when (banner) {
            is Banner.EvriBexBanner -> HomeBannerUIModel(background = icons.loadingIcon,
                    title = styles.defaultStyle,
                    subtitle = styles.focusedStyle,
                    isDismissible = false,
                    bannerType = BannerType.EvriBex)
            is Banner.OutOfContractBanner -> HomeBannerUIModel(background = icons.emptyIcon,
                    title = styles.getStyleFor(banner.userProfile.firstName),
                    subtitle = styles.pressedStyle,
                    isDismissible = false,
                    bannerType = BannerType.OutOfContract)
            is Banner.YangaBanner -> {
                // When isYangaBannerDisabled is true, for example after a dismiss has set the
                // flag, a Yanga banner yields null and nothing is shown.
                if (!isYangaBannerDisabled) {
                    HomeBannerUIModel(background = icons.errorIcon,
                    title = styles.selectedStyle,
                    subtitle = styles.disabledStyle,
                    isDismissible = banner.isDismissible,
                    bannerType = BannerType.Yanga)
                }
                else {
                    null
                }
            }
            null -> null
        }
    }
}
