package app.domain.observe

import app.domain.profile.BoolSource
import app.domain.profile.FlowProvider
import app.referral.EvriBexHolder

/**
 * One bundle shared by the book-banner steps. Each step reads only the sources it needs.
 */
class BookBannerDependencies(
    val isFullUserSource: BoolSource,
    val bannerRepository: BannerStateObserver,
    val userSource: UserStatusObserver,
    val contractSource: CurrentContractObserver,
    val venueSource: FlowProvider,
    val friendSource: EvriBexHolder,
    val outOfContractSource: BannerRepositoryHolder
)
