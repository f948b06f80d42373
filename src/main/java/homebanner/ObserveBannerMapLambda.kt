package homebanner

import app.banner2.Banner
import app.holder2.ModuleHolder
import homebanner2.BannerType
import homebanner2.HomeBannerUIModel

class ObserveBannerMapLambda(
    @JvmField val viewModel: HomeBannerViewModel,
    @JvmField val isYangaBannerDisabled: Boolean,
) {
    /**
     * Only the Yanga banner uses its own dismissible value. The other two banners are never
     * dismissible.
     */
    fun invoke(banner: Banner?): HomeBannerUIModel? {
        val bannerRepository: ModuleHolder = viewModel.bannerRepository
        val icons = bannerRepository.icons
        val styles = bannerRepository.styles
        return when (banner) {
            is Banner.EvriBexBanner -> HomeBannerUIModel(icon = icons.contractIcon(),
                    background = styles.getDefaultStyle(),
                    text = styles.getFocusedStyle(),
                    dismissible = false,
                    type = BannerType.EvriBex)
            is Banner.OutOfContractBanner -> HomeBannerUIModel(icon = icons.emptyIcon(),
                    background = styles.getStyleFor(banner.userProfile.firstName),
                    text = styles.getPressedStyle(),
                    dismissible = false,
                    type = BannerType.OutOfContract)
            is Banner.YangaBanner -> {
                // When the flag is set, the Yanga banner yields null, so no banner is shown.
                if (!isYangaBannerDisabled) {
                    HomeBannerUIModel(icon = icons.defaultIcon(),
                    background = styles.getSelectedStyle(),
                    text = styles.getDisabledStyle(),
                    dismissible = banner.dismissible,
                    type = BannerType.Yanga)
                }
                else {
                    null
                }
            }
            // With no banner, nothing is shown.
            null -> null
        }
    }
}
