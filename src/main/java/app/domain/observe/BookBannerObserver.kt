/*
 * Chooses one of three banner flows from the combined flags; BookBannerFlatMapLatest calls this on
 * each combination and switches to the flow it returns.
 */
package app.domain.observe

import app.banner2.Banner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

class BookBannerObserver(
    private val dependencies: BookBannerDependencies
) {
    // Picks the banner flow from the three combined user flags.
    suspend operator fun invoke(hasContract: Boolean, hasAccess: Boolean, showPromo: Boolean): Flow<Banner?> {
        // With neither contract nor access, every profile emission becomes an out-of-contract
        // banner, or null when the profile is null.
        return if (!hasContract && !hasAccess) {
            dependencies.venueSource()
                .mapLatest(OutOfContractMapper::map)
        } else if (showPromo) {
            dependencies.outOfContractSource.bannerSource.observeEnabled()
                .map { Banner.YangaBanner(it) }
        } else {
            dependencies.venueSource()
                .mapLatest(BookBannerEvriBex::map)
        }
    }
}
