package app.newsbanner

class NewsBannerLinkFetch(private val config: h4.h?) {
    /**
     * Returns null when no config is present.
     */
    fun fetch() = config?.a()
}
