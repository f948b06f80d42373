/*
 * Returns the inverse of the dismissed flag given at construction.
 */
package app.newsbanner

class PartnerBannerDismissedNegate(private val dismissed: Boolean) {
    fun fetch() = !dismissed
}
