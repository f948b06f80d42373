package app.domain.observe

import app.banner2.Banner
import app.banner3.YangaBannerCheck
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

class BookBannerFlatMapLatest(
    private val dependencies: BookBannerDependencies
) {
    /**
     * Non-full users get a single null banner, and none of the sources is observed.
     */
    suspend operator fun invoke(collector: FlowCollector<Banner?>, isFullUser: Boolean) {
        val banners: Flow<Banner?>
        if (isFullUser) {
            val userSource = dependencies.userSource
            // combine emits only after all three flows have emitted, then emits again on any
            // change. flatMapLatest cancels the current inner banner flow when the next one
            // arrives.
            banners = combine(
                dependencies.bannerRepository.observeIsCurrentlyInContract(),
                userSource.repository().mapLatest(FutureContractsCheck(userSource)::invoke),
                dependencies.friendSource.observeProfile().mapLatest(YangaBannerCheck(dependencies.friendSource)::invoke)
            ) { hasContract, hasAccess, showPromo ->
                BookBannerObserver(dependencies)(hasContract, hasAccess, showPromo)
            }.flatMapLatest { it }
        } else {
            banners = flowOf(null)
        }
        collector.emitAll(banners)
    }
}
