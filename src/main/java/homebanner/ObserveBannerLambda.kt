package homebanner

import V7.h0_2
import V7.o0_2
import app.banner2.Banner
import app.domain.observe.BookBannerDependencies
import app.domain.observe.BookBannerFlatMapLatest
import app.domain.observe.BookBannerIsFullUserFlow
import app.domain.observe.FullUserCombiner
import flags.Flag
import homebanner2.HomeBannerUIModel

class ObserveBannerLambda(
    @JvmField val viewModel: HomeBannerViewModel,
) {
    suspend operator fun invoke() {
        val viewModel: HomeBannerViewModel = this.viewModel
        // The flag is read once per start. The mapping keeps this value for the whole observation.
        val isYangaBannerDisabled: Boolean = C6.a_2.l(viewModel.yangaRepository.observeFlag(Flag.YangaBannerDisabled))
        val statusProvider: BookBannerDependencies = viewModel.statusProvider
        val contractSourceFlow = statusProvider.contractSource.observe()
        val fullUserFlow = o0_2(BookBannerIsFullUserFlow(statusProvider, null))
        // The contract source and full-user flows are combined, and that result drives
        // BookBannerFlatMapLatest to produce the banner flow.
        val bannerFlow = C6.a_2.s(
            h0_2(contractSourceFlow, fullUserFlow, FullUserCombiner(3, null)),
            BookBannerFlatMapLatest(statusProvider, null),
        )
        val mapBanner = ObserveBannerMapLambda(viewModel, isYangaBannerDisabled)
        val uiModelFlow = C6.a_2.p({ banner: Banner? -> mapBanner.invoke(banner) }, bannerFlow)
        val updateState = ObserveBannerStateLambda(viewModel)
        // Every mapped model overwrites bannerState, so a null result clears the banner.
        C6.a_2.g(uiModelFlow, { uiModel: HomeBannerUIModel? -> updateState.invoke(uiModel) })
    }
}
