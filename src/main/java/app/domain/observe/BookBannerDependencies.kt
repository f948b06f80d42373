/*
 * Groups the sources read by BookBannerIsFullUserFlow, BookBannerFlatMapLatest and
 * BookBannerObserver; one instance is passed down, so all of them share it.
 */
package app.domain.observe

import app.domain.profile.BoolSource
import app.domain.profile.FlowProvider
import app.banner3.BannerConfig

class BookBannerDependencies(
    val isFullUserSource: BoolSource,
    val bannerRepository: CurrentContractObserver,
    val userSource: FutureContractsDeps,
    val contractSource: DayPassObserver,
    val venueSource: FlowProvider,
    val friendSource: BannerConfig,
    val outOfContractSource: BannerRepositoryHolder
)
