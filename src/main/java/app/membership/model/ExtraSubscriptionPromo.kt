/*
 * Promo text plus an action title and URL, all four nullable.
 */
package app.membership.model

data class ExtraSubscriptionPromo(
    val title: String?,
    val body: String?,
    val actionTitle: String?,
    val actionUrl: String?
)
