/*
 * Holds the ApiClient whose observeEnabled flow feeds the promo banner.
 */
package app.domain.observe

import app.api.ApiClient

class BannerRepositoryHolder(
    val bannerSource: ApiClient
)
