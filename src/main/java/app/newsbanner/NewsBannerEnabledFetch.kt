package app.newsbanner

class NewsBannerEnabledFetch(private val config: h4.h?) {
    /**
     * Without a config the banner counts as disabled.
     */
    fun fetch() = config?.d() ?: false
}
