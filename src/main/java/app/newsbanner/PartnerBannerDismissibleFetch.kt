package app.newsbanner

class PartnerBannerDismissibleFetch(private val config: h4.h?) {
    /**
     * Without a config the banner defaults to dismissible.
     */
    fun fetch() = config?.d() ?: true
}
