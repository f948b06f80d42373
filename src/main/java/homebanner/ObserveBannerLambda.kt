/*
 * Drives the banner state. It reads the Yanga flag once, combines the day-pass and full-user
 * flows, and switches to a new banner flow for each combined value. It then maps each banner to a
 * UI model and writes it into bannerState until the collecting coroutine is cancelled.
 */
package homebanner

import app.banner2.Banner
import app.domain.observe.BookBannerDependencies
import app.domain.observe.BookBannerFlatMapLatest
import app.domain.observe.BookBannerIsFullUserFlow
import app.domain.observe.FullUserCombiner
import flags.Flag
import homebanner2.HomeBannerUIModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalCoroutinesApi::class)
class ObserveBannerLambda(
    @JvmField val viewModel: HomeBannerViewModel,
) {
    suspend operator fun invoke() {
        val viewModel: HomeBannerViewModel = this.viewModel
        // The flag is read once per run, so a later change, such as the one a dismiss writes,
        // takes effect only when observation restarts. A null flag counts as false.
        val isYangaBannerDisabled: Boolean = viewModel.yangaRepository.observeFlag(Flag.YangaPlusBannerEnabled).first() == true
        val statusProvider: BookBannerDependencies = viewModel.statusProvider
        val contractSourceFlow = statusProvider.contractSource.observeIsDayPassUser()
        val fullUserFlow = flow { BookBannerIsFullUserFlow(statusProvider)(this) }
        // flatMapLatest cancels the previous banner flow whenever either source emits a new value.
        val bannerFlow = combine(contractSourceFlow, fullUserFlow, FullUserCombiner::combine)
            .flatMapLatest { isFullUser -> flow { BookBannerFlatMapLatest(statusProvider)(this, isFullUser) } }
        val mapBanner = ObserveBannerMapLambda(viewModel, isYangaBannerDisabled)
        val uiModelFlow = bannerFlow.map { banner: Banner? -> mapBanner.invoke(banner) }
        val updateState = ObserveBannerStateLambda(viewModel)
        uiModelFlow.collect { uiModel: HomeBannerUIModel? -> updateState.invoke(uiModel) }
    }
}
